/*
 * Two-argument callback that picks one of three list-drawing calls by the stored kind. Each call
 * receives the same items, the same onItemClick callback, the first invoke argument cast to
 * y0.k_2, and y0.q_2.H(1).
 */
package app.ui;

import java.util.List;

public final class ListLambda implements o6.e_2 {
    /**
     * kind selects the branch: 0 draws the platform selector, 1 and 2 draw sport channels, and 3
     * or any other value draws the team list.
     */
    public final int kind;
    public final List items;
    public final o6.c_2 onItemClick;

    public ListLambda(
          int unused
        , int kind
        , List items
        , o6.c_2 onItemClick
    ) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(final Object composer, final Object nly2) {

        int kindValue =  kind;
        int newHashCode;
        switch (kindValue) {

            case 0: {
                newHashCode = y0.q_2.H(1);
                StreamingPlatforms.PlatformSelector(
                    items
                    , onItemClick
                    , (y0.k_2)composer
                    , newHashCode
                );
                return kotlin.Unit.INSTANCE;
            }

            // default shares its body with case 3. Any kind outside 0 to 2, negative values
            // included, draws the team list. For example, kind 7 ends up here.
            default:
            case 3: {
                newHashCode = y0.q_2.H(1);
                app.ui2.SportsComponents.drawTeamList(
                    items
                    , onItemClick
                    , (y0.k_2)composer
                    , newHashCode
                );
                return kotlin.Unit.INSTANCE;
            }

            // Cases 2 and 1 fall into one body, so the two kind values render identically.
            case 2:
            case 1: {
                var newUnit_any = y0.q_2.H(1);
                app.ui2.SportsComponents.drawSportChannels(
                    items
                    , onItemClick
                    , (y0.k_2)composer
                    , newUnit_any
                );
                return kotlin.Unit.INSTANCE;
            }

        }
    }
}
