/*
 * Singleton section key with type-based equality. Every SportsSection equals any other
 * SportsSection, hashes to the same fixed constant and prints as "Sports".
 */
package app.catalog;

public final class SportsSection implements SectionKey {
    public static final SportsSection INSTANCE = new SportsSection();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SportsSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 448645907;
    }

    @Override
    public final String toString() {
        return "Sports";
    }
}
