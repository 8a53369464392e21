/*
 * Draws one of three focus-aware list items straight through a composer: a station row with logo,
 * name, status text and an icon button; a labelled on/off switch row; or a live media card with
 * thumbnail, badge, title and optional category. kind picks the branch, first and second carry
 * that branch's data and are cast inside it, and active drives the icon content, the switch
 * position or the card gradient. invoke gets the focus flag, the composer and a change mask, works
 * out whether the body must run, and otherwise skips the group. Every node is built in the same
 * fixed order and closed with a matching end(true).
 */
package app.ui2

import brush.Gradients
import checks.Preconditions
import collections.Lists
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.radio.RadioStation
import composables.LambdaFactory
import core.UnitValue
import draw.Clipping
import effects.Decorations
import fonts.FontWeights
import graphics.ColorUtil
import graphics.ColorValue
import helpers.NodeHelpers
import lambdas.Callable0
import lambdas.Callable3
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import measure.ScaleModes
import runtime.ComposerEngine
import runtime.ComposerHandle
import runtime.NodeOps
import shapes.RoundedShape
import shapes.RoundedShapes
import strings.StringChecks
import text.TextComposables
import app.theme3.ThemeStore
import theme.isLightTheme
import app.ui.drawMediaItemImage
import app.ui.focusableButton
import androidx.compose.runtime.currentComposer
import ui.Alignments
import ui.EmptyUiModifier
import ui.ModifierMaterializer
import ui.UiModifier
import uinode.NodeSetters
import units.SpUnits
import java.util.Locale

/**
 * Composable content whose layout is picked by [kind]:
 * 0 = station row with an icon button, 1 = labelled switch row, 2 = live channel card.
 */
class RadioContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val active: Boolean
) : Callable3 {

    /**
     * Arguments arrive untyped in the order focus flag, composer, change mask, and are cast to
     * Boolean, ComposerHandle and Int, so other types throw ClassCastException. The result is
     * always the shared unit value; the work happens through the composer.
     */
    override fun invoke(focusedArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The properties are copied into locals once so every branch reads the same values for the
        // whole call.
        val selectedKind = kind
        val unit = UnitValue.INSTANCE
        val rectangle = ColorUtil.RECTANGLE
        val empty = EmptyUiModifier.INSTANCE
        val secondValue = second
        val isActive = active
        val firstValue = first
        // Only 0 and 1 are matched exactly; any other kind, including the 2 set by the secondary
        // constructor, falls into the media-card branch.
        return when (selectedKind) {
            0 -> {
                val unchangedBit = 2
                // first must be a RadioStation and second a Callable0 for kind 0, or these casts
                // throw.
                val station = firstValue as RadioStation
                val onClick = secondValue as Callable0
                val focused = focusedArg as Boolean
                val composer = composerArg as ComposerHandle
                var changed = changedArg as Int
                // Bits 2 and 4 of the mask describe the focus argument; when neither is set the
                // composer is asked directly. The flag becomes 4 if focus changed since the last
                // run and 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerEngine).changed(focused)) 4 else unchangedBit)
                }
                // 0x13 keeps bits 1, 2 and 16, and only the combination 18 (bits 16 and 2, bit 1
                // clear) marks no update. For example, mask 0 with unchanged focus becomes 2, and
                // 2 and 19 is 2, so an update is needed; mask 16 with unchanged focus becomes 18,
                // and 18 and 19 is 18, so none is.
                val needsUpdate = (changed and 0x13) != 18
                val engine = composer as ComposerEngine
                // When the engine declines to run the body, the else branch skips to the group
                // end, so the emitted nodes stay as they were.
                if (engine.shouldExecute(changed and 1, needsUpdate)) {
                    val fill = SizeModifiers.FILL_MAX_SIZE
                    val cornerRadius = 14f
                    // The card is clipped to a 14-radius rounded shape before the background and
                    // border are added, so both follow the same corners; focus swaps the
                    // translucent surface fill for a translucent accent and strengthens the
                    // border.
                    val cardModifier = LayoutHelpers.padding(
                        Decorations.border(
                            Decorations.background(
                                Clipping.clip(fill, RoundedShapes.rounded(cornerRadius)),
                                if (focused) ColorValue.withAlpha(ThemeStore.accent, 0.3f) else ColorValue.withAlpha(ThemeStore.panel, 0.72f),
                                rectangle
                            ),
                            1f,
                            if (focused) ColorValue.withAlpha(ThemeStore.accent, 0.72f) else ColorValue.withAlpha(ColorValue.WHITE, 0.08f),
                            RoundedShapes.rounded(cornerRadius)
                        ),
                        10f
                    )
                    val verticalCenter = Alignments.CENTER_VERTICALLY
                    // The row lays children from the start and centres them vertically; the 48 is
                    // passed on to the policy factory unchanged.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, verticalCenter, composer, 48)
                    val keyHash = engine.compoundKeyHash
                    // compoundKeyHash is a Long and is folded to an Int by XOR-ing its high half
                    // into its low half. For example, 0x0000000100000002 becomes 0x...03, then 3
                    // after toInt.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = engine.currentLocalMap()
                    // The modifier is materialized against the current composer before the node
                    // starts, so it picks up the composer's current context.
                    val materialized = ModifierMaterializer.materialize(cardModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // A node is created when the composer is inserting new content and reused
                    // otherwise; either way the setters that follow must run in this order.
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeOps.setProperty(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    NodeOps.setProperty(localMap, setLocalMap, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    NodeOps.setProperty(hash, setKeyHash, composer)
                    val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                    // After the key hash is stored, the matching apply block runs on the node;
                    // nested nodes below do both steps in one helper call.
                    NodeOps.applyBlock(composer, applyKeyHash)
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeOps.setProperty(materialized, setModifier, composer)
                    // The 62-unit logo is the row's first child, followed by a 9-unit gap.
                    RadioStationItem(station, SizeModifiers.size(empty, 62f), false)
                    LayoutHelpers.spacer(SizeModifiers.width(empty, 9f), composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // The text column is weighted at 1.0, so it takes the row width that the logo
                    // and the gap leave over.
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, Alignments.START, composer, 0)
                    val columnKeyHash = engine.compoundKeyHash
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocalMap = engine.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(weight, composer)
                    // The column is a child of the row, so it is opened inside the row and closed
                    // before the row. The two end(true) calls below close them innermost first.
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(columnPolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(columnLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(columnModifier, setModifier, composer)
                    TextComposables.text(station.name, null, ThemeStore.textColor, SpUnits.fromInt(11), FontWeights.STATION_TITLE, 0L, null, 0L, 2, false, 2,
                        0, null, null, composer, 199680, 3120, 120786)
                    LayoutHelpers.spacer(SizeModifiers.height(empty, 3f), composer)
                    var state = station.state
                    // Fall back to the codec name when the station has no state
                    if (StringChecks.isBlank(state)) {
                        state = station.codec.uppercase(Locale.ROOT)
                    }
                    TextComposables.text(state, null, ThemeStore.mutedColor, SpUnits.fromInt(8), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                        3072, 3120, 120818)
                    LayoutHelpers.spacer(SizeModifiers.height(empty, 6f), composer)
                    // The icon button sits in the text column under the status text. Its content
                    // is remembered under a fixed key and built from the active flag, so it
                    // reflects whether this station is active.
                    focusableButton({ onClick() }, SizeModifiers.size(empty, 25f), 12f, 0.0f, 0.0f, false, null, false) {
                        LambdaFactory.remember(-1153128947, FavoriteIconContent(isActive, 1), composer)(it) }
                    engine.end(true)
                    engine.end(true)
                } else {
                    // Skipping leaves the row and column from the previous run in place; no node
                    // calls are made on this path.
                    engine.skipToGroupEnd()
                }
                unit
            }
            1 -> {
                val changedBit = 4
                // For kind 1, first must be the label String and second the description String.
                val label = firstValue as String
                val description = secondValue as String
                val focused = focusedArg as Boolean
                val composer = composerArg as ComposerHandle
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Same focus check as the station row, with the branches inverted: unchanged
                    // gives 2 and changed gives 4.
                    changed = changed or (if (!(composer as ComposerEngine).changed(focused)) 2 else changedBit)
                }
                val needsUpdate = (changed and 0x13) != 18
                val engine = composer as ComposerEngine
                if (engine.shouldExecute(changed and 1, needsUpdate)) {
                    val fill = SizeModifiers.FILL_MAX_SIZE
                    val cornerRadius = 10f
                    // The fill depends on focus and on whether the theme accent is light. An
                    // unfocused row gets a 1-unit outline through then, while a focused row
                    // appends the empty modifier and so has no border.
                    val rowModifier = LayoutHelpers.paddingDefault(
                        Decorations.background(
                            Clipping.clip(fill, RoundedShapes.rounded(cornerRadius)),
                            if (focused && isLightTheme()) ColorUtil.fromArgbLong(4280099118L)
                            else if (focused) ColorValue.withAlpha(ThemeStore.accent, 0.28f) else ColorUtil.fromArgbInt(419430399),
                            rectangle
                        ).then(if (!focused) Decorations.border(empty, 1f, ColorUtil.fromArgbInt(587202559), RoundedShapes.rounded(cornerRadius)) else empty),
                        16f,
                        0.0f,
                        2
                    )
                    val verticalCenter = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, verticalCenter, composer, 48)
                    val keyHash = engine.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = engine.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeOps.setProperty(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    NodeOps.setProperty(localMap, setLocalMap, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    NodeOps.setProperty(hash, setKeyHash, composer)
                    val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                    NodeOps.applyBlock(composer, applyKeyHash)
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeOps.setProperty(materialized, setModifier, composer)
                    // The label has a fixed 32-unit width so descriptions in stacked rows start at
                    // the same x position; focus switches its colour to the theme highlight.
                    val labelColor = if (focused) ThemeStore.highlightColor else ColorUtil.fromArgbLong(4291350747L)
                    val labelSize = SpUnits.fromInt(16)
                    TextComposables.text(label, SizeModifiers.width(empty, 32f), labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120,
                        0, 131056)
                    val white = ColorValue.WHITE
                    val descriptionSize = SpUnits.fromInt(12)
                    val descriptionWeight = FontWeights.LABEL
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // The description is weighted at 1.0, so it fills the space between the
                    // fixed-width label and the switch track.
                    TextComposables.text(description, WeightModifier(1.0f, true), white, descriptionSize, descriptionWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                        200064, 3120, 120784)
                    // The track is 44 by 24 with 12-unit corners, half its height, so its ends are
                    // fully round. The 3-unit padding leaves 24 - 2*3 = 18 units inside, exactly
                    // the knob height.
                    val trackModifier = LayoutHelpers.padding(
                        Decorations.background(
                            Clipping.clip(SizeModifiers.height(SizeModifiers.width(empty, 44f), 24f), RoundedShapes.rounded(12f)),
                            if (isActive) ThemeStore.accent else ColorUtil.fromArgbLong(4281022544L),
                            rectangle
                        ),
                        3f
                    )
                    // The track's own policy aligns to top-start, but the knob overrides that with
                    // its own alignment modifier.
                    val trackPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false)
                    val trackKeyHash = engine.compoundKeyHash
                    val trackHash = (trackKeyHash xor (trackKeyHash ushr 32)).toInt()
                    val trackLocalMap = engine.currentLocalMap()
                    val trackMaterialized = ModifierMaterializer.materialize(trackModifier, composer)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(trackPolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(trackLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(trackHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(trackMaterialized, setModifier, composer)
                    val knobSize = SizeModifiers.size(empty, 18f)
                    // The knob sits at the end of the track when the switch is on
                    val knobAlignment = if (isActive) Alignments.CENTER_END else Alignments.CENTER_START
                    // The knob is an 18-unit circle inside the track's 38 by 18 inner area, so
                    // switching active moves it 20 units between the start and end edges. An
                    // active knob on a light accent gets a fixed dark colour instead of white.
                    BoxLayouts.box(
                        Decorations.background(
                            Clipping.clip(BoxScopeImpl.INSTANCE.align(knobSize, knobAlignment), RoundedShapes.CIRCLE),
                            if (isActive && isLightTheme()) ColorUtil.fromArgbLong(4278915104L) else white,
                            rectangle
                        ),
                        composer,
                        0
                    )
                    // The first end(true) closes the track box and the second closes the row; this
                    // order matches the two nodes opened in this branch.
                    engine.end(true)
                    engine.end(true)
                } else {
                    engine.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // For the media card, first must be the RoundedShape and second the MediaItemData,
                // as the secondary constructor arranges.
                val shape = firstValue as RoundedShape
                val data = secondValue as MediaItemData
                val focused = focusedArg as Boolean
                val composer = composerArg as ComposerHandle
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerEngine).changed(focused)) 4 else 2)
                }
                val needsUpdate = (changed and 0x13) != 18
                // Only bit 1 of the mask is handed to the engine as the force flag; the rest of
                // the decision comes from needsUpdate.
                val skipBit = changed and 1
                val engine = composer as ComposerEngine
                if (engine.shouldExecute(skipBit, needsUpdate)) {
                    val fill = SizeModifiers.FILL_MAX_SIZE
                    val clipped = Clipping.clip(fill, shape)
                    val gradientColors: List<*>
                    // The four combinations of active and focused each pick their own top and
                    // bottom colours for the vertical gradient. Active takes precedence in the
                    // order of checks, and the focused-and-active case has its own pair.
                    if (isActive && focused) {
                        val top = ColorUtil.fromArgbLong(4280099376L)
                        val topColor = ColorValue(top)
                        val bottom = ColorUtil.fromArgbLong(4279111704L)
                        gradientColors = Lists.of(arrayOf(topColor, ColorValue(bottom)))
                    } else if (isActive) {
                        val top = ColorUtil.fromArgbLong(4279506720L)
                        val topColor = ColorValue(top)
                        val bottom = ColorUtil.fromArgbLong(4278848530L)
                        gradientColors = Lists.of(arrayOf(topColor, ColorValue(bottom)))
                    } else if (focused) {
                        val top = ColorUtil.fromArgbLong(4280165954L)
                        val topColor = ColorValue(top)
                        val bottom = ColorUtil.fromArgbLong(4279309866L)
                        gradientColors = Lists.of(arrayOf(topColor, ColorValue(bottom)))
                    } else {
                        val top = ColorUtil.fromArgbLong(4279442220L)
                        val topColor = ColorValue(top)
                        val bottom = ColorUtil.fromArgbLong(4278915100L)
                        gradientColors = Lists.of(arrayOf(topColor, ColorValue(bottom)))
                    }
                    // The gradient is drawn on the card clipped to the caller's shape, so the card
                    // corners follow whatever shape the caller passes in.
                    val withGradient = Decorations.backgroundBrush(clipped, Gradients.vertical(gradientColors))
                    val outline: UiModifier
                    // Only unfocused cards get the 1-unit outline in the card shape; focused cards
                    // rely on the gradient alone.
                    if (!focused) {
                        outline = Decorations.border(empty, 1f, ColorUtil.fromArgbLong(4280495943L), shape)
                    } else {
                        outline = empty
                    }
                    val cardModifier = LayoutHelpers.padding(withGradient.then(outline), 10f)
                    val spaceBetween = Arrangements.SPACE_BETWEEN
                    val start = Alignments.START
                    // The outer column holds two children: the top row with thumbnail and badge,
                    // and the info column with title and category.
                    val columnPolicy = ColumnPolicies.columnPolicy(spaceBetween, start, composer, 6)
                    val keyHash = engine.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = engine.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(cardModifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeOps.setProperty(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.SET_LOCAL_MAP
                    NodeOps.setProperty(localMap, setLocalMap, composer)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    NodeOps.setProperty(hash, setKeyHash, composer)
                    val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                    NodeOps.applyBlock(composer, applyKeyHash)
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeOps.setProperty(materialized, setModifier, composer)
                    val fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                    // The top row fills the card width, so the thumbnail and the badge are placed
                    // at its two ends.
                    val rowPolicy = RowPolicies.rowPolicy(spaceBetween, Alignments.CENTER_VERTICALLY, composer, 54)
                    val rowKeyHash = engine.compoundKeyHash
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = engine.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(fullWidth, composer)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(rowPolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(rowLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(rowMaterialized, setModifier, composer)
                    // The thumbnail is a 40-unit box with 8-unit corners and 4 units of padding,
                    // and the media image fills it with crop scaling.
                    val thumbModifier = LayoutHelpers.padding(
                        Decorations.background(
                            Clipping.clip(SizeModifiers.size(empty, 40f), RoundedShapes.rounded(8f)),
                            ColorUtil.fromArgbLong(4278652442L),
                            rectangle
                        ),
                        4f
                    )
                    val topStart = Alignments.TOP_START
                    val thumbPolicy = BoxLayouts.boxPolicy(topStart, false)
                    val thumbKeyHash = engine.compoundKeyHash
                    val thumbHash = (thumbKeyHash xor (thumbKeyHash ushr 32)).toInt()
                    val thumbLocalMap = engine.currentLocalMap()
                    val thumbMaterialized = ModifierMaterializer.materialize(thumbModifier, composer)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(thumbPolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(thumbLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(thumbHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(thumbMaterialized, setModifier, composer)
                    drawMediaItemImage(data, fill, false, ScaleModes.CROP)
                    // This end closes only the thumbnail box; the row stays open so the badge is
                    // added as its second child.
                    engine.end(true)
                    val badgeRadius = 5f
                    // The badge has no fixed size: 6 units of horizontal and 2 of vertical padding
                    // wrap the label, with a translucent fill and border in the same 5-unit
                    // corners.
                    val badgeModifier = LayoutHelpers.paddingSymmetric(
                        Decorations.border(
                            Decorations.background(
                                Clipping.clip(empty, RoundedShapes.rounded(badgeRadius)),
                                ColorValue.withAlpha(ColorUtil.fromArgbLong(4278241363L), 0.22f),
                                rectangle
                            ),
                            1f,
                            ColorValue.withAlpha(ColorUtil.fromArgbLong(4278249078L), 0.55f),
                            RoundedShapes.rounded(badgeRadius)
                        ),
                        6f,
                        2f
                    )
                    val badgePolicy = BoxLayouts.boxPolicy(topStart, false)
                    val badgeKeyHash = engine.compoundKeyHash
                    val badgeHash = (badgeKeyHash xor (badgeKeyHash ushr 32)).toInt()
                    val badgeLocalMap = engine.currentLocalMap()
                    val badgeMaterialized = ModifierMaterializer.materialize(badgeModifier, composer)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(badgePolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(badgeLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(badgeHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(badgeMaterialized, setModifier, composer)
                    TextComposables.text("AO VIVO", null, ColorUtil.fromArgbLong(4285132974L), SpUnits.fromDouble(7.5), FontWeights.BADGE, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // The first end closes the badge box and the second closes the top row, before
                    // the info column is opened as the outer column's next child.
                    engine.end(true)
                    engine.end(true)
                    val infoPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, start, composer, 0)
                    val infoKeyHash = engine.compoundKeyHash
                    val infoHash = (infoKeyHash xor (infoKeyHash ushr 32)).toInt()
                    val infoLocalMap = engine.currentLocalMap()
                    // The info column gets the empty modifier, so it takes only the space its
                    // texts need.
                    val infoMaterialized = ModifierMaterializer.materialize(empty, composer)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(constructor)
                    } else {
                        engine.useNode()
                    }
                    NodeOps.setProperty(infoPolicy, setMeasurePolicy, composer)
                    NodeOps.setProperty(infoLocalMap, setLocalMap, composer)
                    NodeHelpers.updateKeyHash(infoHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeOps.setProperty(infoMaterialized, setModifier, composer)
                    TextComposables.text(data.name, null, ColorValue.WHITE, SpUnits.fromInt(11), FontWeights.CARD_TITLE, 0L, null, 0L, 2, false, 1, 0,
                        null, null, composer, 200064, 3120, 120786)
                    // Each branch opens a replaceable group with its own key, so switching between
                    // a blank and a non-blank category replaces that slot instead of reusing the
                    // wrong content. The empty else group keeps a group in this position either
                    // way.
                    if (!StringChecks.isBlank(data.categoryName)) {
                        engine.startReplaceGroup(1031938850)
                        TextComposables.text(data.categoryName, null, ThemeStore.mutedColor, SpUnits.fromDouble(8.5), null, 0L, null, 0L, 2,
                            false, 1, 0, null, null, composer, 3072, 3120, 120818)
                        engine.end(false)
                    } else {
                        engine.startReplaceGroup(1032207527)
                        engine.end(false)
                    }
                    // These close the info column and then the outer card column, which balances
                    // the five nodes opened in this branch.
                    engine.end(true)
                    engine.end(true)
                } else {
                    engine.skipToGroupEnd()
                }
                unit
            }
        }
    }

    /**
     * Builds a media card: kind is fixed at 2, the shape goes into first and the media data into
     * second, matching the casts in the card branch.
     */
    constructor(shape: RoundedShape, active: Boolean, data: MediaItemData) : this(2, shape, data, active)
}
