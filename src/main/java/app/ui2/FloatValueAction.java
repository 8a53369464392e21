/*
 * Binds a fixed float to a one-argument callback: invoke boxes the value, passes it to onValue and
 * returns Unit.
 */
package app.ui2;

public final class FloatValueAction implements o6.a_2 {
    public final o6.c_2 onValue;
    public final float value;

    public FloatValueAction(o6.c_2 onValue, float value) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Float f2 = value;
        onValue.invoke(f2);
        return kotlin.Unit.INSTANCE;
    }
}
