// Optimiser name of Compose foundation-layout's PaddingValuesImpl (stand-in): the four paddings a
// lazy list's content gets; nothing is laid out here.
package y

class p0_2(val start: Float, val top: Float, val end: Float, val bottom: Float)
