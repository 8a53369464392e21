/*
 * Bundles five unrelated callbacks behind one two-argument function. Each public constructor
 * stores a branch number and five captured values, and invoke dispatches on that number. Branches
 * 0, 2 and 4 compose UI: a box that observes a modifier and draws content plus an overlay, a
 * second-channel picker panel, and a channel-choice dialog for a sports event. Branch 1 forwards
 * to Animations.animate. Branch 3 is a drag handler that changes window brightness on the left
 * half and a stream's volume on the right, writing a label and an icon into two MutableState
 * values. Composable branches expect a Composer and Int changed flags; branch 3 expects a
 * PointerChange and a Float delta.
 */
package app.sports.ui2

import android.app.Activity
import android.media.AudioManager
import android.view.Window
import android.view.WindowManager
import androidx.media3.ui.compose.StateUpdater
import app.actions.ClickAction
import app.actions.PathBuilder
import app.animation.AnimationCallback
import app.animation.AnimationHost
import app.animation.AnimationSpec
import app.animation.Animations
import app.composable.ComposableLambda
import app.content.OverlayContent
import app.draw.Clipping
import app.focus.FocusRequester
import app.focus.ViewSourceUtil
import app.functions.Action1
import app.functions.ActionCallback
import app.functions.ComposeBiFunction
import app.graphics.Colors
import app.graphics.Graphics
import app.graphics.SolidColorBrush
import app.icons.IconsFilled
import app.input.PointerChange
import app.input.PointerInputScope
import app.input.PointerInputScopeImpl
import app.layout.AlignElement
import app.layout.Arrangement
import app.layout.BoxHelper
import app.layout.ColumnKt
import app.layout.Layouts
import app.layout.Sizes
import app.lists.LazyLists
import app.measure.BoxKt
import app.modifier.Alignment
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.nodes.NodeUpdates
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.Composers
import app.runtime.MutableState
import app.runtime.Updater
import app.shapes.RoundedShapes
import app.sports.ui.SportsUiLambda
import app.surface.Decorations
import app.text.TextStyles
import app.theme3.ThemeStore
import app.ui.main.TextKt
import app.ui2.ClampUtil
import app.ui2.OptionItem
import app.ui2.drawCategoryChip
import app.units.FontFamilies
import app.vector.ImageVectorBuilder
import app.vector.VectorDefaults
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

class SportsOverlayLambda : ComposeBiFunction {
    /**
     * Selects which body invoke runs. Values 0 to 3 match their branches, and 4, or any other
     * value, falls to the else body that builds the event channel dialog.
     */
    @JvmField val branch: Int
    /**
     * Captured values are untyped and each branch casts them back. The slot a value lands in
     * follows each constructor's reordering, not its parameter order, so a mismatched cast throws
     * ClassCastException at invoke time.
     */
    @JvmField val capture1: Any?
    @JvmField val capture2: Any?
    @JvmField val capture3: Any?
    @JvmField val capture4: Any?
    @JvmField val capture5: Any?

    constructor(event: SportsEngine.SportEvent, onPicked: ActionCallback, sources: List<*>, onSourceSelected: Action1, onClose: ActionCallback) : this(4, event, sources, onSourceSelected, onClose, onPicked)
    /**
     * Stores pointerScope, message, activity, audioManager and icon in slots 1 to 5, so the
     * label's MutableState sits in capture2, ahead of the activity.
     */
    constructor(pointerScope: PointerInputScope, activity: Activity?, audioManager: AudioManager?, message: MutableState, icon: MutableState) : this(3, pointerScope, message, activity, audioManager, icon)
    /**
     * Stores sources, pickerState, onSelect, media and focusRequester. pickerState moves to
     * capture2 and is later handed both to the list factory and to the back action.
     */
    constructor(sources: List<*>, onSelect: Action1, media: MediaItemData?, focusRequester: FocusRequester, pickerState: MutableState) : this(2, sources, pickerState, onSelect, media, focusRequester)
    /**
     * Keeps the arguments in their given order as branch 0.
     */
    constructor(modifier: Modifier, state: MutableState, content: ComposableLambda, overlay: OverlayContent, onAction: ActionCallback) : this(0, modifier, state, content, overlay, onAction)
    /**
     * The flags argument is not stored; only host, spec, from, to and callback are captured.
     */
    constructor(host: AnimationHost, spec: AnimationSpec, from: Float?, to: Float?, callback: AnimationCallback, flags: Int) : this(1, host, spec, from, to, callback)

    /**
     * All public constructors funnel here. The fields are final and set once, so a given instance
     * always runs the same branch.
     */
    private constructor(branch: Int, capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?, capture5: Any?) {
        this.branch = branch
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
    }

    /**
     * Casts first and second per branch and always returns Unit. The rectangle shape, the modifier
     * companion and the composer's empty sentinel are read up front because several branches share
     * them.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val rectangleShape = Graphics.rectangleShape
        val modifierCompanion = ModifierCompanion.instance
        val empty = Composers.empty
        when (branch) {
            0 -> {
                val modifier = capture1 as Modifier
                val state = capture2 as MutableState
                val content = capture3 as ComposableLambda
                val overlay = capture4 as OverlayContent
                val onAction = capture5 as ActionCallback
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as ComposerImpl
                // The low bit of changed, and whether its low two bits differ from 2, go to
                // shouldExecute. When it returns false the whole group is skipped with
                // skipToGroupEnd and nothing below runs.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var listener = composerImpl.rememberedValue()
                    // rememberedValue yields the empty sentinel on first composition, so the
                    // StateUpdater over state is built once and stored. Later passes reuse the
                    // same listener instance handed to BoxKt.observe.
                    if (listener === empty) {
                        listener = StateUpdater(state, 5)
                        composerImpl.updateRememberedValue(listener)
                    }
                    val observed = BoxKt.observe(modifier, listener as Action1)
                    val measurePolicy = BoxHelper.boxMeasurePolicy(Alignment.topStart, true)
                    val keyHash = composerImpl.compoundKeyHash
                    // Folds the 64-bit compound key into an Int by xoring its high half into the
                    // low half: 0x0000000100000002 becomes 0x0000000100000003, and toInt keeps 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(observed, composer)
                    val factory = NodeSetters.factory
                    // Emit the layout node, reusing it when not inserting
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // After the node exists, its properties are written in this order: measure
                    // policy, local map, key hash, initializer callback, then materialized
                    // modifier. Content and overlay are then composed as its children before
                    // end(true) closes it.
                    Updater.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    Updater.set(localMap, NodeSetters.setLocalMap, composer)
                    Updater.set(hash, NodeSetters.setKeyHash, composer)
                    Updater.applyNodeCallback(composer, NodeSetters.initializer)
                    Updater.set(materialized, NodeSetters.setModifier, composer)
                    content.invoke(composer, 0)
                    // The overlay receives onAction and is composed after content, so it follows
                    // content in the box's child order at top-start alignment.
                    overlay.render(onAction, composer, 6)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val host = capture1 as AnimationHost
                val spec = capture2 as AnimationSpec
                val from = capture3 as Float?
                val to = capture4 as Float?
                val callback = capture5 as AnimationCallback
                val composer = first as Composer
                // second is only cast, which still throws if it is not an Int. The animation gets
                // fresh changed flags from updateChangedFlags(1) instead of the caller's.
                second as Int
                Animations.animate(host, spec, from, to, callback, composer, Updater.updateChangedFlags(1))
            }
            2 -> {
                val sources = capture1 as List<*>
                val onSelect = capture3 as Action1
                val media = capture4 as MediaItemData?
                val focusRequester = capture5 as FocusRequester
                val pickerState = capture2 as MutableState
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The panel is fixed at 310 wide and clipped to 12-radius corners. It is
                    // filled with the theme panel colour at 95% alpha, bordered 1 wide with the
                    // border colour at 38% alpha, and padded by 14 inside.
                    val sized = Sizes.width(modifierCompanion, 310f)
                    val corner = 12f
                    val panelModifier = Layouts.padding(
                        Decorations.border(
                            Decorations.background(
                                Clipping.clip(sized, RoundedShapes.rounded(corner)),
                                Colors.withAlpha(ThemeStore.panel, 0.95f),
                                rectangleShape
                            ),
                            1f, Colors.withAlpha(ThemeStore.borderState.value, 0.38f), RoundedShapes.rounded(corner)
                        ),
                        14f
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(panelModifier, composer)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updater.set(localMap, NodeSetters.setLocalMap, composer)
                    Updater.set(hash, NodeSetters.setKeyHash, composer)
                    Updater.applyNodeCallback(composer, NodeSetters.initializer)
                    Updater.set(materialized, NodeSetters.setModifier, composer)
                    TextKt.text("Escolher 2º Canal (Dual View)", null, ThemeStore.textColor, FontFamilies.sp(14), TextStyles.semiBold, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    Layouts.spacer(Sizes.height(modifierCompanion, 8f), composer)
                    val listModifier = Sizes.height(modifierCompanion, 280f)
                    // Non-short-circuit or calls changedInstance and changed for all three inputs
                    // on every pass. The factory is rebuilt when any of them reports a change, or
                    // on first composition.
                    val inputsChanged = composerImpl.changedInstance(sources) or composerImpl.changed(onSelect) or composerImpl.changedInstance(media)
                    var itemsFactory = composerImpl.rememberedValue()
                    if (inputsChanged || itemsFactory === empty) {
                        val factoryLambda = SportsUiLambda(sources, onSelect, media, pickerState, 9)
                        composerImpl.updateRememberedValue(factoryLambda)
                        itemsFactory = factoryLambda
                    }
                    // The remembered factory fills a 280-high lazy column. The header text and an
                    // 8-high spacer sit above it inside the same column node.
                    LazyLists.lazyColumn(listModifier, null, null, null, null, null, false, null, itemsFactory as Action1, composer, 6, 510)
                    // The back action is remembered once over pickerState, so it keeps its
                    // identity across recompositions even when the list factory is rebuilt.
                    var onBack = composerImpl.rememberedValue()
                    if (onBack === empty) {
                        onBack = ClickAction(pickerState, 17)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    // The back option carries the focus requester from capture5, which lets a
                    // caller move focus onto it.
                    OptionItem("Voltar", onBack as ActionCallback, ViewSourceUtil.withFocusRequester(modifierCompanion, focusRequester), false)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val pointerScope = capture1 as PointerInputScope
                val activity = capture3 as Activity?
                val audioManager = capture4 as AudioManager?
                val message = capture2 as MutableState
                val icon = capture5 as MutableState
                // The x coordinate is the high 32 bits of the packed position read as float bits.
                // It is compared with half the scope width, taken from the high 32 bits of the
                // packed size with integer division. Width 1921 gives 960, so x 700 adjusts
                // brightness and x 960 adjusts volume.
                val change = first as PointerChange
                val delta = second as Float
                // consume runs before either adjustment, so the change is marked handled whichever
                // half is touched.
                change.consume()
                // Drags on the left half adjust brightness, on the right half the volume
                if (Float.fromBits((change.position.packedValue shr 32).toInt()) < ((pointerScope as PointerInputScopeImpl).size.packedValue shr 32).toInt() / 2) {
                    val window: Window? = activity?.window
                    val currentAttributes = window?.attributes
                    // A negative screenBrightness, or missing window attributes, starts from 0.5;
                    // otherwise the window's current override is used.
                    val current = if (currentAttributes != null && currentAttributes.screenBrightness >= 0.0f) currentAttributes.screenBrightness else 0.5f
                    // A delta of 350 units spans the whole range: from 0.5, a delta of -35 gives
                    // 0.5 + 0.1 = 0.6. Bounds 0.02 and 1.0 are passed to ClampUtil.clamp.
                    val next = ClampUtil.clamp(current - delta / 350.0f, 0.02f, 1.0f)
                    if (window != null) {
                        var params: WindowManager.LayoutParams? = null
                        val attributes = window.attributes
                        if (attributes != null) {
                            attributes.screenBrightness = next
                            params = attributes
                        }
                        // Reassigning window.attributes is what makes the window apply the new
                        // brightness; changing the field on the returned object alone does not.
                        window.attributes = params
                    }
                    // The percentage is truncated: 0.6 shows 60 and 0.555 shows 55.
                    message.value = "Brilho " + (next * 100).toInt() + "%"
                    // The icon is built from its path only when ClampUtil.brightnessIcon is null,
                    // then cached there. Later drags reuse the cached vector.
                    var brightnessIcon = ClampUtil.brightnessIcon
                    if (brightnessIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.BrightnessMedium", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.defaultFillType
                        val brush = SolidColorBrush(Colors.black)
                        val pathBuilder = PathBuilder(6).apply {
                            moveTo(20.0f, 8.69f)
                            lineTo(20.0f, 4.0f)
                            horizontalLineToRelative(-4.69f)
                            lineTo(12.0f, 0.69f)
                            lineTo(8.69f, 4.0f)
                            lineTo(4.0f, 4.0f)
                            verticalLineToRelative(4.69f)
                            lineTo(0.69f, 12.0f)
                            lineTo(4.0f, 15.31f)
                            lineTo(4.0f, 20.0f)
                            horizontalLineToRelative(4.69f)
                            lineTo(12.0f, 23.31f)
                            lineTo(15.31f, 20.0f)
                            lineTo(20.0f, 20.0f)
                            verticalLineToRelative(-4.69f)
                            lineTo(23.31f, 12.0f)
                            lineTo(20.0f, 8.69f)
                            close()
                            moveTo(18.0f, 14.48f)
                            lineTo(18.0f, 18.0f)
                            horizontalLineToRelative(-3.52f)
                            lineTo(12.0f, 20.48f)
                            lineTo(9.52f, 18.0f)
                            lineTo(6.0f, 18.0f)
                            verticalLineToRelative(-3.52f)
                            lineTo(3.52f, 12.0f)
                            lineTo(6.0f, 9.52f)
                            lineTo(6.0f, 6.0f)
                            horizontalLineToRelative(3.52f)
                            lineTo(12.0f, 3.52f)
                            lineTo(14.48f, 6.0f)
                            lineTo(18.0f, 6.0f)
                            verticalLineToRelative(3.52f)
                            lineTo(20.48f, 12.0f)
                            lineTo(18.0f, 14.48f)
                            close()
                            moveTo(12.0f, 6.0f)
                            verticalLineToRelative(12.0f)
                            curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
                            reflectiveCurveToRelative(-2.69f, -6.0f, -6.0f, -6.0f)
                            close()
                        }
                        // addPath receives the path's node list and a black solid brush. build
                        // produces the vector that is both cached and published to icon.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes as ArrayList<*>, brush, 14336)
                        brightnessIcon = builder.build()
                        ClampUtil.brightnessIcon = brightnessIcon
                    }
                    icon.value = brightnessIcon
                } else {
                    // Without an AudioManager, a maximum of 15 and a current level of 7 are
                    // assumed for stream 3, and setStreamVolume is skipped.
                    val maxVolume = audioManager?.getStreamMaxVolume(3) ?: 15
                    // Each drag event moves exactly one step regardless of delta size. A negative
                    // delta adds 1; zero or a positive delta subtracts 1. The sum is passed to
                    // clampInt with bounds 0 and the maximum.
                    val next = ClampUtil.clampInt((audioManager?.getStreamVolume(3) ?: 7) + (if (delta < 0.0f) 1 else -1), 0, maxVolume)
                    // Flags 0 are passed, so the volume changes without any flag set.
                    audioManager?.setStreamVolume(3, next, 0)
                    // From level 7 of 15, a negative delta gives 8, shown as 8 / 15 * 100 = 53.3,
                    // truncated to 53.
                    message.value = "Volume " + (next.toFloat() / maxVolume * 100).toInt() + "%"
                    // Level 0 shows the volume-off icon, built once and cached in
                    // IconsFilled.volumeOff like the brightness icon. Any other level uses
                    // ClampUtil.volumeIcon().
                    if (next == 0) {
                        var volumeOff = IconsFilled.volumeOff
                        if (volumeOff == null) {
                            val builder = ImageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                            val defaultFillType = VectorDefaults.defaultFillType
                            val brush = SolidColorBrush(Colors.black)
                            val pathBuilder = PathBuilder(6).apply {
                                moveTo(16.5f, 12.0f)
                                curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                                verticalLineToRelative(2.21f)
                                lineToRelative(2.45f, 2.45f)
                                curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f)
                                close()
                                moveTo(19.0f, 12.0f)
                                curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f)
                                lineToRelative(1.51f, 1.51f)
                                curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f)
                                curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f)
                                verticalLineToRelative(2.06f)
                                curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                                close()
                                moveTo(4.27f, 3.0f)
                                lineTo(3.0f, 4.27f)
                                lineTo(7.73f, 9.0f)
                                lineTo(3.0f, 9.0f)
                                verticalLineToRelative(6.0f)
                                horizontalLineToRelative(4.0f)
                                lineToRelative(5.0f, 5.0f)
                                verticalLineToRelative(-6.73f)
                                lineToRelative(4.25f, 4.25f)
                                curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f)
                                verticalLineToRelative(2.06f)
                                curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f)
                                lineTo(19.73f, 21.0f)
                                lineTo(21.0f, 19.73f)
                                lineToRelative(-9.0f, -9.0f)
                                lineTo(4.27f, 3.0f)
                                close()
                                moveTo(12.0f, 4.0f)
                                lineTo(9.91f, 6.09f)
                                lineTo(12.0f, 8.18f)
                                lineTo(12.0f, 4.0f)
                                close()
                            }
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes as ArrayList<*>, brush, 14336)
                            volumeOff = builder.build()
                            IconsFilled.volumeOff = volumeOff
                        }
                        icon.value = volumeOff
                    } else {
                        icon.value = ClampUtil.volumeIcon()
                    }
                }
            }
            else -> {
                // capture5 is read as onPicked because the branch 4 constructor stores it last.
                val event = capture1 as SportsEngine.SportEvent
                val onPicked = capture5 as ActionCallback
                val sources = capture2 as List<*>
                val onSourceSelected = capture3 as Action1
                val onClose = capture4 as ActionCallback
                val composer = first as Composer
                val changed = second as Int
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, (changed and 3) != 2)) {
                    // Panel width starts from the 520 width modifier and then applies fillFraction
                    // 1.0. Corners are 18 and padding is 20, and the background and border use
                    // fixed numeric colours.
                    val sized = Sizes.fillFraction(Sizes.widthModifier(520f), 1.0f)
                    val corner = 18f
                    val panelModifier = Layouts.padding(
                        Decorations.border(
                            Decorations.background(
                                Clipping.clip(sized, RoundedShapes.rounded(corner)),
                                Graphics.colorFromLong(4111603763L),
                                rectangleShape
                            ),
                            1f, Graphics.colorFromInt(1090519039), RoundedShapes.rounded(corner)
                        ),
                        20f
                    )
                    // spacedBy(10) places 10 between the header, the event title, the list and the
                    // close row.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(10f), Alignment.start, composer, 6)
                    val keyHash = composerImpl.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(panelModifier, composer)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.setLocalMap
                    Updater.set(localMap, setLocalMap, composer)
                    val boxedHash: Int = hash
                    val setKeyHash = NodeSetters.setKeyHash
                    Updater.set(boxedHash, setKeyHash, composer)
                    val initializer = NodeSetters.initializer
                    Updater.applyNodeCallback(composer, initializer)
                    val setModifier = NodeSetters.setModifier
                    Updater.set(materialized, setModifier, composer)
                    TextKt.text("Escolher canal para assistir", null, Colors.white, FontFamilies.sp(16), TextStyles.bold, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // The event's displayTitle is shown at 11 sp in the theme's muted colour below
                    // the white header.
                    TextKt.text(event.displayTitle, null, ThemeStore.mutedColor, FontFamilies.sp(11), null, 0L, null, 0L, 2, false,
                        1, 0, null, null, composer, 3072, 3120, 120818)
                    val listModifier = Sizes.height(modifierCompanion, 310f)
                    val spacing = Arrangement.spacedBy(6f)
                    // As in branch 2, every changed check runs on each pass. The list factory is
                    // rebuilt when event, onPicked, sources or onSourceSelected changes, or when
                    // nothing is remembered yet.
                    val inputsChanged = composerImpl.changedInstance(event) or composerImpl.changed(onPicked) or composerImpl.changedInstance(sources) or composerImpl.changed(onSourceSelected)
                    var itemsFactory = composerImpl.rememberedValue()
                    if (inputsChanged || itemsFactory === empty) {
                        itemsFactory = SportsUiLambda(event, sources, onPicked, onSourceSelected)
                        composerImpl.updateRememberedValue(itemsFactory)
                    }
                    // The lazy column is 310 high with 6 between items.
                    LazyLists.lazyColumn(listModifier, null, null, spacing, null, null, false, null, itemsFactory as Action1, composer, 24582, 494)
                    val endAlignment = Alignment.end
                    // The close chip gets its own box node, aligned to the column's end side.
                    val alignModifier = AlignElement(endAlignment)
                    val boxPolicy = BoxHelper.boxMeasurePolicy(Alignment.topStart, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(alignModifier, composer)
                    // This nested node reuses the same factory and setters as the column.
                    // setKeyHashAndInit writes the key hash and runs the initializer in one call,
                    // where the column used separate steps.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(boxPolicy, setMeasurePolicy, composer)
                    Updater.set(boxLocalMap, setLocalMap, composer)
                    NodeUpdates.setKeyHashAndInit(boxHash, composer, setKeyHash, composer, initializer)
                    Updater.set(boxMaterialized, setModifier, composer)
                    drawCategoryChip("Fechar", null, false, null, onClose)
                    // The first end(true) closes the close-chip box and the second closes the
                    // column, balancing the two startReusableNode calls.
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch, including the drag handler, returns Unit.
        return Unit
    }
}
