package app.ui2;

public final class SportEventSelectAction implements o6.a_2 {
    public final com.cyratra.tv.sports.SportsEngine.SportEvent $channel;
    public final int classId;
    public final y0.a1_2 $lastFocusedCategoryId;
    public final y0.a1_2 $leagueEvents;

    public SportEventSelectAction(com.cyratra.tv.sports.SportsEngine.SportEvent sportEvent, y0.a1_2 mutableState, y0.a1_2 mutableState2, int i) {
        this.classId = i;
        this.$channel = sportEvent;
        this.$lastFocusedCategoryId = mutableState;
        this.$leagueEvents = mutableState2;
    }

    @Override // o6.a_2
    public final Object invoke() {
        // $leagueEvents receives a different type per classId: the event itself for 0, otherwise a
        // kotlin.Pair of league path and league name. $lastFocusedCategoryId is cleared first in both
        // cases.
        y0.a1_2 mutableState = this.$leagueEvents;
        switch (this.classId) {
            case 0:
                this.$lastFocusedCategoryId.setValue(null);
                mutableState.setValue(this.$channel);
                break;
            default:
                this.$lastFocusedCategoryId.setValue(null);
                mutableState.setValue(new kotlin.Pair(this.$channel.getLeaguePath(), this.$channel.getLeagueName()));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
