/*
 * Keeps a lock-guarded registry of player controllers plus a single handoff slot that pairs a
 * media id with a controller. Controllers register and unregister themselves. prepareHandoff fills
 * the slot and marks the controller as handed off, and consumeHandoff empties the slot once for
 * the matching id. makeExclusive pauses every other registered controller that is not handed off,
 * while lifecycle events and releaseAll reach all registered controllers. Controller lists are
 * copied under the lock, and most controller callbacks run after the lock is released.
 */
package com.cyratra.tv.player

import java.util.Collections
import java.util.WeakHashMap

/**
 * Tracks live player controllers, keeps at most one of them actively playing and holds
 * a controller handed off for a given media id.
 */
object LunaPlaybackRegistry {
    private val controllers = linkedSetOf<LunaPlayerController>()
    /** Controllers that were handed off; held weakly so they can still be collected. */
    private val handedOffControllers = Collections.newSetFromMap(WeakHashMap<LunaPlayerController, Boolean>())
    /**
     * The slot holds one pair only; a later prepareHandoff overwrites it, while the earlier
     * controller stays in the handed-off set.
     */
    private var handoffMediaId: String? = null
    private var handoffController: LunaPlayerController? = null

    @Synchronized
    internal fun register(controller: LunaPlayerController) {
        controllers.add(controller)
    }

    @Synchronized
    internal fun unregister(controller: LunaPlayerController) {
        controllers.remove(controller)
        handedOffControllers.remove(controller)
    }

    @Synchronized
    fun prepareHandoff(mediaId: String, controller: LunaPlayerController) {
        handoffMediaId = mediaId
        handoffController = controller
        handedOffControllers.add(controller)
    }

    @Synchronized
    fun consumeHandoff(mediaId: String): LunaPlayerController? {
        // A different id leaves the slot intact; a matching id clears it even when the stored
        // controller is already released, and then null is returned.
        if (handoffMediaId != mediaId) return null
        val controller = handoffController ?: return null
        handoffMediaId = null
        handoffController = null
        return controller.takeIf { !it.isReleased }
    }

    @Synchronized
    fun isHandedOff(controller: LunaPlayerController): Boolean =
        controller in handedOffControllers || controller === handoffController

    internal fun makeExclusive(active: LunaPlayerController) {
        val others = synchronized(this) {
            controllers.filter { it !== active && it !== handoffController && it !in handedOffControllers }
                .toList()
        }
        others.forEach { it.pauseBecauseAnotherPlayerStarted() }
    }

    fun onAppBackgrounded() {
        synchronized(this) { controllers.toList() }.forEach { it.onAppBackgrounded() }
    }

    fun onAppForegrounded() {
        synchronized(this) { controllers.toList() }.forEach { it.onAppForegrounded() }
    }

    @Synchronized
    fun clearHandoff() {
        handoffController = null
        handoffMediaId = null
        handedOffControllers.clear()
    }

    @Synchronized
    fun releaseHandedOff(controller: LunaPlayerController) {
        handedOffControllers.remove(controller)
        if (handoffController === controller) {
            handoffController = null
            handoffMediaId = null
        }
        controller.release()
    }

    fun releaseAll() {
        val snapshot: List<LunaPlayerController>
        synchronized(this) {
            snapshot = controllers.toList()
            controllers.clear()
            // Handed-off marks are dropped as well, and the copied controllers get
            // releaseFromRegistry only after the lock is left.
            clearHandoff()
        }
        snapshot.forEach { it.releaseFromRegistry() }
    }
}
