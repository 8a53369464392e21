/*
 * Takes a Number index, looks it up in the held ArrayList and returns null. Every classId case, 0
 * through 5 and default, runs the same get call, so classId does not change the result.
 */
package app.ui2;

import java.util.ArrayList;

public final class IndexedListGetter implements o6.c_2 {
    public final ArrayList $categories;
    public final int classId;

    public IndexedListGetter(int i, ArrayList arrayList) {
        this.classId = i;
        this.$categories = arrayList;
    }

    // Looks up the element at the given index (failing on a bad index); the result itself is always null
    @Override // o6.c_2
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // intValue truncates the index, so a Double 2.7 reads element 2, and an argument
                // that is not a Number fails with ClassCastException before get runs.
                this.$categories.get(((Number) obj).intValue());
                break;
            case 1:
                this.$categories.get(((Number) obj).intValue());
                break;
            case 2:
                this.$categories.get(((Number) obj).intValue());
                break;
            case 3:
                this.$categories.get(((Number) obj).intValue());
                break;
            case 4:
                this.$categories.get(((Number) obj).intValue());
                break;
            case 5:
                this.$categories.get(((Number) obj).intValue());
                break;
            default:
                this.$categories.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
