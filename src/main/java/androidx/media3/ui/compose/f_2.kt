/*
 * Third (Any?) -> Any? type in this set, wrapping one delegate function. The kind decides whether
 * the argument goes to a static helper together with the delegate, or is converted first and then
 * handed to the delegate. The branches cover HTTP response handling, opening a state snapshot,
 * gesture node lookup and focus reporting.
 */
package androidx.media3.ui.compose

import android.content.Context
import com.cyratra.tv.data.HttpJsonArrayClient
import com.cyratra.tv.data.HttpStreamClient
import com.cyratra.tv.data.NetworkClientsKt
import focus.FocusStatus
import focus.FocusStatusImpl
import input.GestureNode
import node.TraversableNode
import okhttp3.Response
import snapshots.IdSet
import snapshots.SnapshotGlobals
import snapshots.StateSnapshot

/**
 * Single-argument lambdas that wrap another function, [delegate]; [kind] selects which body runs.
 */
class f_2(
    val delegate: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> PlayerSurfaceKt.c(delegate, o as Context)
            1 -> HttpJsonArrayClient.handleResponse(delegate, o as Response)
            2 -> HttpStreamClient.handleResponse(delegate, o as Response)
            3 -> NetworkClientsKt.handleResponse(delegate, o as Response)
            4 -> {
                // The delegate must return a StateSnapshot. Updating openIds inside the lock keeps
                // the read-and-replace of the shared id set from losing another thread's
                // concurrent update.
                val snapshot = delegate.invoke(o as IdSet?) as StateSnapshot
                // Register the new snapshot id as open.
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.openIds = SnapshotGlobals.openIds.plusId(snapshot.snapshotId())
                }
                snapshot
            }
            5 -> delegate.invoke(o as Long)
            6 -> {
                // Any node that is not a GestureNode, including null, throws. The delegate's
                // result for the node's target must be a Boolean.
                val node = o as TraversableNode?
                if (node !is GestureNode) {
                    throw IllegalStateException("Node is not a GestureNode instance")
                }
                delegate.invoke(node.target) as Boolean
            }
            else -> {
                val status = o as FocusStatus
                // The delegate receives only the focused flag, and its result is dropped in favour
                // of Unit.
                delegate.invoke((status as FocusStatusImpl).isFocused())
                Unit
            }
        }
    }
}
