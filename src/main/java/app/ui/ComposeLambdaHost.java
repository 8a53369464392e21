/*
 * Captures an icon, label, selected flag and click callback, and on invoke hands them to one of
 * two drawing functions, chosen by which constructor built the object; it returns kotlin.Unit
 * either way.
 */
package app.ui;

import app.ui2.SportsScreenKt;

// Restart lambda for a labelled icon item; the tag picks the composable that is called again.
public final class ComposeLambdaHost implements o6.e_2
{
	public final int tag;
	public final c2.f_2 icon;
	public final String label;
	public final boolean selected;
	public final o6.a_2 onClick;
	public final int changedFlags;

	/**
	 * Icon-first order sets tag 0, routing to MainNavKt.NavItem; since the first two parameter
	 * types differ, swapping them picks the other constructor.
	 */
	public ComposeLambdaHost(c2.f_2 icon, String label, boolean selected, o6.a_2 onClick, int changedFlags)
	{
		this.tag = 0;
		this.icon = icon;
		this.label = label;
		this.selected = selected;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
	}

	public ComposeLambdaHost(String label, c2.f_2 icon, boolean selected, o6.a_2 onClick, int changedFlags)
	{
		this.tag = 1;
		this.label = label;
		this.icon = icon;
		this.selected = selected;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		switch (this.tag)
		{
			case 0:
			{
				y0.k_2 composer2 = (y0.k_2) composer;
				MainNavKt.NavItem(this.icon, this.label, this.selected, (kotlin.jvm.functions.Function0) this.onClick);
				return kotlin.Unit.INSTANCE;
			}
			default:
			{
				y0.k_2 composer2 = (y0.k_2) composer;
				// drawChip takes onClick uncast, unlike NavItem, which needs a Function0.
				SportsScreenKt.drawChip(this.icon, this.label, this.onClick, this.selected);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
