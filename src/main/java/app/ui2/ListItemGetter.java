/*
 * Holds a list and a case selector, and on invoke converts its numeric argument to a position and
 * reads that element of the list. Every switch case, including default, runs the same steps, and
 * the method returns null.
 */
package app.ui2;

import java.util.List;

public final class ListItemGetter implements o6.c_2 {

    public final List items;
    public final int index;

    /**
     * The arguments are index then items, the reverse of the field declarations.
     */
    public ListItemGetter(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1) {
        // index only chooses a case, and each case does the same lookup, so the outcome does not
        // depend on it. For example, index 3 with p1 = 2 calls items.get(2), exactly as index 10
        // or any other value would.
        switch (index) {
            case 0: {
                // p1 must be a Number such as Integer or Long, or the cast throws
                // ClassCastException; a Long outside int range is cut to its low 32 bits by
                // intValue.
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 1: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 2: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 3: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 4: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 5: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 6: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 7: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 8: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 9: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            case 10: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
            default: {
                int $changed = ((Number) p1).intValue();
                this.items.get($changed);
                break;
            }
        }
        // The fetched element is not kept, so a caller sees only what List.get does with the
        // position: an IndexOutOfBoundsException when it is negative or not below items.size().
        return null;
    }

}
