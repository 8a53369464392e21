/*
 * Turns one stored target, an enabled flag and a callback into a single card call, choosing among
 * the station title, theme, selection color and font family cards by the integer kind. Every
 * invoke reads the fields fixed in the constructor, so the runtime type of target must agree with
 * kind or the cast in the chosen branch throws ClassCastException.
 */
package app.ui2;

import app.theme3.AstraSelectionColorPreset;
import app.theme3.AstraFontPreset;
import app.theme3.AstraThemePreset;

/**
 * Composes one of four cards, chosen by kind, for the given target.
 */
public final class ActionDispatcher implements o6.e_2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 pick fixed cards, and every other value, negative
     * ones included, falls to the font family card.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;
    /**
     * Passed as is for kind 0 but cast to Function0 for every other kind, so it must also
     * implement Function0 whenever kind is not 0.
     */
    public final o6.a_2 onAction;

    /**
     * Constructor for action dispatcher beans.
     */
    public ActionDispatcher(Object target, boolean enabled, o6.a_2 onAction, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object compositionArg, Object index) {
        switch (kind) {
            case 0: {
                String mediaType = (String) target;
                y0.k_2 composer = (y0.k_2) compositionArg;
                CatalogScreensKt.StationTitleCard(
                        mediaType,
                        enabled,
                        onAction
                );
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AstraThemePreset theme = (AstraThemePreset) target;
                y0.k_2 composer = (y0.k_2) compositionArg;
                SettingsScreen.ThemeCard(
                        theme,
                        enabled,
                        (kotlin.jvm.functions.Function0) onAction
                );
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                AstraSelectionColorPreset preset = (AstraSelectionColorPreset) target;
                y0.k_2 composer = (y0.k_2) compositionArg;
                SettingsScreen.SelectionColorCard(
                        preset,
                        enabled,
                        (kotlin.jvm.functions.Function0) onAction
                );
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AstraFontPreset fontPreset = (AstraFontPreset) target;
                y0.k_2 composer = (y0.k_2) compositionArg;
                SettingsScreen.FontFamilyCard(
                        fontPreset,
                        enabled,
                        (kotlin.jvm.functions.Function0) onAction
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
