// Hand-renamed name of Compose UI's Offset (stand-in), packed as the real one (x's bits in the high
// half, y's in the low half).
package app.geometry

class Position(@JvmField val packed: Long)
