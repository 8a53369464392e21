/*
 * Wraps one episode card's arguments in an object whose two-argument invoke calls
 * MediaComponents.EpisodeCard with them, so the card can be stored and drawn later.
 */
package app.ui2;

import com.cyratra.tv.data.EpisodeData;

public final class EpisodeLambda implements o6.e_2 {

    public final EpisodeData episode;
    public final o6.a_2 onClick;
    public final int changed;
    public final String title;
    public final boolean selected;
    public final float progress;

    /**
     * The parameter order (progress before selected, onClick before changed) differs from the
     * field order, so callers must follow this signature, not the field list.
     */
    public EpisodeLambda(EpisodeData episode, String title, float progress, boolean selected, o6.a_2 onClick, int changed) {
        this.episode = episode;
        this.title = title;
        this.progress = progress;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        y0.k_2 $composer = (y0.k_2) p1;
        int $changed = (int) p2;
        int $dirty$ = y0.q_2.H(this.changed | 1);
        // The stored click action is cast to a Kotlin Function0, so it must implement that
        // interface or a ClassCastException is thrown; neither invoke argument is passed to the
        // card.
        MediaComponents.EpisodeCard(this.episode, this.title, this.progress, this.selected, (kotlin.jvm.functions.Function0) this.onClick);
        return kotlin.Unit.INSTANCE;
    }

}
