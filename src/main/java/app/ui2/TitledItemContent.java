/*
 * Calls SportsComponents.DisabledNotice with the four stored values (title, subtitle, imageUrl and
 * action), then returns Unit. The second argument must be an Integer, because the cast before the
 * call throws ClassCastException otherwise.
 */
package app.ui2;

public final class TitledItemContent implements o6.e_2 {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final o6.a_2 action;
    public final int changed;
    public final int defaultMask;

    public TitledItemContent(String title, String subtitle, String imageUrl, o6.a_2 action, int changed, int defaultMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.action = action;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = y0.q_2.H(changed | 1);
        SportsComponents.DisabledNotice(title, subtitle, imageUrl, action);
        return kotlin.Unit.INSTANCE;
    }
}
