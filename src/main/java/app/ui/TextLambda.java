package app.ui;

public final class TextLambda implements o6.e_2 {
    public final String text;
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final float fontSize;

    /**
     * The trailing int parameter is dropped.
     */
    public TextLambda(
          String text
        , o6.a_2 onClick
        , p1.p_2 modifier
        , float fontSize
        , int unused
    ) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        var composerW = (y0.k_2) composer;
        // A fixed 3073 (1 + 1024 + 2048, bits 0, 10 and 11) goes to y0.q_2.H, and the incoming
        // changedFlags argument is not read.
        var newHashCode = y0.q_2.H(3073)
        ;
        UiComponents.INSTANCE.PrimaryActionButton(
              text
            , (kotlin.jvm.functions.Function0) onClick
            , modifier
            , fontSize
        );
        return kotlin.Unit.INSTANCE;
    }
}
