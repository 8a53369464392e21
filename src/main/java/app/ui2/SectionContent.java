/*
 * Adapts a two-argument composable lambda to a ChannelPanel call and passes along the view model,
 * lists, strings and callbacks captured by the constructor.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import java.util.List;

public final class SectionContent implements o6.e_2 {
    public final int $$changed;
    public final CatalogViewModel $activeChannelId;
    public final o6.c_2 $onChannelSelect;
    public final List $subtabs;
    public final List $channels;
    public final String $sectionFocus;
    public final o6.c_2 $onChannelLongPress;
    public final String $channelQuery;

    /**
     * Positions map to fields as stored: the fourth argument lands in $channelQuery and the sixth
     * in $sectionFocus, and invoke passes them to ChannelPanel in that same order.
     */
    public SectionContent(CatalogViewModel catalogViewModel, List list, List list2, String str, o6.c_2 action1, String str2, o6.c_2 action12, int i) {
        this.$activeChannelId = catalogViewModel;
        this.$subtabs = list;
        this.$channels = list2;
        this.$channelQuery = str;
        this.$onChannelSelect = action1;
        this.$sectionFocus = str2;
        this.$onChannelLongPress = action12;
        this.$$changed = i;
    }

    @Override // o6.e_2
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        ((Integer) obj2).intValue();
        // ChannelPanel is a Kotlin composable: it finds the composer itself and takes no flags.
        CatalogScreensKt.ChannelPanel(this.$activeChannelId, this.$subtabs, this.$channels, this.$channelQuery, (kotlin.jvm.functions.Function1) this.$onChannelSelect, this.$sectionFocus, (kotlin.jvm.functions.Function1) this.$onChannelLongPress);
        return kotlin.Unit.INSTANCE;
    }
}
