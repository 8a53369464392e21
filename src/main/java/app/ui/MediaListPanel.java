/*
 * Holds a home section plus selection, layout counts and callbacks, and on invoke forwards them in
 * constructor order to MainNavKt.HomeScreen, returning kotlin.Unit.
 */
package app.ui;

import app.catalog.HomeSection;

public final class MediaListPanel implements o6.e_2
{
	public final HomeSection catalog;
	/**
	 * Cast to Function1 when passed on, so the stored object must implement it or the call throws
	 * ClassCastException.
	 */
	public final o6.c_2 selectedId;
	public final String selectedName;
	public final o6.a_2 shortcutsContent;
	public final o6.a_2 topLabel;
	public final boolean mediaItem;
	public final int columns;
	public final int exploreItems;
	public final int epgUnavailable;
	/**
	 * panelToggle, like shortcutsContent, topLabel, seeMore and trailing, is cast to Function0 at
	 * the call, so each must implement it.
	 */
	public final o6.e_2 panelToggle;
	public final o6.a_2 seeMore;
	public final j1.g_2 trailing;

	public MediaListPanel(HomeSection catalog, o6.c_2 selectedId, String selectedName,
						  o6.a_2 shortcutsContent, o6.a_2 topLabel,
						  boolean mediaItem, int columns, int exploreItems,
						  int epgUnavailable, o6.e_2 panelToggle,
						  o6.a_2 seeMore, j1.g_2 trailing, int v)
	{
		this.catalog = catalog;
		this.selectedId = selectedId;
		this.selectedName = selectedName;
		this.shortcutsContent = shortcutsContent;
		this.topLabel = topLabel;
		this.mediaItem = mediaItem;
		this.columns = columns;
		this.exploreItems = exploreItems;
		this.epgUnavailable = epgUnavailable;
		this.panelToggle = panelToggle;
		this.seeMore = seeMore;
		this.trailing = trailing;
	}

	@Override
	public final Object invoke(Object composer, Object changed)
	{
		y0.k_2 composer2 = (y0.k_2) composer;
		int changedInt = y0.q_2.H(3073);
		// Argument order must match HomeScreen's parameters; columns, exploreItems and
		// epgUnavailable are adjacent ints, so a mix-up among them still compiles.
		MainNavKt.HomeScreen(this.catalog, (kotlin.jvm.functions.Function1) this.selectedId, this.selectedName, (kotlin.jvm.functions.Function0) this.shortcutsContent, (kotlin.jvm.functions.Function0) this.topLabel, this.mediaItem, this.columns,
				this.exploreItems, this.epgUnavailable, (kotlin.jvm.functions.Function0) this.panelToggle, (kotlin.jvm.functions.Function0) this.seeMore, (kotlin.jvm.functions.Function0) this.trailing);
		return kotlin.Unit.INSTANCE;
	}
}
