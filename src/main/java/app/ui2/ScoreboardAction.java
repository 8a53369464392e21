/*
 * Two-argument callback that draws showRatingAndInfo with the stored rating and three texts,
 * passing on the received y0.k_2 and the result of H(1).
 */
package app.ui2;

public final class ScoreboardAction implements o6.e_2 {
    public final double rating;
    public final String label;
    public final String detail;
    public final String extra;

    public ScoreboardAction(double rating, String label, String detail, String extra, int changed) {
        this.rating = rating;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, or the cast above throws.
        int updatedChanged = y0.q_2.H(1);
        MovieCardsKt.showRatingAndInfo(this.rating, this.label, this.detail, this.extra, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
