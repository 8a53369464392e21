// Optimiser name of Compose UI's IntRect (left, top, right, bottom).
package m3

data class k_2(val a: Int, val b: Int, val c: Int, val d: Int)
