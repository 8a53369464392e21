/*
 * Passes the stored title, subtitle and size to SportsScreenKt.drawTeamLogo each time it is
 * invoked, and returns kotlin.Unit.
 */
package app.ui2;

public final class InfoRowContent implements o6.e_2 {

    public final String title;
    public final String subtitle;
    public final float size;

    public InfoRowContent(String title, String subtitle, float size, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
    }

    /**
     * The second argument must be a non-null Integer. The unboxing throws otherwise, before
     * drawTeamLogo runs.
     */
    @Override public Object invoke(Object composer, Object changedHolder) {
        y0.k_2 composer2 = (y0.k_2) composer;
        ((Integer) changedHolder).intValue();

        SportsScreenKt.drawTeamLogo(
                this.title,
                this.subtitle,
                this.size);

        return kotlin.Unit.INSTANCE;
    }
}
