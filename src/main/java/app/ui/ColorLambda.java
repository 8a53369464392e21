package app.ui;

public final class ColorLambda implements o6.e_2 {
    public final long color;

    /**
     * The int parameter is not stored. invoke ignores its second argument.
     */
    public ColorLambda(long color, int unused) {
        this.color = color;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        var composerW = (y0.k_2) composer;
        var newHashCode = y0.q_2.H(1)
        ;
        StreamingPlatformsKt.PlatformLogo(
            color
        );
        return kotlin.Unit.INSTANCE;
    }
}
