/*
 * Draws one preset card of a settings list for a given index. The variant decides which preset
 * type items holds and which SettingsScreen card draws it: font presets go to fontPresetCard,
 * color presets to themeCard, theme presets to themePresetCard. Each branch computes the same
 * change flags from scope and index. It marks the preset selected when its id equals the String
 * held in selectedValue. It then builds or reuses a SettingsPreferenceAction tied to the preset,
 * the preferences and the selection, tagged 4, 5 or 3 by branch.
 */
package app.ui2;

import app.theme3.ColorPreset;
import app.theme3.FontPreset;
import app.theme3.ThemePreset;
import com.cyratra.tv.data.LunaPreferences;

import java.util.List;

// Lazy list item content for preset rows. Variant 0: font presets, 1: color presets, other: theme presets.
public final class SourceRowContent implements o6.g_2 {
    public final int variant;
    public final List items;
    public final LunaPreferences preferences;
    public final y0.a1_2 selectedValue;

    public SourceRowContent(List items, LunaPreferences preferences, y0.a1_2 selectedValue, int variant) {
        this.variant = variant;
        this.items = items;
        this.preferences = preferences;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object c(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    a0.c_2 scope = (a0.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    y0.k_2 composer = (y0.k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // If changed has neither bit of mask 6, h(scope) adds 4 when true or 2 when
                    // false. Otherwise the caller's bits are kept.
                    if ((changed & 6) == 0) {
                        dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Index flags work the same way, with f(index) adding 32 or 16. For example,
                    // changed = 0 with h true and f true gives dirty = 4 | 32 = 36.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    // Masking with 0x93 keeps bits 128, 16, 2 and 1, and needsUpdate is false only
                    // for 146. With dirty = 36 the mask gives 0, so needsUpdate is true.
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(forceBit, needsUpdate)) {
                        // items.get throws IndexOutOfBoundsException for a bad index. The cast
                        // throws ClassCastException if the list holds a different preset type than
                        // this variant expects.
                        FontPreset preset = (FontPreset) items.get(index);
                        composerImpl.d0(-1853867683);
                        String presetId = preset.id;
                        y0.o2_2 selection = this.selectedValue;
                        // equals is called on the preset's id, so a null id throws
                        // NullPointerException, while a null selection just yields false.
                        boolean isSelected = presetId.equals((String) selection.getValue());
                        boolean presetChanged = composerImpl.j(preset);
                        LunaPreferences prefs = this.preferences;
                        // Only the preset and the preferences are checked, both with j and joined
                        // by a non-short-circuit |. The selection state is captured into a newly
                        // built action, but a change in it alone does not trigger a rebuild.
                        boolean invalid = presetChanged | composerImpl.j(prefs);
                        Object onClick = composerImpl.R();
                        if (invalid || onClick == y0.j_2.a) {
                            // Tag 4 is what separates this action from the tag 5 and tag 3 actions
                            // built in the color and theme branches.
                            onClick = new SettingsPreferenceAction(preset, prefs, selection, 4);
                            composerImpl.n0(onClick);
                        }
                        SettingsScreen.fontPresetCard(preset, isSelected, (o6.a_2) onClick, composer, 0);
                        // This closes what d0 opened with this branch's key; each of the three
                        // branches uses its own key constant.
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    a0.c_2 scope = (a0.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    y0.k_2 composer = (y0.k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(forceBit, needsUpdate)) {
                        // Color presets are drawn by themeCard, and their action uses tag 5.
                        ColorPreset preset = (ColorPreset) items.get(index);
                        composerImpl.d0(-508375375);
                        String presetId = preset.id;
                        y0.o2_2 selection = this.selectedValue;
                        boolean isSelected = presetId.equals((String) selection.getValue());
                        boolean presetChanged = composerImpl.j(preset);
                        LunaPreferences prefs = this.preferences;
                        boolean invalid = presetChanged | composerImpl.j(prefs);
                        Object onClick = composerImpl.R();
                        if (invalid || onClick == y0.j_2.a) {
                            onClick = new SettingsPreferenceAction(preset, prefs, selection, 5);
                            composerImpl.n0(onClick);
                        }
                        SettingsScreen.themeCard(preset, isSelected, (o6.a_2) onClick, composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    a0.c_2 scope = (a0.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    y0.k_2 composer = (y0.k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(forceBit, needsUpdate)) {
                        // Theme presets use tag 3 and themePresetCard. The remaining steps match
                        // the font branch.
                        ThemePreset preset = (ThemePreset) items.get(index);
                        composerImpl.d0(-1832214133);
                        String presetId = preset.id;
                        y0.o2_2 selection = this.selectedValue;
                        boolean isSelected = presetId.equals((String) selection.getValue());
                        boolean presetChanged = composerImpl.j(preset);
                        LunaPreferences prefs = this.preferences;
                        boolean invalid = presetChanged | composerImpl.j(prefs);
                        Object onClick = composerImpl.R();
                        if (invalid || onClick == y0.j_2.a) {
                            onClick = new SettingsPreferenceAction(preset, prefs, selection, 3);
                            composerImpl.n0(onClick);
                        }
                        SettingsScreen.themePresetCard(preset, isSelected, (o6.a_2) onClick, composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
