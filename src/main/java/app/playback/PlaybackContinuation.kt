/*
 * Implements one suspend function object whose body is chosen by the integer kind fixed at
 * construction, so a single class serves as many unrelated coroutine blocks. The constructors only
 * store captured values in four untyped slots, and invoke casts those slots back to whatever its
 * branch expects, so the caller must pair each kind with matching slot contents. The branches
 * cover shared-flow collection, a session held in an AtomicReference, frame and recomposer loops,
 * a search debounce, radio station loading, catalog connection and image loading into produced
 * state. Kind 1 builds a kind 0 instance as its per-command action.
 */
package app.playback

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.catalog.CatalogViewModel
import app.catalog.HomeDestination
import app.images.ImageRequest
import app.loading.LoadState
import app.ui2.setFlag
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LoadResult
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.radio.RadioBrowserClient
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import q2.g3_2
import q2.h2_2
import ui.coroutines.u2_2
import ui.coroutines.w2_2
import y0.x1_2
import y0.y1_2

/**
 * One suspendable block per [kind]; the captured values sit in [extra], [first], [second] and [third].
 */
class PlaybackContinuation private constructor(
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Each branch of invoke reads only the slots its constructor filled; a slot no constructor
     * sets stays null.
     */
    private var extra: Any? = null
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null

    /**
     * Fills only second and third, for branches such as 5, 11 and the fallback branch that read
     * just those two slots.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind) {
        this.second = second
        this.third = third
    }

    /**
     * Used where first, second and third are read; kind 1 builds its kind 0 action this way with
     * upstream, the shared target and a Float.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fills all four slots; kinds 1, 4, 7, 9, 10 and 13 are the branches that read extra.
     */
    constructor(extra: Any?, first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.extra = extra
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 3: first builds the session value from the running scope, second holds the active
     * session across calls, and third is the block run with that value.
     */
    constructor(
        sessionFactory: (Any?) -> Any?,
        holder: AtomicReference<*>,
        session: suspend (Any?) -> Any?,
    ) : this(3) {
        this.first = sessionFactory
        this.second = holder
        this.third = session
    }

    /**
     * Fixes kind 6, with owner in second and the block forwarded to c7.f_2 in third.
     */
    constructor(owner: q0.q_2, block: suspend (Any?) -> Any?) : this(6) {
        this.second = owner
        this.third = block
    }

    /**
     * Fixes kind 8; only third is set, so every other slot stays null for that branch.
     */
    constructor(owner: w2_2) : this(8) {
        this.third = owner
    }

    /**
     * Dispatches on kind; input is the CoroutineScope, producer scope or command value in some
     * branches and is ignored in others.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val shared = second as b7.j0_2
                // The ordinal of input picks the action: 0 collects upstream into the shared
                // target, 1 does nothing, 2 resets the target to the Float from third, and any
                // other ordinal throws.
                when ((input as b7.b0_2).ordinal) {
                    0 -> (first as b7.e_2).collect(shared)
                    1 -> {}
                    2 -> {
                        val initial = third as Float
                        if ((initial as Any) === b7.z_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.g(initial)
                    }
                    else -> throw a5.c_2()
                }
                return Unit
            }

            1 -> {
                val upstream = first as b7.e_2
                val shared = second as b7.j0_2
                val started = extra as b7.g0_2
                // Three strategies by identity of started: b7.c0_2.a collects at once, b7.c0_2.b
                // waits for a first subscriber, and any other value maps the subscription count to
                // commands handled by a kind 0 action.
                if (started === b7.c0_2.a) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== b7.c0_2.b) {
                    val subscriptionCount = shared.f()
                    var overflow = a7.a_2.SUSPEND
                    val context = EmptyCoroutineContext
                    val transformed = c7.j_2(b7.e0_2(started, null), subscriptionCount, context, -2, overflow)
                    val commands = b7.z_2.d(b7.z_2.d(b7.h_2(transformed, b7.f0_2(2, null, 0))))
                    // The action gets the same upstream and shared target plus the Float in third,
                    // which command 2 uses as its reset value.
                    val action = PlaybackContinuation(upstream, shared, third as Float, 0)
                    var latest = c7.j_2(b7.k_2(action, null), commands, context, -2, overflow)
                    // Fuses a zero-capacity buffer into the operator before collecting it.
                    val operatorContext = latest.d
                    context.plus(operatorContext)
                    val operatorOverflow = latest.f
                    val operatorCapacity = latest.e
                    var capacity = 0
                    // With SUSPEND overflow the operator's own capacity is kept unless it is -3 or
                    // -2, in which case capacity stays 0; a capacity of 5 gives 5, and a sum that
                    // wraps negative is clamped to Int.MAX_VALUE.
                    if (overflow == a7.a_2.SUSPEND) {
                        if (operatorCapacity != -3 && operatorCapacity != -2) {
                            capacity = operatorCapacity + 0
                            if (capacity < 0) {
                                capacity = Int.MAX_VALUE
                            }
                        }
                        overflow = operatorOverflow
                    }
                    if (operatorContext != operatorContext || capacity != operatorCapacity || overflow != operatorOverflow) {
                        @Suppress("UNCHECKED_CAST")
                        latest = c7.j_2(latest.h as Function3<Any?, Any?, Any?, Any?>, latest.g, operatorContext, capacity, overflow)
                    }
                    latest.collect(c7.n_2.d)
                    return Unit
                }
                // Waits for the first subscriber before collecting upstream.
                b7.z_2.f(shared.f(), b7.q_2(2, null))
                upstream.collect(shared)
                return Unit
            }

            2 -> {
                y6.z_2.f(f0.a0_2(input as q2.q0_2, first, second, third, null, 2))
                throw a5.c_2()
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = second as AtomicReference<p1.r_2?>
                val scope = input as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val session = p1.r_2(scope.coroutineContext.job, (first as (Any?) -> Any?).invoke(scope))
                // The new session is published before the old one is touched, and the previous job
                // is cancelled and joined so its block has finished before this block starts.
                val previous = holder.getAndSet(session)
                if (previous != null) {
                    val previousJob = previous.a
                    previousJob.cancel(null)
                    previousJob.join()
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    return (third as suspend (Any?) -> Any?).invoke(session.b)
                } finally {
                    // Clears the holder only while it still holds this session, so a newer session
                    // installed by another call stays in place; the loop retries only while
                    // compareAndSet fails yet the holder still points here.
                    while (!holder.compareAndSet(session, null) && holder.get() === session) {
                    }
                }
            }

            4 -> {
                val state = first as q.c_2
                // Returns early when extra already equals state.e.value, so the update and
                // callback run only on an actual change.
                if (extra == state.e.value) {
                    return Unit
                }
                state.c(extra, (second as State<*>).value as q.j_2)
                @Suppress("UNCHECKED_CAST")
                val callback = (third as State<*>).value as ((Any?) -> Any?)?
                callback?.invoke(state.d())
                return Unit
            }

            5 -> {
                val scope = input as CoroutineScope
                // fraction starts at 1.0 and is shared with every frame callback built in the
                // loop, which never exits on its own.
                val fraction = Ref.FloatRef()
                fraction.element = 1.0f
                while (true) {
                    val onFrame = b0.w_2(second, third as q.c0_2, fraction, scope, 4)
                    if (coroutineContext[q2.y1_2.d] != null) {
                        throw ClassCastException()
                    }
                    y0.q_2.s(coroutineContext).a(onFrame)
                    // When fraction is 0.0 after a pass, the loop first collects the flow built
                    // from y0.q_2.G before handing over the next callback.
                    if (fraction.element == 0.0f) {
                        val snapshots = y0.q_2.G(androidx.media3.ui.compose.state.d_2(25, scope))
                        b7.z_2.f(snapshots, q.b0_2(2, null))
                    }
                }
            }

            6 -> {
                val owner = second as q0.q_2
                val mutex = owner.e
                mutex.e()
                val classifier: TextClassifier?
                try {
                    val current = owner.f
                    // owner.f is reused only while it is non-null and not destroyed; otherwise
                    // y6.z_2.B is called with 300L, and owner.e.g(null) in finally runs even if
                    // that call throws.
                    classifier = if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        y6.z_2.B(300L, s.f_2(owner, null, 2)) as TextClassifier?
                    }
                } finally {
                    mutex.g(null)
                }
                // classifier may be null here when the fallback returned null, and it is passed on
                // as it is.
                return y6.z_2.B(200L, c7.f_2(classifier, third, null))
            }

            7 -> {
                val observer = third as g3_2
                val lifecycleOwner = second as androidx.lifecycle.u_2
                val recomposer = first as y1_2
                val pausableClock = (extra as Ref.ObjectRef<*>).element as h2_2?
                if (pausableClock != null) {
                    pausableClock.e = y6.z_2.a(recomposer.x)
                }
                try {
                    val runner = x1_2(recomposer, null)
                    val frameClock = y0.q_2.s(coroutineContext)
                    withContext(recomposer.a_3, f0.a0_2(recomposer, runner, frameClock, null, 9))
                } finally {
                    // Being in finally, this call on the observer happens even when the
                    // withContext block is cancelled or throws.
                    lifecycleOwner.g().b(observer)
                }
                return Unit
            }

            8 -> {
                val owner = third as w2_2
                val scope = input as CoroutineScope
                try {
                    // Repeats w2_2.c with owner.a and the next update from owner.f.o() until the
                    // scope is cancelled; owner.g is reset to null on every exit path.
                    while (scope.coroutineContext.isActive) {
                        val target = owner.a
                        val update = owner.f.o() as u2_2
                        w2_2.c(owner, target, update)
                    }
                } finally {
                    owner.g = null
                }
                return Unit
            }

            9 -> {
                // After a 520 ms delay the action in extra fires only if first and second are both
                // true and shown is false; shown is set first, so with true, true, false the
                // action runs once and a later run sees shown true and skips it.
                delay(520L)
                @Suppress("UNCHECKED_CAST")
                val shown = third as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                if ((first as State<Boolean>).value && (second as State<Boolean>).value && !shown.value) {
                    shown.value = true
                    @Suppress("UNCHECKED_CAST")
                    (extra as () -> Any?).invoke()
                }
                return Unit
            }

            10 -> {
                // The Rect is rebuilt as m3.k_2 from its four edges, passed with extra and the
                // session to w2.d_2.a, and the converted result goes back to the Consumer.
                val bounds = second as Rect
                val captured = w2.d_2.a(
                    extra as w2.d_2,
                    first as ScrollCaptureSession,
                    m3.k_2(bounds.left, bounds.top, bounds.right, bounds.bottom),
                ) as m3.k_2
                @Suppress("UNCHECKED_CAST")
                (third as Consumer<Rect>).accept(w1.c0_2.v(captured))
                return Unit
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val stations = third as MutableState<List<*>>
                val client = second as RadioBrowserClient
                // An exception from featured(), or a result that is not a List, yields an empty
                // list, so the state is assigned either way.
                stations.value = runCatching { client.featured() as List<*> }.getOrDefault(emptyList<Any?>())
                return Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val debounced = second as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val query = first as State<String>
                val term = query.value.trim()
                // Terms shorter than two characters after trimming clear the debounced value at
                // once; " a " trims to "a" and clears it, while "ab" waits 300 ms.
                if (term.length < 2) {
                    debounced.value = ""
                    return Unit
                }
                delay(300L)
                // Only applies the term if the query did not change during the debounce.
                if (query.value.trim() == term) {
                    debounced.value = term
                    @Suppress("UNCHECKED_CAST")
                    setFlag(third as MutableState<Boolean>, false)
                }
                return Unit
            }

            13 -> {
                val source = first as SourceConfig
                val viewModel = extra as CatalogViewModel
                val repository = viewModel.repository
                @Suppress("UNCHECKED_CAST")
                val error = third as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val loading = second as MutableState<Boolean>
                // loading is raised and any earlier error cleared before the load, and loading is
                // lowered after either outcome below.
                loading.value = true
                error.value = null
                val result = repository.loadCatalog(source, true) as LoadResult
                // A non-null catalog counts as success: the source is saved, failover is
                // configured with its server and the backup list, connected is set, the cache is
                // cleared and navigation goes to HOME before refresh.
                if (result.catalog != null) {
                    repository.saveSource(source)
                    HostFailoverEngine.configure(source.server, AstraEnginePrefs.backupServerList())
                    viewModel.connected.value = true
                    viewModel.cache.clear()
                    viewModel.navigate(HomeDestination.HOME)
                    viewModel.refresh()
                } else {
                    // A null error from the result falls back to a fixed message so the field
                    // never stays empty after a failure.
                    error.value = result.error ?: "N\u00e3o foi poss\u00edvel conectar."
                }
                loading.value = false
                return Unit
            }

            else -> {
                val request = second as ImageRequest
                @Suppress("UNCHECKED_CAST")
                val producer = input as ProduceStateScope<Any?>
                // Any kind outside 0 to 13 lands here; a request without a source yields
                // LoadState.Empty without any IO, otherwise the block run on Dispatchers.IO
                // supplies the produced value.
                if (request.source == null) {
                    producer.value = LoadState.Empty
                    return Unit
                }
                producer.value = withContext(Dispatchers.IO, o0.f_2(third as Context, request, null, 2))
                return Unit
            }
        }
    }
}
