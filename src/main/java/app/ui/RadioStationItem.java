/*
 * Draws either a status label or a radio station card from the same captured fields, chosen by
 * tag, and returns kotlin.Unit.
 */
package app.ui;

import app.ui2.CatalogScreensKt;
import com.cyratra.tv.radio.RadioStation;

public final class RadioStationItem implements o6.e_2
{
	public final int tag;
	/**
	 * String for tag 0, RadioStation otherwise; extra is likewise a modifier for tag 0 and an
	 * o6.a_2 passed as the card's last argument otherwise, and a mismatch throws
	 * ClassCastException in invoke.
	 */
	public final Object item;
	public final boolean selected;
	public final boolean focused;
	public final o6.a_2 onClick;
	public final Object extra;
	public final int changedFlags;

	public RadioStationItem(Object item, boolean selected, boolean focused, o6.a_2 onClick, Object extra, int changedFlags, int tag)
	{
		this.tag = tag;
		this.item = item;
		this.selected = selected;
		this.focused = focused;
		this.onClick = onClick;
		this.extra = extra;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		switch (this.tag)
		{
			case 0:
				String text = (String) this.item;
				p1.p_2 modifier = (p1.p_2) this.extra;
				y0.k_2 composer2 = (y0.k_2) composer;
				int changedInt = y0.q_2.H(this.changedFlags | 1);
				// Only this branch casts onClick to Function0; the card branch passes it uncast.
				UiComponents.INSTANCE.StatusLabel(text, this.selected, this.focused, (kotlin.jvm.functions.Function0) this.onClick, modifier);
				break;
			default:
				RadioStation station = (RadioStation) this.item;
				o6.a_2 favoriteCallback = (o6.a_2) this.extra;
				composer2 = (y0.k_2) composer;
				changedInt = y0.q_2.H(this.changedFlags | 1);
				CatalogScreensKt.RadioStationCard(station, this.selected, this.focused, this.onClick, favoriteCallback);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
