/*
 * Zero-argument action whose mode picks one of six updates on three captured objects: a receiver,
 * an argument and a state holder. Mode 0 toggles a favorite and advances a counter. Mode 1 hands
 * an item to a callback and clears a state, and mode 2 switches the profile and then runs a
 * callback. Mode 3, mode 4 and any other value apply a font, theme or selection-color preset. Each
 * preset branch writes the same id to the UI state, the stored preference and the live font or
 * theme settings.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.UserProfile;

import java.util.List;

import app.theme3.AstraSelectionColorPreset;
import app.theme3.AstraFontPreset;
import app.theme3.FontSettings;
import app.theme3.AstraThemePreset;
import app.theme3.ThemeStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SettingsPreferenceAction implements o6.a_2 {
    public final int mode;
    /**
     * The types of receiver, argument and state change with the mode, and the constructor's
     * parameter names fit only mode 0. For example, in mode 3 the receiver is the font preset, the
     * argument the preferences and the state a MutableState.
     */
    public final Object receiver;
    public final Object argument;
    public final Object state;

    public SettingsPreferenceAction(Object catalogViewModel, Object mediaItemData, Object countState, int i) {
        this.mode = i;
        this.receiver = catalogViewModel;
        this.argument = mediaItemData;
        this.state = countState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj = this.state;
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
        switch (i) {
            // The favorite toggle runs first, then the counter is written back as its value plus
            // one, e.g. 2 becomes 3.
            case 0:
                ((CatalogViewModel) obj3).toggleFavorite((MediaItemData) obj2);
                y0.h1_2 countState = (y0.h1_2) obj;
                countState.h(countState.g() + 1);
                break;
            // The callback receives the item before the state is set to null, so a callback that
            // throws leaves the state unchanged.
            case 1:
                ((Function1) obj3).invoke((MediaItemData) obj2);
                ((MutableState) obj).setValue(null);
                break;
            // The profile switch happens before the callback in state runs.
            case 2:
                ((CatalogViewModel) obj3).switchProfile((UserProfile) obj2);
                ((Function0) obj).invoke();
                break;
            case 3:
                MutableState mutableState = (MutableState) obj;
                AstraFontPreset fontPreset = (AstraFontPreset) obj3;
                String str = fontPreset.id;
                List list = SettingsScreen.sections;
                // The preset id is written in a fixed order: first the UI state, then the saved
                // preference, then FontSettings. The theme and color branches keep that same
                // order.
                mutableState.setValue(str);
                ((LunaPreferences) obj2).setUiFontId(fontPreset.id);
                FontSettings.selectFont(fontPreset.id);
                break;
            case 4:
                MutableState mutableState2 = (MutableState) obj;
                AstraThemePreset themePreset = (AstraThemePreset) obj3;
                String str2 = themePreset.id;
                List list2 = SettingsScreen.sections;
                mutableState2.setValue(str2);
                ((LunaPreferences) obj2).setThemeId(themePreset.id);
                ThemeStore.selectTheme(themePreset.id);
                break;
            default:
                MutableState mutableState3 = (MutableState) obj;
                AstraSelectionColorPreset colorPreset = (AstraSelectionColorPreset) obj3;
                List list3 = SettingsScreen.sections;
                mutableState3.setValue(colorPreset.id);
                ((LunaPreferences) obj2).setSelectionColorId(colorPreset.id);
                ThemeStore.selectColor(colorPreset.id);
                break;
        }
        return unit;
    }
}
