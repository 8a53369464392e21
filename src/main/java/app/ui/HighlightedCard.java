/*
 * Each branch reads the focus Boolean, folds it into the changed bits, builds a box whose look
 * follows a fixed priority of selected, checked and focus, and places one text inside. Tag 0 needs
 * content to be a MediaCategory and other tags need a String; a mismatch throws
 * ClassCastException.
 */
package app.ui;

import com.cyratra.tv.data.MediaCategory;
import app.theme3.ThemeStore;

// Content lambda that draws a category tile (tag 0) or a chip label (other tags),
// styled by its Boolean argument and the two flags.
public final class HighlightedCard implements o6.f_2
{
	public final int tag;
	public final Object content;
	public final boolean selected;
	public final boolean checked;

	public HighlightedCard(int tag, Object content, boolean selected, boolean checked)
	{
		this.tag = tag;
		this.selected = selected;
		this.checked = checked;
		this.content = content;
	}

	@Override
	public final Object invoke(Object arg, Object composer, Object changed)
	{
		switch (this.tag)
		{
			case 0:
			{
				boolean focused = ((Boolean) arg).booleanValue();
				y0.k_2 composer2 = (y0.k_2) composer;
				int v = ((Number) changed).intValue();
				// Only when bits 2 and 4 of changed are both clear is the composer asked about
				// focused, adding 4 on true or 2 on false; changed 0 with a true answer gives v 4.
				if ((v & 6) == 0)
				{
					v |= ((y0.g0_2) composer2).i(focused) ? 4 : 2;
				}
				boolean needsCompose = true;
				// Of bits 1, 2 and 16, only pattern 18 (2 and 16 set, 1 clear) clears
				// needsCompose; v 4 from the example above keeps it true.
				if ((v & 19) == 18)
				{
					needsCompose = false;
				}
				if (((y0.g0_2) composer2).U(v & 1, needsCompose))
				{
					p1.p_2 materialized = t1.g_2.a(y.w0_2.c, e0.e_2.a(10));
					w1.g0_2 background;
					// Priority: both flags give a fixed two-color gradient, selected alone the two
					// accents through w1.t_2.b with 0.85 and 0.92, focus alone the first accent
					// with 0.2 and 0.32, else two equal colors make a flat fill.
					if (this.selected && this.checked)
					{
						w1.t_2 colors[] = new w1.t_2[] {
								new w1.t_2(w1.c0_2.d(4280099376L)),
								new w1.t_2(w1.c0_2.d(4280692031L))
						};
						background = p3.j_2.e(a.a_2.P(colors), 0.0F, 0.0F, 14);
					}
					else if (this.selected)
					{
						w1.t_2 colors[] = new w1.t_2[] {
								new w1.t_2(w1.t_2.b(ThemeStore.getAccent(), 0.85F)),
								new w1.t_2(w1.t_2.b(ThemeStore.getAccent2(), 0.92F))
						};
						background = p3.j_2.e(a.a_2.P(colors), 0.0F, 0.0F, 14);
					}
					else if (focused)
					{
						w1.t_2 colors[] = new w1.t_2[] {
								new w1.t_2(w1.t_2.b(ThemeStore.getAccent(), 0.2F)),
								new w1.t_2(w1.t_2.b(ThemeStore.getAccent(), 0.32F))
						};
						background = p3.j_2.e(a.a_2.P(colors), 0.0F, 0.0F, 14);
					}
					else
					{
						w1.t_2 colors[] = new w1.t_2[] {
								new w1.t_2(w1.c0_2.d(4279244839L)),
								new w1.t_2(w1.c0_2.d(4279244839L))
						};
						background = p3.j_2.e(a.a_2.P(colors), 0.0F, 0.0F, 14);
					}
					materialized = s.n_2.d(materialized, background);
					materialized = y.a_2.m(materialized, 12, 0.0F, 2);
					p1.g_2 alignment = p1.b_2.g;
					n2.p0_2 measurePolicy = y.m_2.d(alignment, false);
					long keyHash = ((y0.g0_2) composer2).T;
					// Folds the 64-bit key into an int by XORing its high and low halves; key
					// 4294967298 (high 1, low 2) gives 3.
					int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
					y0.o1_2 localMap = ((y0.g0_2) composer2).m();
					p1.p_2 modifier = p1.a_2.c(materialized, composer2);
					p2.g_2.b.getClass();
					p2.z_2 factory = p2.f_2.b;
					((y0.g0_2) composer2).g0();
					if (((y0.g0_2) composer2).S)
					{
						((y0.g0_2) composer2).l(factory);
					}
					else
					{
						((y0.g0_2) composer2).q0();
					}
					y0.q_2.F(measurePolicy, p2.f_2.e, composer2);
					y0.q_2.F(localMap, p2.f_2.d, composer2);
					int nodeApplier = compositeKeyHash;
					y0.q_2.F(nodeApplier, p2.f_2.f, composer2);
					y0.q_2.B(composer2, p2.f_2.g);
					y0.q_2.F(modifier, p2.f_2.c, composer2);

					MediaCategory category = (MediaCategory) this.content;
					// Text color is one fixed color when selected and checked, another when
					// neither selected nor focused, else w1.t_2.c; e3.l_2.j is used whenever
					// selected, focused or not.
					c5.o_2.b(category.getName(), null,
						this.selected && this.checked
							? w1.c0_2.d(4294964694L)
							: !this.selected && !focused ? w1.c0_2.d(4292007904L) : w1.t_2.c,
						i4.d_2.E(12), this.selected ? e3.l_2.j : e3.l_2.h, 0L, null,
						0L, 2, false, 1, 0, null, null, composer2, 3072, 3120, 120786
					);
					((y0.g0_2) composer2).q(true);
				}
				else
				{
					((y0.g0_2) composer2).X();
				}
				return kotlin.Unit.INSTANCE;
			}
			default:
			{
				boolean focused = ((Boolean) arg).booleanValue();
				y0.k_2 composer2 = (y0.k_2) composer;
				int v = ((Number) changed).intValue();
				if ((v & 6) == 0)
				{
					v |= ((y0.g0_2) composer2).i(focused) ? 4 : 2;
				}
				boolean needsCompose = true;
				if ((v & 19) == 18)
				{
					needsCompose = false;
				}
				if (((y0.g0_2) composer2).U(v & 1, needsCompose))
				{
					p1.p_2 materialized;
					p1.p_2 base = p1.m_2.a;
					float fillMaxWidth = 1.0F;
					materialized = y.w0_2.a(base, fillMaxWidth);
					materialized = t1.g_2.a(materialized, e0.e_2.a(999.0F));
					long selectedColor = w1.c0_2.c(486539263);
					// Focus with selection gives a fixed color, focus alone the accent, checked
					// alone the accent through w1.t_2.b with 0.24 if selected or 0.28 if not; an
					// unfocused, unchecked chip keeps the initial color even when selected.
					if (focused && this.selected)
					{
						selectedColor = w1.c0_2.d(4280099376L);
					}
					else if (focused)
					{
						selectedColor = ThemeStore.getAccent();
					}
					else if (this.checked)
					{
						selectedColor = w1.t_2.b(ThemeStore.getAccent(), this.selected ? 0.24F : 0.28F);
					}
					materialized = s.n_2.e(materialized, selectedColor, w1.c0_2.b);
					// The 1-width outline is added only when the chip is neither focused nor
					// checked; otherwise base is chained in its place.
					p1.p_2 borderModifier = focused || this.checked
						? base : s.n_2.g(base, 1, w1.c0_2.c(822083583), e0.e_2.a(999.0F));
					materialized = materialized.then(borderModifier);
					materialized = y.a_2.m(materialized, 14, 0.0F, 2);
					p1.g_2 alignment = p1.b_2.h;
					n2.p0_2 measurePolicy = y.m_2.d(alignment, false);
					long keyHash = ((y0.g0_2) composer2).T;
					int nodeApplier = (int) (keyHash ^ keyHash >>> 32);
					y0.o1_2 localMap = ((y0.g0_2) composer2).m();
					p1.p_2 modifier = p1.a_2.c(materialized, composer2);
					p2.g_2.b.getClass();
					p2.z_2 factory = p2.f_2.b;
					((y0.g0_2) composer2).g0();
					if (((y0.g0_2) composer2).S)
					{
						((y0.g0_2) composer2).l(factory);
					}
					else
					{
						((y0.g0_2) composer2).q0();
					}
					y0.q_2.F(measurePolicy, p2.f_2.e, composer2);
					y0.q_2.F(localMap, p2.f_2.d, composer2);
					y0.q_2.F(nodeApplier, p2.f_2.f, composer2);
					y0.q_2.B(composer2, p2.f_2.g);
					y0.q_2.F(modifier, p2.f_2.c, composer2);

					String label = (String) this.content;
					if (this.checked)
					{
						// A checked label becomes n.b0_2.x of the check-mark prefix and the label.
						label = n.b0_2.x("\u2713 ", label);
					}
					// The fixed color appears only when focused and selected; e3.l_2.h only when
					// neither checked nor focused.
					c5.o_2.b(label, null,
						focused && this.selected
							? w1.c0_2.d(4294964694L)
							: w1.t_2.c,
						i4.d_2.D(10.5), !this.checked && !focused ? e3.l_2.h : e3.l_2.j,
						0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131026
					);
					((y0.g0_2) composer2).q(true);
				}
				else
				{
					((y0.g0_2) composer2).X();
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
