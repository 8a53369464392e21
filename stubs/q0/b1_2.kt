// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package q0

object b1_2 {
    @JvmField val `$SwitchMap$f0$k0_2` = IntArray(3)
}
