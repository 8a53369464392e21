// Hand-renamed name of kotlin.Unit (served for real).
package core

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
