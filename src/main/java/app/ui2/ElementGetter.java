/*
 * For either variant, invoke reads the element at the given index from the stored array and
 * returns null. An index outside the array throws ArrayIndexOutOfBoundsException, and a non-Number
 * argument throws ClassCastException.
 */
package app.ui2;

public final class ElementGetter implements o6.c_2 {
    public final int variant;
    public final Object[] elements;

    public ElementGetter(Object[] elements, int variant) {
        this.variant = variant;
        this.elements = elements;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                {
                    int index = ((Number) value).intValue();
                    Object element = elements[index];
                    break;
                }
            default:
                {
                    int index = ((Number) value).intValue();
                    Object element = elements[index];
                    break;
                }
        }
        return null;
    }
}
