/*
 * Re-runs one of two chip composables with arguments captured earlier. Kind 0 calls
 * CatalogScreensKt.CategoryChip, and kind 1 calls SportsScreen.drawCategoryChip. Each call
 * receives the captured values, the composer, the stored changed value with bit 1 set passed
 * through y0.q_2.H, and key. The content, modifier and callback fields are shared between the two
 * kinds and hold different types per kind, so invoke casts each one by kind.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda2 implements Function2 {
    public final int kind;
    public final String title;
    /**
     * A String, the current selection, for kind 0, and a c2.f_2 icon for kind 1.
     */
    public final Object content;
    public final boolean flag;
    /**
     * A tint color String for kind 0 and a Modifier for kind 1.
     */
    public final Object modifier;
    /**
     * A Function1 for kind 0 and a Function0 for kind 1. Each is cast back to its type before the
     * call.
     */
    public final Function callback;
    public final int changed;
    public final int key;

    // Restarts CatalogScreensKt.CategoryChip(String, String, Function1, String, boolean, ...)
    public ScreenLambda2(String title, String current, Function1 onSelect, String tintColor, boolean showArrows, int changed, int key) {
        // Each constructor fixes kind itself, so the casts in invoke always match the types that
        // were stored.
        this.kind = 0;
        this.title = title;
        this.content = current;
        this.callback = onSelect;
        this.modifier = tintColor;
        this.flag = showArrows;
        this.changed = changed;
        this.key = key;
    }

    // Restarts SportsScreen.drawCategoryChip(String, icon, boolean, Modifier, Function0, ...)
    public ScreenLambda2(String title, c2.f_2 icon, boolean showArrows, Modifier focusModifier, Function0 onClick, int changed, int key) {
        this.kind = 1;
        this.title = title;
        this.content = icon;
        this.flag = showArrows;
        this.modifier = focusModifier;
        this.callback = onClick;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                String title0 = title;
                String current0 = (String) content;
                Function1 onSelect0 = (Function1) callback;
                String tintColor0 = (String) modifier;
                boolean showArrows0 = flag;
                Composer c0 = (Composer) composer;
                ((Integer) changed).intValue();
                // The incoming changed argument is ignored. The stored value with bit 1 set is
                // used instead, so a stored 6 becomes 7 before H.
                int flags0 = y0.q_2.H(this.changed | 1);
                CatalogScreensKt.CategoryChip(title0, current0, onSelect0, tintColor0, showArrows0, c0, flags0, key);
                break;
            default:
                String title1 = title;
                c2.f_2 icon = (c2.f_2) content;
                boolean showArrows1 = flag;
                Modifier focusModifier = (Modifier) modifier;
                Function0 onClick = (Function0) callback;
                Composer c1 = (Composer) composer;
                ((Integer) changed).intValue();
                int flags1 = y0.q_2.H(this.changed | 1);
                // Argument order differs from the CategoryChip branch: the icon comes second and
                // the boolean third, before the Modifier and click callback.
                SportsScreen.drawCategoryChip(title1, icon, showArrows1, focusModifier, onClick, c1, flags1, key);
                break;
        }
        return Unit.INSTANCE;
    }
}
