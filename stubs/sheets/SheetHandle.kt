// Hand-renamed name of material3's modal sheet state as its dismiss lambda closes it, referenced
// only from the c_2 lambda hub: a type to compile against, not run.
package sheets

abstract class SheetHandle {
    abstract fun close()
}
