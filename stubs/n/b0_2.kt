// Optimiser name of a merged class of outlined helpers (stand-in): x and y are string concatenation; B, F
// end a node's emission (key hash, deferred setter, modifier); I checks the applier; L is a Column
// child's outlined Modifier.weight(1f).
package n

object b0_2 {
    /** Whether an animation spec has finished at the play time (compile only: only SportsUiLambda kind 4 calls it). */
    @JvmStatic fun b(spec: q.a0_2.Spec, playTime: Long): Boolean = androidx.compose.runtime.unsupportedInternal()

    @JvmStatic fun x(first: String?, second: Any?): String = first + second
    @JvmStatic fun y(first: String?, second: String?, third: String?): String = first + second + third

    /** Sets the compound key hash and applies the deferred setter. */
    @JvmStatic
    fun B(keyHash: Int, composer: Any?, setKeyHash: o6.e_2, composer2: Any?, apply: o6.e_2) {
        y0.q_2.F(keyHash, setKeyHash, composer)
        y0.q_2.B(composer2, apply)
    }

    /** B, then sets the modifier: the tail of a node's emission. */
    @JvmStatic
    fun F(composer: Any?, keyHash: Int, composer2: Any?, composer3: Any?, modifier: p1.p_2) {
        y0.q_2.F(keyHash, p2.f_2.f, composer)
        y0.q_2.B(composer2, p2.f_2.g)
        y0.q_2.F(modifier, p2.f_2.c, composer3)
    }

    /** Whether the applier is the UI tree's: here it always is. */
    @JvmStatic fun I(applier: Any?): Boolean = true

    @JvmStatic fun L(modifier: p1.p_2): p1.p_2 = modifier.then(y.g0_2(1f, true)) as p1.p_2
}
