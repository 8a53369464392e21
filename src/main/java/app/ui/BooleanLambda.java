/*
 * Callback taking two arguments: it casts the first to y0.k_2 and passes it to
 * MediaComponents.drawStatusIcon with the stored colRef and the value of y0.q_2.H(1).
 */
package app.ui;

public final class BooleanLambda implements o6.e_2 {
    public final boolean colRef;


    public BooleanLambda(
          boolean colRef
        , int unused
    ) {
        this.colRef = colRef;
    }

    @Override
    public final Object invoke(final Object composer, final Object nly) {
        var newHashCode = y0.q_2.H(1)
        ;
        MediaComponents.drawStatusIcon(
            colRef,
            (y0.k_2) composer,
            newHashCode
        );
        return kotlin.Unit.INSTANCE;
    }
}
