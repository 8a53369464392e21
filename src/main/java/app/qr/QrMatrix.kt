package app.qr

import kotlin.math.abs
import kotlin.math.max

/**
 * A QR Code symbol being built (ISO/IEC 18004): the module grid, which modules belong to function
 * patterns, and the function patterns and masks the builder asks for. Grids are indexed [y][x].
 * The format information is written for error correction level M, the level of the builder's
 * codeword tables.
 */
class QrMatrix(size: Int) {
    var size: Int = size
    var modules: Array<BooleanArray> = Array(size) { BooleanArray(size) }
    var isFunction: Array<BooleanArray> = Array(size) { BooleanArray(size) }

    /** Sets a module and marks it as a function module, which data placement and masks skip. */
    fun setFunctionModule(x: Int, y: Int, dark: Boolean) {
        modules[y][x] = dark
        isFunction[y][x] = true
    }

    /**
     * The 7x7 finder pattern centred at (cx, cy): a dark 3x3 core, a light ring, a dark ring, then
     * the light separator around it. Modules that would fall outside the symbol are skipped.
     */
    fun drawFinderPattern(cx: Int, cy: Int) {
        for (dy in -4..4) {
            for (dx in -4..4) {
                val x = cx + dx
                val y = cy + dy
                if (x in 0 until size && y in 0 until size) {
                    val ring = max(abs(dx), abs(dy))
                    setFunctionModule(x, y, ring != 2 && ring != 4)
                }
            }
        }
    }

    /**
     * Writes the 15 format bits for level M and [mask] in both copies, and the dark module. The
     * five data bits get a BCH(15,5) remainder and are XORed with 0x5412; bit 14 is the most
     * significant.
     */
    fun drawFormatBits(mask: Int) {
        val data = (LEVEL_M shl 3) or mask
        var remainder = data
        for (i in 0 until 10) {
            remainder = (remainder shl 1) xor ((remainder ushr 9) * 0x537)
        }
        val bits = ((data shl 10) or remainder) xor 0x5412
        // First copy, around the top-left finder: down column 8, skipping the timing row, then
        // leftwards along row 8, skipping the timing column.
        for (i in 0..5) setFunctionModule(8, i, bit(bits, i))
        setFunctionModule(8, 7, bit(bits, 6))
        setFunctionModule(8, 8, bit(bits, 7))
        setFunctionModule(7, 8, bit(bits, 8))
        for (i in 9..14) setFunctionModule(14 - i, 8, bit(bits, i))
        // Second copy: bits 0-7 along row 8 under the top-right finder, bits 8-14 down column 8
        // beside the bottom-left finder.
        for (i in 0..7) setFunctionModule(size - 1 - i, 8, bit(bits, i))
        for (i in 8..14) setFunctionModule(8, size - 15 + i, bit(bits, i))
        setFunctionModule(8, size - 8, true)
    }

    /** Inverts every non-function module where data mask [mask] (0 to 7) holds; applying it twice undoes it. */
    fun applyMask(mask: Int) {
        for (y in 0 until size) {
            for (x in 0 until size) {
                val invert = when (mask) {
                    0 -> (x + y) % 2 == 0
                    1 -> y % 2 == 0
                    2 -> x % 3 == 0
                    3 -> (x + y) % 3 == 0
                    4 -> (y / 2 + x / 3) % 2 == 0
                    5 -> x * y % 2 + x * y % 3 == 0
                    6 -> (x * y % 2 + x * y % 3) % 2 == 0
                    7 -> ((x + y) % 2 + x * y % 3) % 2 == 0
                    else -> throw IllegalArgumentException("mask $mask")
                }
                if (invert && !isFunction[y][x]) {
                    modules[y][x] = !modules[y][x]
                }
            }
        }
    }

    private fun bit(value: Int, index: Int) = (value ushr index) and 1 != 0

    private companion object {
        /** Level M's two format bits (L is 01, M 00, Q 11, H 10). */
        const val LEVEL_M = 0
    }
}
