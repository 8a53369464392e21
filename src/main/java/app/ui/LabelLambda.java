/*
 * Stores the arguments for a rating display. When invoked, it passes them to
 * MediaComponents.drawRatingInfo together with the first argument, cast as the composer, and the
 * value of y0.q_2.H(1).
 */
package app.ui;

public final class LabelLambda implements o6.e_2 {
    public final double alpha;
    public final String label;
    public final int width;
    public final int height;

    public LabelLambda(
          double alpha
        , String label
        , int width
        , int unused
        , int height
    ) {
        this.alpha = alpha;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        var newUnit_any = y0.q_2.H(1)
        ;
        // The argument order is alpha, label, width, composer, H result, height. height goes last
        // even though the constructor takes it as its fifth parameter.
        MediaComponents.drawRatingInfo(
            alpha
            , label
            , width
            , (y0.k_2) composer
            , newUnit_any
            , height
        );
        return kotlin.Unit.INSTANCE;
    }
}
