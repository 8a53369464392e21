/*
 * When invoked, draws MediaComponents.drawSkeleton with the stored modifier, item count and row
 * height, passing the composer and y0.q_2.H(433) rather than the incoming changed value.
 */
package app.ui;

public final class SectionHeader implements o6.e_2
{
	public final p1.p_2 modifier;
	public final int maxItems;
	public final int rowHeight;

	public SectionHeader(p1.p_2 modifier, int maxItems, int rowHeight, int v)
	{
		this.modifier = modifier;
		this.maxItems = maxItems;
		this.rowHeight = rowHeight;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		y0.k_2 composer2 = (y0.k_2) composer;
		int changedInt = y0.q_2.H(433);
		p1.p_2 modifier = this.modifier;
		MediaComponents.drawSkeleton(modifier, this.maxItems, this.rowHeight, composer2, changedInt);
		return kotlin.Unit.INSTANCE;
	}
}
