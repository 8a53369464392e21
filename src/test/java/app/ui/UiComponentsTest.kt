package app.ui

import app.qr.QrMatrix
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shared composables' rules: the QR symbol's format information and finder patterns. */
class UiComponentsTest {

    @Test
    fun formatInformationAndFindersReadBackForEveryMask() {
        // Version 3 (29 modules) is the one that holds the donation link at level M.
        val size = 29
        val finders = listOf(3 to 3, size - 4 to 3, 3 to size - 4)
        for (mask in 0 until 8) {
            val qr = QrMatrix(size)
            finders.forEach { (x, y) -> qr.drawFinderPattern(x, y) }
            qr.drawFormatBits(mask)
            qr.applyMask(mask)
            val m = qr.modules
            fun read(cells: List<Pair<Int, Int>>) = cells.foldIndexed(0) { i, v, (x, y) -> if (m[y][x]) v or (1 shl i) else v }
            val first = read((0..5).map { 8 to it } + listOf(8 to 7, 8 to 8, 7 to 8) + (9..14).map { 14 - it to 8 })
            val second = read((0..7).map { size - 1 - it to 8 } + (8..14).map { 8 to size - 15 + it })
            assertEquals(first, second)
            // A reader unmasks with 0x5412, finds a BCH(15,5) codeword, and reads level M (00) and the mask.
            val word = first xor 0x5412
            var rem = word
            for (bit in 14 downTo 10) if (rem and (1 shl bit) != 0) rem = rem xor (0x537 shl (bit - 10))
            assertEquals(0, rem)
            assertEquals(mask, word ushr 10)
            assertTrue(m[size - 8][8])
            // A finder in each of three corners (dark but for ring 2), each with a light separator.
            for ((cx, cy) in finders) {
                for (dy in -3..3) for (dx in -3..3) assertEquals(maxOf(abs(dx), abs(dy)) != 2, m[cy + dy][cx + dx])
            }
            assertTrue(!m[7][0] && !m[0][7] && !m[7][size - 1] && !m[size - 8][0])
        }
    }
}
