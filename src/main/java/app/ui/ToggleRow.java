/*
 * When invoked, draws UiComponents.StartupProgressBar with the stored modifier, the two flags and
 * action, returning kotlin.Unit.
 */
package app.ui;

public final class ToggleRow implements o6.e_2
{
	public final p1.p_2 modifier;
	public final boolean centered;
	public final boolean fillInHeight;
	public final o6.a_2 action;
	public final int changedFlags;
	public final int defaultFlags;

	public ToggleRow (p1.p_2 modifier, boolean centered, boolean fillInHeight, o6.a_2 action, int changed, int changed1)
	{
		this.modifier = modifier;
		this.centered = centered;
		this.fillInHeight = fillInHeight;
		this.action = action;
		this.changedFlags = changed;
		this.defaultFlags = changed1;
	}

	@Override
	public final Object invoke (Object composer, Object changed)
	{
		y0.k_2 composer2 = (y0.k_2) composer;
		// Bit 1 is forced on before y0.q_2.H, so changedFlags 0 becomes 1 and 3 stays 3.
		int changedInt = y0.q_2.H(this.changedFlags | 1);
		// action is cast to Function0; a stored object that does not implement it throws
		// ClassCastException here.
		UiComponents.INSTANCE.StartupProgressBar(this.modifier, this.centered, this.fillInHeight, (kotlin.jvm.functions.Function0) this.action);
		return kotlin.Unit.INSTANCE;
	}
}
