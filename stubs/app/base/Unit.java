// Hand-renamed name of kotlin.Unit (served for real), as Java code declares and returns it; its
// INSTANCE stands for Unit where that code returns it.
package app.base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
