/*
 * Captures a label, a float progress, two flags and three callbacks and, when invoked, passes them
 * in that order to UiComponents.INSTANCE.ResumeDialog, returning kotlin.Unit.
 */
package app.ui;

public final class ProgressBanner implements o6.e_2
{
	public final String label;
	public final float progress;
	public final boolean enabled;
	public final boolean highlighted;
	public final o6.a_2 onConfirm;
	public final o6.a_2 onAlternate;
	public final o6.a_2 onDismiss;

	public ProgressBanner(String label, float progress, boolean enabled, boolean highlighted, o6.a_2 onConfirm, o6.a_2 onAlternate, o6.a_2 onDismiss, int v)
	{
		this.label = label;
		this.progress = progress;
		this.enabled = enabled;
		this.highlighted = highlighted;
		this.onConfirm = onConfirm;
		this.onAlternate = onAlternate;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		y0.k_2 composer2 = (y0.k_2) composer;
		// A fixed 1 goes to H, whatever changed value arrives.
		int changedInt = y0.q_2.H(1);
		// All three callbacks are cast to Function0, so each stored o6.a_2 must implement it or
		// the call throws ClassCastException.
		UiComponents.INSTANCE.ResumeDialog(this.label, this.progress, this.enabled, this.highlighted, (kotlin.jvm.functions.Function0) this.onConfirm, (kotlin.jvm.functions.Function0) this.onAlternate, (kotlin.jvm.functions.Function0) this.onDismiss);
		return kotlin.Unit.INSTANCE;
	}
}
