/*
 * Steps an index state around a list as a ring. Both directions take the result modulo the list
 * size, and an empty list leaves the state untouched.
 */
package app.ui2;

import java.util.List;

// Moves the index state one step back (variant 0) or forward, wrapping around the list.
public final class QueueNavigationAction implements o6.a_2 {
    public final int direction;
    public final List items;
    public final y0.y0_2 indexState;

    public QueueNavigationAction(List items, y0.y0_2 indexState, int direction) {
        this.direction = direction;
        this.items = items;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        switch (direction) {
            case 0:
                {
                    List items = this.items;
                    if (!items.isEmpty()) {
                        y0.h1_2 state = (y0.h1_2) this.indexState;
                        int previous = state.g() - 1;
                        // Adding size before % keeps the result non-negative. For size 5 and index
                        // 0, previous is -1 and (5 + -1) % 5 = 4.
                        state.h((items.size() + previous) % items.size());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    List items = this.items;
                    if (!items.isEmpty()) {
                        y0.h1_2 state = (y0.h1_2) this.indexState;
                        // For size 5 and index 4, (4 + 1) % 5 = 0. The isEmpty check above
                        // prevents an ArithmeticException from % by zero.
                        state.h((state.g() + 1) % items.size());
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
