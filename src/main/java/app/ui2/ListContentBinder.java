/*
 * Two-argument callback that draws the stored items as a row when the variant is 0 and as a grid
 * for any other variant, through MediaRowComposables, handing over the item list, click callback,
 * focus requester and composer.
 */
package app.ui2;

import java.util.List;

public final class ListContentBinder implements o6.e_2 {
    public final int variant;
    public final List items;
    public final o6.c_2 onItemClick;
    public final u1.u_2 focusRequester;
    public final int changed;

    /**
     * The argument order differs from the field order: the fourth argument is the changed flags
     * and the fifth is the variant.
     */
    public ListContentBinder(List list, o6.c_2 action1, u1.u_2 focusRequester, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.onItemClick = action1;
        this.focusRequester = focusRequester;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        y0.k_2 composer = (y0.k_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                changedValue.getClass();
                // this.changed | 1 sets the lowest bit before it goes through y0.q_2.H; a stored 6
                // becomes 7, a stored 7 stays 7.
                MediaRowComposables.mediaRow(this.items, this.onItemClick, this.focusRequester, composer, y0.q_2.H(this.changed | 1));
                break;
            default:
                changedValue.intValue();
                MediaRowComposables.mediaGrid(this.items, this.onItemClick, this.focusRequester, composer, y0.q_2.H(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
