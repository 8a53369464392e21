/*
 * Holds every argument of one FocusBorderSupport.focusableButton call in final fields and makes
 * that call each time invoke runs, returning Unit. The first invoke argument is cast to a composer
 * type and the second is unboxed as an Integer, but only the stored fields reach focusableButton.
 */
package app.ui;

public final class ActionButtonContent implements o6.e_2 {
    /**
     * Handed on as a Kotlin Function0 by a cast in invoke, as is onLongClick, so both objects must
     * also implement Function0 or invoke throws ClassCastException.
     */
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final boolean enabled;
    public final o6.a_2 onLongClick;
    public final boolean selected;
    /**
     * Cast to Function1 in invoke; an object that isn't one makes invoke throw ClassCastException.
     */
    public final o6.f_2 shape;
    public final int flags;
    public final int mask;

    public ActionButtonContent(o6.a_2 onClick, p1.p_2 modifier,
                                float width, float height, float cornerRadius,
                                boolean enabled, o6.a_2 onLongClick,
                                boolean selected, o6.f_2 shape,
                                int flags, int mask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.shape = shape;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        y0.k_2 composer = (y0.k_2) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 of flags is always set before H, so flags 6 becomes H(7). Neither it nor mask is
        // passed: focusableButton is a Kotlin composable and finds the composer itself.
        int changedFlags = y0.q_2.H(flags | 1);
        FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) onClick, modifier, width, height, cornerRadius,
                enabled, (kotlin.jvm.functions.Function0) onLongClick, selected, (kotlin.jvm.functions.Function1) shape);
        return kotlin.Unit.INSTANCE;
    }
}
