// Hand-renamed name of Compose UI's Shadow, as the g_2 lambda hub's text drawing kind 3 (which
// nothing starts) names it: a type to compile against.
package graphics

class Shadow private constructor() {
    companion object {
        @JvmField val NONE = Shadow()
    }
}
