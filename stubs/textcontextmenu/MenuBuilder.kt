// Hand-renamed name of Compose foundation's text context menu builder, as the g_2 lambda hub's
// menu kind 10 (which nothing starts) names it: a type to compile against.
package textcontextmenu

abstract class MenuBuilder {
    abstract val items: MutableList<Any?>
}
