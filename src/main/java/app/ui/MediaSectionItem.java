/*
 * Replays one of two drawing calls with the arguments captured at construction, picking it by
 * which constructor ran, and returns kotlin.Unit.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaSectionItem implements o6.e_2
{
	public final int tag;
	public final Object item;
	public final p1.p_2 modifier;
	public final boolean enabled;
	/**
	 * Holds an n2.h_2 for tag 0 and a j1.g_2 for tag 1; invoke casts by tag, so the constructor
	 * choice fixes its type.
	 */
	public final Object content;
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * Item-first order sets tag 0, routing to MediaImageKt.drawMediaItemImage.
	 */
	public MediaSectionItem(MediaItemData item, p1.p_2 modifier, boolean enabled, n2.h_2 scale, int changed, int changed1)
	{
		this.tag = 0;
		this.item = item;
		this.modifier = modifier;
		this.enabled = enabled;
		this.content = scale;
		this.changedFlags = changed;
		this.defaultFlags = changed1;
	}

	/**
	 * Modifier-first order sets tag 1, routing to y.a_2.a.
	 */
	public MediaSectionItem(p1.p_2 modifier, p1.c_2 item, boolean enabled, j1.g_2 content, int changed, int changed1)
	{
		this.tag = 1;
		this.modifier = modifier;
		this.item = item;
		this.enabled = enabled;
		this.content = content;
		this.changedFlags = changed;
		this.defaultFlags = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		switch (this.tag)
		{
			case 0:
			{
				MediaItemData item = (MediaItemData) this.item;
				n2.h_2 scale = (n2.h_2) this.content;
				y0.k_2 composer2 = (y0.k_2) composer;
				// Bit 1 is forced on before y0.q_2.H, so changedFlags 6 becomes 7 and 7 stays 7;
				// defaultFlags is passed on untouched.
				int changedInt = y0.q_2.H(this.changedFlags | 1);
				MediaImageKt.drawMediaItemImage(item, this.modifier, this.enabled, scale, composer2, changedInt, this.defaultFlags);
				break;
			}
			default:
			{
				p1.c_2 item = (p1.c_2) this.item;
				j1.g_2 composableContent = (j1.g_2) this.content;
				y0.k_2 composer2 = (y0.k_2) composer;
				int changedInt = y0.q_2.H(this.changedFlags | 1);
				y.a_2.a(this.modifier, item, this.enabled, composableContent, composer2, changedInt, this.defaultFlags);
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
