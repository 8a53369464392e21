/*
 * Draws a labelled button bound to callback, with the tag choosing which button.
 */
package app.ui;

import app.ui2.SettingsScreen;

// Implements text-action composable item
public final class TextActionItem implements o6.e_2
{
	public final int tag;
	public final String label;
	public final o6.a_2 callback;

	public TextActionItem(String label, o6.a_2 callback, int changed, int t)
	{
		this.tag = t;
		this.label = label;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		int t = this.tag;
		final y0.k_2 composer2 = (y0.k_2) composer;
		// Tag 0 draws UiComponents TextButton, any other tag SettingsScreen.SettingsSmallButton;
		// both get the same label and the callback cast to Function0, which throws
		// ClassCastException if it is not one.
		switch (t)
		{
			case 0:
				final int changedInt_0 = y0.q_2.H(7);
				UiComponents.INSTANCE.TextButton(this.label, (kotlin.jvm.functions.Function0) this.callback);
				break;
			default:
				final int changedInt_1 = y0.q_2.H(7);
				SettingsScreen.SettingsSmallButton(this.label, (kotlin.jvm.functions.Function0) this.callback);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
