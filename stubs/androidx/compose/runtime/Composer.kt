// Stand-in for the Jetpack Compose runtime's composer (not served here). No compiler plugin:
// clean @Composable functions are plain functions that reach the composer through
// `currentComposer`; lowered code receives the same object as its `composer` argument.
// Every pass runs the content from the root, always inserting, and builds a new node tree.
// Groups keep a key path; remembered slots live across passes, keyed by that path and the order
// inside the group (lowered code) or by the call stack (clean code); `changed` compares with the
// slot as the real runtime does; `shouldExecute` is always true.
// Decompiled callers reach this class under its real name and under optimiser names (y0.g0_2 and
// others, subclasses of it) with the optimiser's member names, so those members live here too.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY,
)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

@Retention(AnnotationRetention.BINARY) annotation class Stable
@Retention(AnnotationRetention.BINARY) annotation class Immutable
@Retention(AnnotationRetention.BINARY) annotation class ReadOnlyComposable
@Retention(AnnotationRetention.BINARY) annotation class NonRestartableComposable

/** The remember hooks of the real runtime: told when a slot is added to or dropped from a pass. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

interface Composer {
    val inserting: Boolean
    val skipping: Boolean
    val compoundKeyHash: Int
    val currentCompositeKeyHashCode: Long
    val currentCompositionLocalMap: CompositionLocalMap
    val recomposeScope: RecomposeScope?

    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startDefaults()
    fun endDefaults()
    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun skipToGroupEnd()
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changedInstance(value: Any?): Boolean
    fun <T> consume(key: CompositionLocal<T>): T

    companion object {
        val Empty: Any = y0.c_2.EMPTY
    }
}

val currentComposer: Composer
    get() = ComposerImpl.active ?: error("Composable called outside a composition")

/** What a ComposeView keeps across passes: the slots, the focus and the effects to run. */
class CompositionState {
    internal val slots = HashMap<String, Any?>()
    internal val seen = HashSet<String>()
    internal val pendingRemembered = ArrayList<RememberObserver>()
    internal val sideEffects = ArrayList<() -> Unit>()

    /** Drops the slots that a pass did not visit, telling their observers. */
    internal fun finishPass() {
        val dropped = slots.keys.filter { it !in seen }
        for (key in dropped) (slots.remove(key) as? RememberObserver)?.onForgotten()
        seen.clear()
        val remembered = ArrayList(pendingRemembered)
        pendingRemembered.clear()
        remembered.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects)
        sideEffects.clear()
        effects.forEach { it() }
    }

    /** Forgets every slot, when the view goes away. */
    fun dispose() {
        val all = ArrayList(slots.values)
        slots.clear()
        all.forEach { (it as? RememberObserver)?.onForgotten() }
    }
}

open class ComposerImpl(
    val state: CompositionState,
    val root: LayoutNode,
    rootLocals: LocalsMap,
) : Composer, y0.k_2 {

    private class Group(val path: String, var locals: LocalsMap) {
        var slotCursor = 0
        val childCount = HashMap<Int, Int>()
        val stackCount = HashMap<Int, Int>()
        var nodeMark = false
    }

    private val groups = ArrayList<Group>()
    private val nodes = ArrayList<LayoutNode>()
    private var pendingNode = false
    private var currentSlot: String? = null
    private var keyHash = 0L

    /** `inserting`, under the field name lowered code reads. */
    @JvmField var S: Boolean = true

    /** The compound key hash, under the field name lowered code reads. */
    @JvmField var T: Long = 0L

    init {
        groups += Group("", rootLocals)
        nodes += root
    }

    /** Keeps the fields that callers read under other names equal to the core's values. */
    protected open fun syncFields() {
        T = keyHash
    }

    override val inserting: Boolean get() = true
    override val skipping: Boolean get() = false
    override val compoundKeyHash: Int get() = (keyHash xor (keyHash ushr 32)).toInt()
    override val currentCompositeKeyHashCode: Long get() = keyHash
    override val currentCompositionLocalMap: CompositionLocalMap get() = groups.last().locals
    override val recomposeScope: RecomposeScope? get() = scope

    private val scope = y0.t1_2()

    // ---- groups ----

    fun startGroup(key: Int, dataKey: Any? = null) {
        val parent = groups.last()
        val id = if (dataKey != null) 31 * key + dataKey.hashCode() else key
        val n = parent.childCount.getOrDefault(id, 0)
        parent.childCount[id] = n + 1
        val label = if (dataKey != null) "$key:$dataKey" else key.toString()
        groups += Group("${parent.path}/$label#$n", parent.locals)
        keyHash = groups.last().path.hashCode().toLong() * 0x9E3779B1L xor key.toLong()
        syncFields()
    }

    fun endGroup() {
        check(groups.size > 1) { "endGroup without a group" }
        val group = groups.removeAt(groups.size - 1)
        if (group.nodeMark) closeNode()
        val path = groups.last().path
        keyHash = if (groups.size == 1) 0L else path.hashCode().toLong() * 0x9E3779B1L
        syncFields()
    }

    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun endReplaceGroup() = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key)
    override fun endReplaceableGroup() = endGroup()
    override fun startRestartGroup(key: Int): Composer = also { startGroup(key) }
    override fun endRestartGroup(): ScopeUpdateScope? = scope.also { endGroup() }
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()
    override fun startDefaults() = startGroup(-127)
    override fun endDefaults() = endGroup()
    override fun skipToGroupEnd() {}
    override fun shouldExecute(parametersChanged: Boolean, flags: Int) = true

    /** The lowered `end(isNode)`: closes a node group or a plain group. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endGroup()

    // ---- the optimiser's names for the members above ----

    fun U(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)
    fun X() = skipToGroupEnd()
    fun d0(key: Int) = startReplaceGroup(key)
    fun e0(key: Int) = startRestartGroup(key)
    fun q(isNode: Boolean) = end(isNode)
    fun u(): y0.t1_2? = scope.also { endGroup() }
    fun R(): Any? = rememberedValue()
    fun n0(value: Any?) = updateRememberedValue(value)
    fun h(value: Any?) = changed(value)
    fun j(value: Any?) = changedInstance(value)
    fun m(): y0.o1_2 = currentCompositionLocalMap as y0.o1_2
    fun g0() = startReusableNode()
    fun l(factory: Any?) = createNode { (factory as () -> Any?)() }
    fun q0(): Unit = useNode()
    fun b0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun <T> a(key: CompositionLocal<T>): T = consume(key)

    // ---- nodes ----

    override fun startNode() {
        startGroup(125)
        groups.last().nodeMark = true
        pendingNode = true
    }

    override fun startReusableNode() = startNode()

    override fun <T> createNode(factory: () -> T) {
        check(pendingNode) { "createNode outside startNode" }
        pendingNode = false
        val node = factory() as LayoutNode
        nodes.last().children += node
        nodes += node
    }

    override fun useNode(): Unit = error("the stand-in composer always inserts")

    override fun endNode() = endGroup()

    private fun closeNode() {
        check(nodes.size > 1) { "endNode without a node" }
        nodes.removeAt(nodes.size - 1)
    }

    /** The node created last and not yet closed: node updaters apply to it. */
    val currentNode: LayoutNode get() = nodes.last()

    /** Emits a node of [kind] with [content] inside it; what the stand-in layouts call. */
    fun emit(kind: String, modifier: androidx.compose.ui.Modifier, text: String? = null, content: () -> Unit = {}): LayoutNode {
        startNode()
        createNode { LayoutNode(kind) }
        val node = currentNode
        node.modifier = modifier
        node.text = text
        node.path = groups.last().path
        content()
        endNode()
        return node
    }

    fun <T> apply(value: T, block: LayoutNode.(T) -> Unit) = currentNode.block(value)

    // ---- slots ----

    private fun nextSlotKey(): String {
        val group = groups.last()
        return "${group.path}@${group.slotCursor++}"
    }

    override fun rememberedValue(): Any? {
        val key = nextSlotKey()
        currentSlot = key
        state.seen += key
        return if (key in state.slots) state.slots[key] else Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val key = currentSlot ?: nextSlotKey().also { state.seen += it }
        val old = state.slots.put(key, value)
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.let { state.pendingRemembered += it }
        }
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != Composer.Empty && old == value) return false
        updateRememberedValue(value)
        return true
    }

    override fun changed(value: Boolean) = changed(value as Any?)
    override fun changed(value: Int) = changed(value as Any?)
    override fun changed(value: Long) = changed(value as Any?)
    override fun changed(value: Float) = changed(value as Any?)
    override fun changed(value: Double) = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== Composer.Empty && old === value) return false
        updateRememberedValue(value)
        return true
    }

    /**
     * Slot for clean Kotlin code, which has no groups of its own: keyed by the current group and
     * the call stack (each frame's class, method and line), then by its order among equal keys.
     */
    fun stackSlot(): Pair<String, Boolean> {
        val group = groups.last()
        var hash = 17
        StackWalker.getInstance().walk { frames ->
            frames.skip(1).takeWhile { it.methodName != "composePass" }.forEach {
                hash = 31 * (31 * hash + it.className.hashCode()) + it.lineNumber
            }
        }
        val n = group.stackCount.getOrDefault(hash, 0)
        group.stackCount[hash] = n + 1
        val key = "${group.path}|$hash#$n"
        state.seen += key
        return key to (key in state.slots)
    }

    fun readSlot(key: String): Any? = state.slots[key]

    fun writeSlot(key: String, value: Any?) {
        val old = state.slots.put(key, value)
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.let { state.pendingRemembered += it }
        }
    }

    fun sideEffect(effect: () -> Unit) {
        state.sideEffects += effect
    }

    // ---- composition locals ----

    override fun <T> consume(key: CompositionLocal<T>): T = groups.last().locals.read(key)

    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        startGroup(201)
        groups.last().locals = groups.last().locals.plus(values)
        content()
        endGroup()
    }

    companion object {
        @JvmStatic
        var active: ComposerImpl? = null
            internal set

        /** Runs one pass of [content] into [root]; the caller then swaps the tree in. */
        fun composePass(state: CompositionState, root: LayoutNode, locals: LocalsMap, factory: (CompositionState, LayoutNode, LocalsMap) -> ComposerImpl, content: () -> Unit) {
            val composer = factory(state, root, locals)
            val previous = active
            active = composer
            try {
                content()
            } finally {
                active = previous
            }
            check(composer.groups.size == 1) { "unbalanced groups: ${composer.groups.map { it.path }}" }
            state.finishPass()
        }
    }

    // ---- more of the optimiser's names ----

    /** The applier, as lowered code reads it: there is none to check here. */
    @JvmField val a_3: androidx.recyclerview.widget.d_2? = null

    fun i(value: Boolean) = changed(value)
    fun f(value: Int) = changed(value)
    fun e(value: Float) = changed(value)
    fun g(value: Long) = changed(value)
    fun d(value: Double) = changed(value)

    /** Ends the node being emitted. */
    fun s() = end(true)

    /** Ends the replace group a d0 opened. */
    fun t() = end(false)
}

/** Remembers [calculation]'s result across passes. */
inline fun <T> remember(crossinline calculation: () -> T): T = rememberKeyed(emptyArray()) { calculation() }

inline fun <T> remember(key1: Any?, crossinline calculation: () -> T): T =
    rememberKeyed(arrayOf(key1)) { calculation() }

inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2)) { calculation() }

inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, crossinline calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2, key3)) { calculation() }

inline fun <T> remember(vararg keys: Any?, crossinline calculation: () -> T): T =
    rememberKeyed(keys) { calculation() }

private class Remembered(val keys: List<Any?>, val value: Any?) : RememberObserver {
    override fun onRemembered() { (value as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (value as? RememberObserver)?.onForgotten() }
}

@PublishedApi
internal fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer as ComposerImpl
    val (slot, present) = composer.stackSlot()
    val held = composer.readSlot(slot) as Remembered?
    val keyList = keys.toList()
    if (present && held != null && held.keys == keyList) {
        @Suppress("UNCHECKED_CAST")
        return held.value as T
    }
    val value = calculation()
    composer.writeSlot(slot, Remembered(keyList, value))
    return value
}

/** Groups [block] under [keys], so that its slots follow the keys rather than the position. */
inline fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer as ComposerImpl
    composer.startGroup(-1, keys.toList())
    try {
        return block()
    } finally {
        composer.endGroup()
    }
}
