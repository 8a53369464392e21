package ui.coroutines

import kotlinx.coroutines.CoroutineScope

internal class ScrollOffsetContinuation(
    private val owner: ScrollOwner,
    private val x: Float,
    private val y: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both coordinates packed into one long: x in the high bits, y in the low bits.
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        OffsetOps.applyOffset(owner.scrollHost, packed)
    }
}
