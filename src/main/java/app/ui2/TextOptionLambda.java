/*
 * Content lambda shared by two composables. Mode 1, set by the all-String constructor, draws a
 * sports match row. Mode 0, set by the list constructor, draws a player option section. The
 * Object-typed fields hold strings in the first case and the list, callbacks, focus requester and
 * modifier in the second, and each branch casts them back. Both branches pass the composer and the
 * captured changed bits with bit 0 forced on through H.
 */
package app.ui2;

import java.util.List;

import o6.Function0;
import o6.Function1;
import o6.Function2;
import p1.Modifier;
import y0.Composer;
import kotlin.Unit;

public final class TextOptionLambda implements Function2 {
    /**
     * Either 0 or 1, fixed by which constructor ran; mode 1 is handled by the default branch.
     */
    public final int mode;
    public final String name;
    public final String id;
    public final String subtitle;
    public final String secondary;
    /**
     * Object slots: the String constructor fills them with its fifth to ninth strings, and the
     * list constructor with the options list, the two callbacks, the focus requester and the
     * modifier.
     */
    public final Object options;
    public final Object onClick;
    public final Object onSelect;
    public final Object focus;
    public final Object modifier;
    public final boolean enabled;
    public final int changed;

    /**
     * Stores the nine strings in declaration order, so MatchRow gets them back in the order they
     * were passed; for example, the fifth string comes back from options.
     */
    public TextOptionLambda(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, boolean highlighted, int changed) {
        this.mode = 1;
        this.name = first;
        this.id = second;
        this.subtitle = third;
        this.secondary = fourth;
        this.options = fifth;
        this.onClick = sixth;
        this.onSelect = seventh;
        this.focus = eighth;
        this.modifier = ninth;
        this.enabled = highlighted;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (this.mode) {
            default: {
                // changed | 0x1 forces bit 0, e.g. 6 becomes 7 before H.
                SportsScreen.MatchRow(this.name, this.id, this.subtitle, this.secondary, (String) this.options, (String) this.onClick, (String) this.onSelect, (String) this.focus, (String) this.modifier, this.enabled, composer, y0.q_2.H(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                // Argument order differs from field order: options goes second and secondary
                // seventh, matching the order of the list constructor's parameters.
                PlayerScreensKt.OptionSection(this.name, (List) this.options, this.id, this.subtitle, (Function0) this.onClick, (Function1) this.onSelect, this.secondary, this.enabled, (u1.u_2) this.focus, (Modifier) this.modifier, composer, y0.q_2.H(this.changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    public TextOptionLambda(String name, List options, String id, String subtitle, Function0 onClick, Function1 onSelect, String secondary, boolean enabled, u1.u_2 focus, Modifier modifier, int changed) {
        this.mode = 0;
        this.name = name;
        this.options = options;
        this.id = id;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.secondary = secondary;
        this.enabled = enabled;
        this.focus = focus;
        this.modifier = modifier;
        this.changed = changed;
    }
}
