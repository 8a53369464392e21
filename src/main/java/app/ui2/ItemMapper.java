/*
 * Turns an index into a mapped value by reading that element from the stored items and passing it
 * to the stored mapper, then returning the mapper's result. Variants 0, 1 and 16 use an
 * ItemKeyMapper, 9 uses an a0.b0_2, 3 uses an a3.b0_2 that also receives the index, and the rest
 * use an ItemValueMapper. Items is cast to ArrayList in variants 2, 4, 5, 12, 14 and 16, and to
 * List elsewhere. Any variant above 16 instead treats mapper as a holder and items as an entry,
 * removing that entry from the holder's list under its lock.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class ItemMapper implements o6.c_2 {
    public final int variant;
    /**
     * Its type depends on variant: one of the mapper types in the index cases, or the c0.e1_2
     * holder in the default case.
     */
    public final Object mapper;
    /**
     * In the index cases this is a List or ArrayList of elements. In the default case it is the
     * y6.k_2 object to remove from the holder's list.
     */
    public final Object items;

    public ItemMapper(int variant, Object mapper, Object items) {
        this.variant = variant;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                {
                    // The argument must be a Number, and intValue drops any fraction. An index
                    // outside the list throws IndexOutOfBoundsException from get.
                    int index = ((Number) value).intValue();
                    return ((ItemKeyMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 1:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemKeyMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 2:
                {
                    int index = ((Number) value).intValue();
                    // The cast is to ArrayList rather than List, so any other List implementation
                    // passed for this variant throws ClassCastException.
                    return ((ItemValueMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            case 3:
                {
                    int index = ((Number) value).intValue();
                    // This is the only variant that hands both the index and the element to the
                    // mapper.
                    return ((a3.b0_2) this.mapper).invoke(index, ((List) this.items).get(index));
                }
            case 4:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            case 5:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            case 6:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 7:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 8:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 9:
                {
                    int index = ((Number) value).intValue();
                    return ((a0.b0_2) this.mapper).invoke(((List) this.items).get(index));
                }
            case 10:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 11:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 12:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            case 13:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 14:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            case 15:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemValueMapper) this.mapper).invoke(((List) this.items).get(index));
                }
            case 16:
                {
                    int index = ((Number) value).intValue();
                    return ((ItemKeyMapper) this.mapper).invoke(((ArrayList) this.items).get(index));
                }
            default:
                {
                    // Cancellation handler: drop the waiting continuation from the holder's list.
                    Throwable cause = (Throwable) value;
                    // The Throwable argument is cast but not otherwise read, and a null argument
                    // passes the cast.
                    c0.e1_2 holder = (c0.e1_2) this.mapper;
                    Object lock = holder.b;
                    y6.k_2 continuation = (y6.k_2) this.items;
                    // Removal holds the object from the holder's b field, so code that
                    // synchronizes on that same object cannot run alongside it.
                    // ArrayList.remove(Object) drops the first equal entry and does nothing if the
                    // continuation is already gone.
                    synchronized (lock) {
                        ((ArrayList) holder.c).remove(continuation);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
