// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package v1

class b_2(val packed: Long)

/** Rect(left, top, right, bottom) */
class c_2(val left: Float, val top: Float, val right: Float, val bottom: Float)
