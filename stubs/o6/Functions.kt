// Optimiser names of Kotlin's function types (served for real): thin interfaces over
// kotlin.jvm.functions, so that an object made under either name passes as a Kotlin function.
// g_2 (Function4) names its method c; invoke hands on to it.
package o6

interface a_2 : Function0<Any?>

interface c_2 : Function1<Any?, Any?>

interface e_2 : Function2<Any?, Any?, Any?>

interface f_2 : Function3<Any?, Any?, Any?, Any?>

interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = c(p1, p2, p3, p4)
}
