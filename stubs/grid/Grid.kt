// Hand-renamed names of Compose foundation's lazy-grid internals (the line provider, the slots,
// the measured-item provider, an item's span), referenced only from the c_2 lambda hub: types to
// compile against, not run.
package grid

abstract class GridLine {
    abstract val firstIndex: Int
    abstract val spans: List<Any?>
}

abstract class GridLineProvider {
    abstract val slotCount: Int
    abstract fun lineOf(lineIndex: Int): GridLine
    abstract fun spanOf(itemIndex: Int): Int
}

abstract class GridSlots {
    abstract val lineProvider: GridLineProvider
    abstract fun constraintsFor(startSlot: Int, span: Int): Long
}

abstract class GridItemProvider {
    abstract val spacing: Int
    abstract fun measure(index: Int, line: Int, span: Int, constraints: Long, spacing: Int): Any?
}

abstract class GridSpan {
    abstract val packedSpan: Long
}
