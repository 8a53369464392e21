/*
 * Coroutine body carrying an enabled flag. invoke builds a fresh copy through create for each call
 * and runs invokeSuspend once with Unit, which passes its argument to u0.a_2.J and returns Unit
 * without reading the flag.
 */
package app.ui2;

public final class ScopedToggleLambda extends f6.i_2 implements o6.e_2 {
    public final boolean enabled;

    public ScopedToggleLambda(boolean enabled, d6.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final d6.c_2 create(Object obj, d6.c_2 completion) {
        return new ScopedToggleLambda(this.enabled, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies enabled into the new instance, so each call runs on its own object bound
        // to the given completion.
        ScopedToggleLambda lambda = (ScopedToggleLambda) create((y6.x_2) obj, (d6.c_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e6.a_2 suspended = e6.a_2.COROUTINE_SUSPENDED;
        u0.a_2.J(obj);
        return kotlin.Unit.INSTANCE;
    }
}
