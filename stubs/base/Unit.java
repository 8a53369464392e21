// Hand-renamed name of kotlin.Unit (served for real), as the card lambdas in app/ui return it.
package base;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
