// Optimiser-named lambda class filed in Coil's OkHttp package: a merged lambda whose kind 5 is the
// next-episode card's play click (NextEpisodeOverlay), which calls the card's onPlay. Called kinds only.
package coil3.network.okhttp

class a_2(private val action: o6.a_2, private val kind: Int) : o6.a_2 {
    override fun invoke(): Any? {
        check(kind == 5) { "kind $kind not built" }
        action.invoke()
        return Unit
    }
}
