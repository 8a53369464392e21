/*
 * Holds the arguments for an icon-and-text button. Each time invoke runs, it passes text, onClick,
 * modifier, enabled, painter and iconSize to UiComponents.INSTANCE.IconTextButton and returns
 * kotlin.Unit. Every field is final and set once in the constructor, so every call draws with the
 * same values.
 */
package app.ui;

public final class ButtonLambda implements o6.e_2 {
    public final String text;
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final boolean enabled;
    public final c2.f_2 painter;
    public final float iconSize;
    public final int changedFlags;
    public final int changedFlags2;

    public ButtonLambda(
          String text
        , o6.a_2 onClick
        , p1.p_2 modifier
        , boolean enabled
        , c2.f_2 painter
        , float iconSize
        , int changedFlags
        , int changedFlags2
    ) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.painter = painter;
        this.iconSize = iconSize;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object composer, final Object nly) {
        // Bit 0 of changedFlags is forced on before y0.q_2.H. The second invoke argument is never
        // read.
        var newUnit_any = y0.q_2.H(changedFlags | 1)
        ;
        // onClick is cast to kotlin.jvm.functions.Function0 here. If the o6.a_2 given to the
        // constructor is not also a Function0, the ClassCastException comes at invoke time, not
        // when the object is built.
        UiComponents.INSTANCE.IconTextButton(
              text
            , (kotlin.jvm.functions.Function0) onClick
            , modifier
            , enabled
            , painter
            , iconSize
        );
        return kotlin.Unit.INSTANCE;
    }
}
