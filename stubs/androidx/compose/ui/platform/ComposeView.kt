// Stand-in for Compose UI's ComposeView (not served here): a FrameLayout that holds the content,
// composes it when attached, recomposes on the main looper after any state write, and keeps the
// resulting plain node tree in `root`. It also routes keys to the focused node, runs the nodes'
// pointer inputs and hands them the pointer events it is given (press, move, release).
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionState
import androidx.compose.runtime.LocalEffectScope
import androidx.compose.runtime.LocalsMap
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusChangedElement
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterElement
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusableElement
import androidx.compose.ui.input.key.KeyElement
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputElement
import androidx.compose.ui.input.pointer.PointerInputHandlerElement
import androidx.compose.ui.input.pointer.PointerInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

val LocalContext = staticCompositionLocalOf<Context> { error("LocalContext not provided") }
val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("LocalConfiguration not provided") }
val LocalDensity = staticCompositionLocalOf<Density> { error("LocalDensity not provided") }
val LocalView = staticCompositionLocalOf<View> { error("LocalView not provided") }
val LocalFocusManager = staticCompositionLocalOf<androidx.compose.ui.focus.FocusManager> { error("LocalFocusManager not provided") }

/** There is no soft keyboard here: the controller shows and hides nothing. */
val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> {
    object : q2.o2_2 {
        override fun show() {}
        override fun hide() {}
    }
}

interface SoftwareKeyboardController {
    fun show()
    fun hide()
}

/** Which node holds the focus, kept across passes by its requester or its group path. */
class FocusOwner internal constructor(private val view: ComposeView) : u1.l_2 {
    private var requester: FocusRequester? = null
    private var path: String? = null

    val focusedNode: LayoutNode? get() = view.root.walk().firstOrNull { it.focused }

    fun focus(target: FocusRequester) {
        requester = target
        path = null
        apply(view.root)
    }

    fun focus(node: LayoutNode) {
        requester = node.elements<FocusRequesterElement>().firstOrNull()?.requester
        path = node.path
        apply(view.root)
    }

    /** The group paths of the focused node's focus-target ancestors, nearest first. */
    private var heldBy: List<String> = emptyList()

    /**
     * Marks the focused node in a new tree and tells the focus listeners what changed. On a new
     * pass ([left]) where the focused node is gone, the focus goes to its nearest ancestor that is
     * still there and can take it, as a focus target keeps the focus its removed child held.
     */
    internal fun apply(root: LayoutNode, left: Boolean = false) {
        val before = root.walk().filter { it.focused }.toSet()
        root.walk().forEach { it.focused = false }
        var target = requester?.let { r -> root.walk().firstOrNull { n -> n.elements<FocusRequesterElement>().any { it.requester === r } } }
            ?: path?.let { p -> root.walk().firstOrNull { it.path == p } }
        if (target == null && left) {
            target = heldBy.firstNotNullOfOrNull { p -> root.walk().firstOrNull { it.path == p } }
            if (target != null) {
                requester = target.elements<FocusRequesterElement>().firstOrNull()?.requester
                path = target.path
            }
        }
        target?.focused = true
        heldBy = target?.ancestors().orEmpty().drop(1).filter { n ->
            n.elements<FocusableElement>().any { it.enabled } || n.elements<FocusRequesterElement>().isNotEmpty()
        }.map { it.path }
        val chain = target?.ancestors().orEmpty().toSet()
        for (node in root.walk()) {
            val listeners = node.elements<FocusChangedElement>()
            if (listeners.isEmpty()) continue
            val had = before.any { b -> b === node || node in b.ancestors() }
            val has = node in chain
            if (had != has || (has && node.focused != (target === node))) {
                val state = FocusStateImpl(node === target, has)
                listeners.forEach { it.onChanged(state) }
            }
        }
    }

    /** FocusManager: forward directions move to the next focusable node, the others back. */
    override fun moveFocus(focusDirection: FocusDirection): Boolean =
        move(focusDirection == FocusDirection.Next || focusDirection == FocusDirection.Down || focusDirection == FocusDirection.Right)

    override fun clearFocus(force: Boolean) {
        requester = null
        path = null
        apply(view.root)
    }

    /** Moves the focus to the next or previous focusable node in tree order. */
    internal fun move(forward: Boolean): Boolean {
        val focusables = view.root.walk().filter { n ->
            n.elements<ClickElement>().any { it.enabled } || n.elements<FocusableElement>().any { it.enabled } ||
                n.elements<FocusRequesterElement>().isNotEmpty() || n.onValueChange != null
        }.toList()
        if (focusables.isEmpty()) return false
        val current = focusedNode?.ancestors()?.firstOrNull { it in focusables }
        val index = focusables.indexOf(current)
        val next = when {
            index < 0 -> focusables.first()
            forward -> focusables.getOrNull(index + 1)
            else -> focusables.getOrNull(index - 1)
        } ?: return false
        focus(next)
        return true
    }
}

open class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: (() -> Unit)? = null
    private val state = CompositionState()
    private var scope: CoroutineScope? = null
    private var observer: ObserverHandle? = null
    private var scheduled = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The node tree of the last pass. */
    var root = LayoutNode("Root")
        private set

    val focusOwner = FocusOwner(this)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    // The tree is not measured, but the view takes the room it is given, so that it can hold focus.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) recompose()
    }

    fun setParentCompositionContext(parent: Any?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = MainScope()
        // A write made while a pass runs on this thread belongs to that pass (rememberUpdatedState,
        // say) and asks for no new one.
        observer = Snapshot.registerGlobalWriteObserver {
            if (ComposerImpl.active == null || Looper.myLooper() != Looper.getMainLooper()) schedule()
        }
        requestFocus()
        recompose()
    }

    override fun onDetachedFromWindow() {
        observer?.dispose()
        observer = null
        pointerInputs.clear()
        state.dispose()
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun schedule() {
        if (scheduled) return
        scheduled = true
        mainHandler.post {
            scheduled = false
            if (isAttachedToWindow) recompose()
        }
    }

    /** Runs the content from the root and swaps the new tree in. */
    fun recompose() {
        val body = content ?: return
        val effectScope = scope ?: return
        val locals = LocalsMap().plus(
            arrayOf(
                LocalContext provides context,
                LocalConfiguration provides resources.configuration,
                LocalDensity provides Density(resources.displayMetrics.density, resources.configuration.fontScale),
                LocalView provides this,
                LocalFocusManager provides focusOwner,
                LocalEffectScope provides effectScope,
            ),
        )
        val newRoot = LayoutNode("Root")
        ComposerImpl.composePass(state, newRoot, locals, { s, r, l -> y0.g0_2(s, r, l) }, body)
        root = newRoot
        newRoot.walk().forEach { node ->
            node.elements<FocusRequesterElement>().forEach { it.requester.bind(this) }
        }
        focusOwner.apply(newRoot, left = true)
        startPointerInputs(newRoot, effectScope)
    }

    /** The running pointer inputs, by their node's group path and place on the modifier. */
    private val pointerInputs = HashMap<String, Pair<PointerInputSession, Job>>()

    /** Starts the pointer inputs new in this tree (or whose keys changed), and ends those gone. */
    private fun startPointerInputs(tree: LayoutNode, effectScope: CoroutineScope) {
        val seen = HashSet<String>()
        val metrics = resources.displayMetrics
        for (node in tree.walk()) {
            node.modifier.elements().filter { it is PointerInputElement || it is PointerInputHandlerElement }.forEachIndexed { i, element ->
                val id = node.path + "#" + i
                seen += id
                val keys = (element as? PointerInputElement)?.keys ?: (element as PointerInputHandlerElement).keys
                if (pointerInputs[id]?.first?.keys == keys) return@forEachIndexed
                pointerInputs.remove(id)?.second?.cancel()
                val session = PointerInputSession(keys, Density(metrics.density, resources.configuration.fontScale), metrics.widthPixels, metrics.heightPixels)
                // Immediate on the main thread: a delivered event runs each handler to its next wait
                // before the next handler sees it.
                val job = effectScope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) { session.run(element) }
                pointerInputs[id] = session to job
            }
        }
        pointerInputs.keys.filter { it !in seen }.forEach { pointerInputs.remove(it)?.second?.cancel() }
    }

    private var pointerTargets: List<PointerInputSession> = emptyList()
    private var pointerAt = Offset.Zero
    private var pointerDown = false
    private var pointerId = 0L

    /**
     * A pointer event at [at] (window pixels): a press starts a gesture on [target] (the node and its
     * ancestors take it, the innermost first), moves and the release go to the same handlers.
     */
    fun pointer(type: PointerEventType, at: Offset, target: LayoutNode? = null) {
        if (type == PointerEventType.Press) {
            pointerId++
            pointerAt = at
            val chain = (target ?: root).ancestors()
            pointerTargets = chain.flatMap { node ->
                node.modifier.elements().filter { it is PointerInputElement || it is PointerInputHandlerElement }.indices.reversed()
                    .mapNotNull { i -> pointerInputs[node.path + "#" + i]?.first }
            }
        }
        val pressed = type != PointerEventType.Release
        val change = PointerInputChange(pointerId, android.os.SystemClock.uptimeMillis(), at, pressed, pointerAt, pointerDown)
        pointerAt = at
        pointerDown = pressed
        val event = PointerEvent(listOf(change), type)
        pointerTargets.forEach { it.deliver(event) }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val focused = focusOwner.focusedNode
        val chain = (focused ?: root).ancestors()
        val wrapped = androidx.compose.ui.input.key.KeyEvent(event)
        for (node in chain.asReversed()) {
            if (node.elements<KeyElement>().any { it.preview && it.handler(wrapped) }) return true
        }
        for (node in chain) {
            if (node.elements<KeyElement>().any { !it.preview && it.handler(wrapped) }) return true
        }
        val code = event.keyCode
        if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            val click = focused?.ancestors()?.firstNotNullOfOrNull { n -> n.elements<ClickElement>().firstOrNull { it.enabled } }
            if (click != null) {
                if (event.action == KeyEvent.ACTION_UP) click.onClick()
                return true
            }
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (code) {
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_TAB -> if (focusOwner.move(true)) return true
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> if (focusOwner.move(false)) return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
