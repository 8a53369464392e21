/*
 * Packs many small callbacks into one Function1 class. Each instance holds a kind code and up to
 * three captured values, and invoke(event) switches on that code to treat the event as a draw
 * scope, prepared selection, menu builder, lazy list or grid scope, effect scope or plain value.
 * The branches cover text-field drawing, key editing and undo/redo, context-menu building,
 * registry and lifecycle effects, scroll cancellation, and filling catalog, search, subtitle and
 * score lists. The constructors place the captured values into e, f and g in different orders.
 * invoke casts them back to the types its branch expects, so a kind paired with the wrong captures
 * fails at the cast.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.media3.ui.compose

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.u_2
import app.catalog.CatalogViewModel
import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import composable.ComposableLambda
import composestate.EffectScope
import composestate.MutableValue
import composestate.StateHolder
import contextmenu.ClassificationItem
import contextmenu.MenuComponent
import contextmenu.MenuData
import contextmenu.MenuItem
import contextmenu.MenuKeys
import contextmenu.MenuSeparator
import contextmenu.MenuState
import contextmenuicons.IconLambda
import coroutines.TaskHandle
import coroutines.TaskScope
import drawing.DrawScope
import drawing.Fill
import focus.FocusTarget
import geometry.Rects
import graphics.Color
import graphics.Shadow
import java.util.concurrent.CancellationException
import keys.KeySelector
import kotlin.jvm.internal.Ref
import lazylist.LazyListHelpers
import app.actions.LazyListScope
import lifecycleobserve.HandlerObserver
import lifecycleobserve.LifecycleHandler
import listhelpers.Lists
import app.ui2.ListItemGetter
import listutil.ListUtils
import menu.MenuDivider
import menu.MenuScope
import paint.ImagePainter
import pointer.DragObserver
import pointer.InputChange
import saveable.DisposeAction
import saveable.SaveableRegistry
import saveable.StateHolderRegistry
import screens.ContentTypeGetter
import app.ui2.DelegatingLambda
import screens.GridItemContent
import app.ui2.MediaListItemContent
import screens.ItemKeyLambda
import screens.MediaKeyLambda
import screens.MediaRowItemContent
import screens.NextItemKt
import app.ui2.setFlag
import screens.RowItemContent
import screens.ScoreData
import screens.ScoreItemContent
import scroll.AnimationState
import scroll.BringIntoViewNode
import scroll.LogicScrollScope
import stringutil.StringUtils
import textcontextmenu.MenuBuilder
import textfield.FieldState
import textfield.ItemKeyAdapter
import textfield.KeyCommand
import textfield.KeyEventHandler
import textfield.RowContentLambda
import textfield.TextMenuEntry
import textfield.WordDeleteCommandLambda
import textinput.CommitTextCommand
import textinput.FieldValue
import textinput.InputSession
import textinput.MaskedTransformation
import textinput.OffsetTranslator
import textlayout.DeleteCommandLambda
import textlayout.LabelLambda
import textlayout.MultiLineParagraph
import textlayout.TextSelectionRange
import textselection.ClipboardActionLambda
import textselection.PreparedSelection
import textselection.SelectionActionLambda
import textselection.SelectionManager
import textstyle.Decoration
import textstyle.UnspecifiedForeground
import uibase.ClickLambda
import uibase.LazyGridScope

/**
 * Every property is a val, so an instance runs the same branch with the same captured values on
 * every call.
 */
class g_2 : Function1<Any?, Any?> {
    /**
     * Branch selector read by invoke: values 0 to 18 pick the matching case, and any other value
     * falls through to the score-list branch.
     */
    @JvmField
    val d: Int

    /**
     * invoke reads e, f and g as first, second and third. Their meaning and type depend entirely
     * on d, so the same field can hold a list in one kind and a Context in another.
     */
    @JvmField
    val e: Any?

    @JvmField
    val f: Any?

    @JvmField
    val g: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Arguments land in field order here: first to e, second to f, third to g.
        this.d = kind
        this.e = first
        this.f = second
        this.g = third
    }

    /**
     * Positional arguments land as the first to e, the second to g and the third, a function, to
     * f. Callers of this overload therefore pass the function last, although invoke reads it as
     * its second value.
     */
    constructor(first: Any?, third: Any?, second: Function1<*, *>, kind: Int) {
        this.d = kind
        this.e = first
        this.g = third
        this.f = second
    }

    /**
     * Fixes the kind at 2. The first positional argument goes to f and the second to e, and case 2
     * of invoke hands them to UtilsKt.b in f, e, g order, so the call receives them in the order
     * they were passed here.
     */
    constructor(second: Function1<*, *>, first: Function1<*, *>, third: Function1<*, *>) {
        this.d = 2
        this.f = second
        this.e = first
        this.g = third
    }

    /**
     * Fixes the kind at 11 for the scroll branch. Only node, job and scrollScope are stored; the
     * AnimationState argument is not kept in any field.
     */
    constructor(node: BringIntoViewNode, animationState: AnimationState, job: TaskHandle, scrollScope: LogicScrollScope) {
        this.d = 11
        this.e = node
        this.f = job
        this.g = scrollScope
    }

    /**
     * Handles kind 18 by filling a lazy list scope from the captured list cut down with
     * ListUtils.take(items, 36). The count, key adapter, content-type getter and item content all
     * use that shortened list rather than the original one, so every index they receive refers to
     * the same elements.
     */
    private fun b(event: Any?): Any? {
        // The casts follow the field order used by this kind: e is the item list, g a map passed
        // to each row, and f the selection callback.
        val items = e as List<Any?>
        val itemMap = g as Map<*, *>
        val onSelect = f as Function1<Any?, Any?>
        val scope = event as LazyListScope
        val limited = ListUtils.take(items, 36)
        val keyLambda = MediaKeyLambda(13)
        val count = limited.size
        val keyAdapter = DelegatingLambda(7, keyLambda, limited)
        val contentType = ContentTypeGetter(4, limited)
        val content = MediaRowItemContent(limited, itemMap, onSelect, 0)
        // The key and content-type lambdas are called per index over the shortened list, and every
        // row is rendered by the one ComposableLambda that wraps content.
        scope.items(count, keyAdapter, contentType, ComposableLambda(802480018, true, content))
        return Unit
    }

    /**
     * Copies the three captured fields to locals once, then dispatches on d. Kinds 0, 1 and 2
     * return the result of the delegated call, kinds 7 and 8 return a DisposeAction, and every
     * other branch returns Unit.
     */
    override fun invoke(event: Any?): Any? {
        val third = g
        val second = f
        val first = e
        return when (d) {
            // Kind 0 is an effect callback: the player, a function and a view are passed to
            // PlayerSurfaceKt.i together with the effect scope.
            0 -> PlayerSurfaceKt.i(first as Player, second as Function1<Any?, Any?>, third as View, event as EffectScope)
            // Kinds 1 and 2 react to an AsyncImagePainter state. Kind 1 passes three painters to
            // UtilsKt.a, and kind 2 passes three functions to UtilsKt.b.
            1 -> UtilsKt.a(first as ImagePainter, second as ImagePainter, third as ImagePainter, event as AsyncImagePainter.State)
            2 -> UtilsKt.b(
                second as Function1<Any?, Any?>,
                first as Function1<Any?, Any?>,
                third as Function1<Any?, Any?>,
                event as AsyncImagePainter.State
            )
            // Kind 3 draws a text field. It paints at most one highlight, then the text itself,
            // clipping when needed. Nothing is drawn until the field state has a layout result.
            3 -> {
                val fieldState = first as FieldState
                val selection = (second as FieldValue).selection
                val offsetTranslator = third as OffsetTranslator
                val drawScope = event as DrawScope
                val proxy = fieldState.layoutResult()
                if (proxy != null) {
                    val canvas = drawScope.drawContext().canvas()
                    // Both preview ranges come from state values and hold packed ranges; a
                    // collapsed range means that preview is not active.
                    val previewRange = (fieldState.selectionPreviewHighlight.getValue() as TextSelectionRange).packedValue
                    val deletionRange = (fieldState.deletionPreviewHighlight.getValue() as TextSelectionRange).packedValue
                    val layout = proxy.value
                    val input = layout.layoutInput
                    val paragraphs = layout.paragraphs
                    val highlightPaint = fieldState.highlightPaint
                    val highlightColor = fieldState.selectionBackgroundColor
                    // The highlights exclude each other and are checked in priority order. A
                    // non-empty selection preview wins over a deletion preview, which wins over
                    // the real selection, and only the first non-collapsed range is painted.
                    if (!TextSelectionRange.isCollapsed(previewRange)) {
                        highlightPaint.setColor(highlightColor)
                        // Ranges are in original-text offsets, so both ends go through the offset
                        // translator before the layout builds a path. A range whose ends map to
                        // the same transformed offset draws nothing.
                        val start = offsetTranslator.toTransformed(TextSelectionRange.min(previewRange))
                        val end = offsetTranslator.toTransformed(TextSelectionRange.max(previewRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), highlightPaint)
                        }
                    } else if (!TextSelectionRange.isCollapsed(deletionRange)) {
                        // The deletion preview is tinted with the text style's own color.
                        val textColor = input.style.color()
                        var boxedColor: Color? = Color(textColor)
                        // 16L is the packed "unspecified" color
                        if (textColor == 16L) {
                            boxedColor = null
                        }
                        val baseColor = if (boxedColor != null) boxedColor.value else Color.UNSPECIFIED
                        // The alpha is scaled to one fifth of the base color's alpha; for example,
                        // an opaque color at alpha 1.0 is painted at alpha 0.2.
                        highlightPaint.setColor(Color.withAlpha(baseColor, Color.alpha(baseColor) * 0.2f))
                        val start = offsetTranslator.toTransformed(TextSelectionRange.min(deletionRange))
                        val end = offsetTranslator.toTransformed(TextSelectionRange.max(deletionRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), highlightPaint)
                        }
                    } else if (!TextSelectionRange.isCollapsed(selection)) {
                        highlightPaint.setColor(highlightColor)
                        val start = offsetTranslator.toTransformed(TextSelectionRange.min(selection))
                        val end = offsetTranslator.toTransformed(TextSelectionRange.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), highlightPaint)
                        }
                    }
                    // size packs the layout width in its high 32 bits and the height in its low 32
                    // bits as integers. The text is clipped when either is smaller than the
                    // measured paragraph width or height, or when the line limit was exceeded.
                    val size = layout.size
                    // Clip when the text overflows its bounds, unless overflow is visible (3)
                    val clip = ((size shr 32).toInt() < paragraphs.width ||
                            paragraphs.didExceedMaxLines ||
                            size.toInt() < paragraphs.height) && input.overflow != 3
                    if (clip) {
                        // The clip rectangle starts at offset 0 and its size is repacked as float
                        // bits, width high and height low. For example, a 200 by 48 layout puts
                        // the bits of 200.0 in the upper half and the bits of 48.0 in the lower
                        // half.
                        val widthBits = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        val clipRect = Rects.fromOffsetAndSize(
                            0L,
                            (java.lang.Float.floatToRawIntBits(size.toInt().toFloat()).toLong() and 0xffffffffL) or (widthBits shl 32)
                        )
                        // save here is paired with restore in the finally block, so an exception
                        // thrown while painting still removes the clip before the canvas is used
                        // again.
                        canvas.save()
                        canvas.clipRect(clipRect)
                    }
                    val spanAttributes = input.style.spanAttributes
                    val decoration = spanAttributes.textDecoration
                    val foreground = spanAttributes.foreground
                    // A missing decoration, shadow or draw style falls back to Decoration.NONE,
                    // Shadow.NONE or Fill.INSTANCE, so the paint calls receive these defaults
                    // instead of null.
                    val textDecoration = decoration ?: Decoration.NONE
                    val shadowValue = spanAttributes.shadow
                    val shadow = shadowValue ?: Shadow.NONE
                    val drawStyleValue = spanAttributes.drawStyle
                    val drawStyle = drawStyleValue ?: Fill.INSTANCE
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // A foreground with a brush paints through that brush, using the
                        // foreground's alpha, or 1.0 for the unspecified instance. Otherwise a
                        // flat color is used, which is Color.UNSPECIFIED when the foreground is
                        // the unspecified instance.
                        if (brush != null) {
                            MultiLineParagraph.paintWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.getAlpha() else 1.0f,
                                shadow,
                                textDecoration,
                                drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else Color.UNSPECIFIED
                            MultiLineParagraph.paintWithColor(paragraphs, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            // Kind 4 applies a batch of edit commands. The value returned by recorder.n(commands)
            // goes first to the input session held in sessionRef, when one is set, and then to
            // onValueChange.
            4 -> {
                val recorder = first as u_2
                val onValueChange = second as Function1<Any?, Any?>
                val sessionRef = third as Ref.ObjectRef<Any?>
                val commands = event as List<Any?>
                // The session ref may be empty; in that case only the change callback sees the new
                // value.
                val session = sessionRef.element as InputSession?
                val newValue = recorder.n(commands)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }
            // Kind 5 runs one key command against a prepared selection, chosen by the command's
            // ordinal. Ordinals 27 to 42 repeat an earlier move and then call selectMovement.
            // Ordinals 12 and 48 do nothing, and an ordinal outside 0 to 48 throws
            // NoWhenBranchMatchedException.
            5 -> {
                val command = first as KeyCommand
                val handler = second as KeyEventHandler
                val consumedRef = third as Ref.BooleanRef
                val prepared = event as PreparedSelection
                when (command.ordinal) {
                    // With a selection, a left move does not step a character. It collapses to the
                    // visual left edge: the start in LTR text and the end in RTL. For example,
                    // selection 2..7 in LTR text becomes a cursor at 2. Empty text leaves the
                    // selection as it is.
                    0 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (TextSelectionRange.isCollapsed(prepared.selection)) {
                                prepared.moveLeft()
                            } else if (prepared.isLtr()) {
                                val start = TextSelectionRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            } else {
                                val end = TextSelectionRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            }
                        }
                    }
                    // Mirror of ordinal 0: a selection collapses to its end in LTR text and to its
                    // start in RTL.
                    1 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (TextSelectionRange.isCollapsed(prepared.selection)) {
                                prepared.moveRight()
                            } else if (prepared.isLtr()) {
                                val end = TextSelectionRange.max(prepared.selection)
                                prepared.setSelection(end, end)
                            } else {
                                val start = TextSelectionRange.min(prepared.selection)
                                prepared.setSelection(start, start)
                            }
                        }
                    }
                    // Word moves follow visual direction. The leftward move uses
                    // previousWordOffset in LTR text and nextWordOffset in RTL; a null offset
                    // leaves the selection unchanged.
                    2 -> {
                        val cursorState = prepared.cursorState
                        cursorState.cachedX = null
                        val text = prepared.annotatedText.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            } else {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            }
                        }
                    }
                    // Rightward counterpart of ordinal 2, with the two offset lookups swapped per
                    // direction.
                    3 -> {
                        val cursorState = prepared.cursorState
                        cursorState.cachedX = null
                        val text = prepared.annotatedText.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            } else {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            }
                        }
                    }
                    // Paragraph and line-edge moves are delegated entirely to the prepared
                    // selection, with no empty-text check here.
                    4 -> prepared.moveToPrevParagraph()
                    5 -> prepared.moveToNextParagraph()
                    6 -> prepared.moveToLineStart()
                    7 -> prepared.moveToLineEnd()
                    // Ordinals 8 and 9 map the visual line-left and line-right keys onto line
                    // start or line end according to text direction.
                    8 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                    }
                    // Vertical line jumps need a layout result. Without one, or with empty text,
                    // the cursor stays where it is. Unlike the horizontal moves, these branches do
                    // not clear cachedX.
                    10 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val target = prepared.lineJumpOffset(layout, -1)
                                prepared.setSelection(target, target)
                            }
                        }
                    }
                    11 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val target = prepared.lineJumpOffset(layout, 1)
                                prepared.setSelection(target, target)
                            }
                        }
                    }
                    // These ordinals are accepted without any action, so they do not reach the
                    // throwing else branch.
                    12, 48 -> {
                    }
                    // Page jumps use layoutProxy rather than layoutResult, and likewise do nothing
                    // when it is null.
                    13 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val target = prepared.pageJumpOffset(proxy, -1)
                                prepared.setSelection(target, target)
                            }
                        }
                    }
                    14 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val target = prepared.pageJumpOffset(proxy, 1)
                                prepared.setSelection(target, target)
                            }
                        }
                    }
                    // Moves the cursor to the text start. Ordinal 16 moves it to the text length
                    // instead; for example, a 12-character text puts the cursor at 12.
                    15 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        prepared.cursorState.cachedX = null
                        val annotatedText = prepared.annotatedText
                        if (annotatedText.text.length > 0) {
                            val length = annotatedText.text.length
                            prepared.setSelection(length, length)
                        }
                    }
                    // Clipboard commands are passed straight to the handler's selection manager.
                    17 -> handler.selectionManager.copy(false)
                    18 -> handler.selectionManager.paste()
                    19 -> handler.selectionManager.cut()
                    // Each delete ordinal passes its own lambda to deleteIfSelectedOr. A null
                    // result means there is nothing to apply; otherwise the commands go through
                    // handler.apply.
                    20 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommandLambda(26))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    21 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommandLambda(27))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    22 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommandLambda(28))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    23 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommandLambda(29))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    24 -> {
                        val commands = prepared.deleteIfSelectedOr(WordDeleteCommandLambda(0))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    25 -> {
                        val commands = prepared.deleteIfSelectedOr(WordDeleteCommandLambda(1))
                        if (commands != null) {
                            handler.apply(commands)
                        }
                    }
                    // Select all sets the range from 0 to the length; for example, 12 characters
                    // give 0..12.
                    26 -> {
                        prepared.cursorState.cachedX = null
                        val annotatedText = prepared.annotatedText
                        if (annotatedText.text.length > 0) {
                            prepared.setSelection(0, annotatedText.text.length)
                        }
                    }
                    // The selecting variants reuse the plain move and then call selectMovement.
                    // That call runs even when the text is empty or no layout exists.
                    27 -> {
                        prepared.moveLeft()
                        prepared.selectMovement()
                    }
                    28 -> {
                        prepared.moveRight()
                        prepared.selectMovement()
                    }
                    29 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val target = prepared.lineJumpOffset(layout, -1)
                                prepared.setSelection(target, target)
                            }
                        }
                        prepared.selectMovement()
                    }
                    30 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val target = prepared.lineJumpOffset(layout, 1)
                                prepared.setSelection(target, target)
                            }
                        }
                        prepared.selectMovement()
                    }
                    31 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val target = prepared.pageJumpOffset(proxy, -1)
                                prepared.setSelection(target, target)
                            }
                        }
                        prepared.selectMovement()
                    }
                    32 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val target = prepared.pageJumpOffset(proxy, 1)
                                prepared.setSelection(target, target)
                            }
                        }
                        prepared.selectMovement()
                    }
                    33 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.selectMovement()
                    }
                    34 -> {
                        prepared.cursorState.cachedX = null
                        val annotatedText = prepared.annotatedText
                        if (annotatedText.text.length > 0) {
                            val length = annotatedText.text.length
                            prepared.setSelection(length, length)
                        }
                        prepared.selectMovement()
                    }
                    // Selecting form of the rightward word move from ordinal 3; ordinal 36 is the
                    // selecting form of ordinal 2.
                    35 -> {
                        val cursorState = prepared.cursorState
                        cursorState.cachedX = null
                        val text = prepared.annotatedText.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            } else {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            }
                        }
                        prepared.selectMovement()
                    }
                    36 -> {
                        val cursorState = prepared.cursorState
                        cursorState.cachedX = null
                        val text = prepared.annotatedText.text
                        if (text.length > 0) {
                            if (prepared.isLtr()) {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            } else {
                                cursorState.cachedX = null
                                if (text.length > 0) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val target = offset.toInt()
                                        prepared.setSelection(target, target)
                                    }
                                }
                            }
                        }
                        prepared.selectMovement()
                    }
                    37 -> {
                        prepared.moveToPrevParagraph()
                        prepared.selectMovement()
                    }
                    38 -> {
                        prepared.moveToNextParagraph()
                        prepared.selectMovement()
                    }
                    39 -> {
                        prepared.moveToLineStart()
                        prepared.selectMovement()
                    }
                    40 -> {
                        prepared.moveToLineEnd()
                        prepared.selectMovement()
                    }
                    41 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                        prepared.selectMovement()
                    }
                    42 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                        prepared.selectMovement()
                    }
                    // Collapses the selection to its end offset, wherever that end lies relative
                    // to the start.
                    43 -> {
                        prepared.cursorState.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            val range = prepared.selection
                            val stable = TextSelectionRange.stable
                            // the low 32 bits of the packed range hold its end
                            val end = (range and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }
                    // Enter commits a newline in a multi-line field. In a single-line field it
                    // runs the keyboard action for the handler's IME action and stores the
                    // returned flag in consumedRef.
                    44 -> {
                        if (!handler.singleLine) {
                            handler.apply(Lists.singleton(CommitTextCommand("\n", 1)))
                        } else {
                            val runner = handler.state.keyboardActionRunner
                            val imeAction = handler.imeAction
                            consumedRef.element = runner.host.keyboardActions.run(imeAction)
                        }
                    }
                    // Tab commits a tab character only in multi-line fields; single-line fields
                    // set consumedRef to false.
                    45 -> {
                        if (!handler.singleLine) {
                            handler.apply(Lists.singleton(CommitTextCommand("\t", 1)))
                        } else {
                            consumedRef.element = false
                        }
                    }
                    // Undo first passes a copy of the current value to snapshot, then pops the
                    // history.
                    46 -> {
                        val history = handler.undoHistory
                        if (history != null) {
                            history.snapshot(FieldValue.copyDefault(prepared.originalValue, prepared.annotatedText, prepared.selection, 4))
                        }
                        val undoHistory = handler.undoHistory
                        if (undoHistory != null) {
                            val top = undoHistory.undoStack
                            // The pop needs a top entry and an entry reached through top.e. With
                            // only one entry, restored stays null and nothing changes.
                            val previous = if (top != null) top.e as u_2? else null
                            val restored: FieldValue?
                            if (top != null && previous != null) {
                                undoHistory.undoStack = previous
                                // storedCharacters drops by the text length of the popped value;
                                // for example, popping a value whose text is "hello" subtracts 5.
                                undoHistory.storedCharacters -= (top.f as FieldValue).annotatedText.text.length
                                val undone = top.f as FieldValue
                                val redo = undoHistory.redoStack
                                // The popped value is pushed onto the redo stack, and the value of
                                // the entry beneath it becomes the one restored.
                                undoHistory.redoStack = u_2(13, redo, undone)
                                restored = previous.f as FieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the redo stack, pushes that value back onto the undo stack, adds
                    // its text length to storedCharacters and passes it to onValueChange. An empty
                    // redo stack changes nothing.
                    47 -> {
                        val history = handler.undoHistory
                        if (history != null) {
                            val redo = history.redoStack
                            val restored: FieldValue?
                            if (redo != null) {
                                history.redoStack = redo.e as u_2?
                                val redone = redo.f as FieldValue
                                val undo = history.undoStack
                                history.undoStack = u_2(13, undo, redone)
                                val stored = history.storedCharacters
                                history.storedCharacters = redone.annotatedText.text.length + stored
                                restored = redo.f as FieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 6 fills a menu scope from the menu components in list order. Components that
            // are none of the three handled types are skipped.
            6 -> {
                val menuData = first as MenuData
                val context = second as Context?
                val menuState = third as MenuState
                val scope = event as MenuScope
                val components = menuData.components
                val count = components.size
                var index = 0
                while (index < count) {
                    val component = components[index] as MenuComponent
                    if (component is MenuItem) {
                        val label = LabelLambda(5, component)
                        var icon: ComposableLambda? = null
                        // A leadingIcon of 0 means no icon composable is created for the item.
                        if (component.leadingIcon != 0) {
                            val iconContent = IconLambda(0, component)
                            icon = ComposableLambda(-1930700965, true, iconContent)
                        }
                        MenuScope.itemDefault(scope, label, icon, ClickLambda(8, component, menuState), 6)
                    } else if (component is ClassificationItem) {
                        // Classification entries need API 28 or later and a non-null context;
                        // otherwise they add nothing.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = component.actionIndex
                                val classification = component.classification
                                // A negative action index shows the classification's own label and
                                // its icon, if it has one. Otherwise the entry stands for the
                                // remote action at that index.
                                if (actionIndex < 0) {
                                    val label = LabelLambda(6, classification)
                                    val drawable = classification.icon
                                    val icon: ComposableLambda?
                                    if (drawable != null) {
                                        val iconContent = IconLambda(1, drawable)
                                        icon = ComposableLambda(-1123224187, true, iconContent)
                                    } else {
                                        icon = null
                                    }
                                    MenuScope.itemDefault(scope, label, icon, ClickLambda(9, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    // The action at index 0 always gets an icon; later actions get
                                    // one only when shouldShowIcon returns true.
                                    val isPrimary = actionIndex == 0
                                    val label = LabelLambda(7, action)
                                    val icon: ComposableLambda?
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        icon = null
                                    } else {
                                        val iconContent = IconLambda(2, action)
                                        icon = ComposableLambda(-1261173016, true, iconContent)
                                    }
                                    MenuScope.itemDefault(
                                        scope,
                                        label,
                                        icon,
                                        androidx.media3.ui.compose.state.d_2(13, action),
                                        6
                                    )
                                }
                            }
                        }
                    } else if (component is MenuSeparator) {
                        // Separators add a divider to the scope's entries directly instead of
                        // going through itemDefault.
                        scope.entries.add(MenuDivider.INSTANCE)
                    }
                    index++
                }
                Unit
            }
            // Kind 7 registers the registry in g under the key held in f. A key that is already
            // registered throws IllegalArgumentException. Any saved state for the key is removed
            // before the registry is stored, and a DisposeAction built from the holder, key and
            // registry is returned.
            7 -> {
                val holder = first as StateHolderRegistry
                val registry = third as SaveableRegistry
                val effectScope = event as EffectScope
                val registries = holder.registries
                if (registries.containsKey(second)) {
                    val message = "Key $second was used multiple times "
                    throw IllegalArgumentException(message.toString())
                }
                holder.savedStates.remove(second)
                registries.put(second, registry)
                DisposeAction(holder, second, registry, 0)
            }
            // Kind 8 adds a HandlerObserver through owner.g().addObserver. It returns a
            // DisposeAction built from the owner, the observer and the ref that was handed to the
            // observer.
            8 -> {
                val owner = first as androidx.lifecycle.u_2
                val lifecycleHandler = third as LifecycleHandler
                val onEvent = second as Function1<Any?, Any?>
                val effectScope = event as EffectScope
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = HandlerObserver(lifecycleHandler, observerRef, onEvent)
                owner.g().addObserver(observer)
                DisposeAction(owner, observer, observerRef, 1)
            }
            // Kind 9 starts a drag selection only when the manager is enabled, the text is
            // non-empty and the field state has a layout result.
            9 -> {
                val dragObserver = first as DragObserver
                val adjustment = second as coil3.d_2
                val consumedRef = third as Ref.BooleanRef
                val change = event as InputChange
                val position = change.position
                // Only when the update ran is the input change consumed and consumedRef set to
                // true; otherwise consumedRef keeps its earlier value.
                val manager = dragObserver.manager as SelectionManager
                val started: Boolean
                if (manager.isEnabled() &&
                    manager.currentValue().annotatedText.text.length != 0 &&
                    manager.fieldState?.layoutResult() != null
                ) {
                    dragObserver.updateSelection(manager.currentValue(), position, false, adjustment)
                    started = true
                } else {
                    started = false
                }
                if (started) {
                    change.consume()
                    consumedRef.element = true
                }
                Unit
            }
            // Kind 10 builds the text context menu between two separators. Cut, copy, paste and
            // select all are added only when their conditions hold, and autofill is added only on
            // API 26 and later. A handler is built for every entry even when its item is not
            // added.
            10 -> {
                val manager = first as SelectionManager
                val taskScope = second as TaskScope
                val context = third as Context
                val builder = event as MenuBuilder
                val items = builder.items
                val separator = MenuSeparator.INSTANCE
                items.add(separator)
                val cutEntry = TextMenuEntry.Autofill
                // Cut needs a non-empty selection, an editable field, a transformation that is not
                // MaskedTransformation, and a clipboard. Copy uses the same checks except the
                // editable one.
                val canCut = !TextSelectionRange.isCollapsed(manager.currentValue().selection) &&
                        manager.isEditable() &&
                        manager.visualTransformation !is MaskedTransformation &&
                        manager.clipboard != null
                val cutAction = ClipboardActionLambda(manager, null, 1)
                val cutClick = ClickLambda(taskScope, cutAction)
                val cutResources = context.resources
                val cutHandler = c_2(14, cutClick, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(MenuItem(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutHandler))
                }
                val copyEntry = TextMenuEntry.Autofill
                val canCopy = !TextSelectionRange.isCollapsed(manager.currentValue().selection) &&
                        manager.visualTransformation !is MaskedTransformation &&
                        manager.clipboard != null
                val copyAction = ClipboardActionLambda(manager, null, 2)
                val copyClick = ClickLambda(taskScope, copyAction)
                val copyResources = context.resources
                val copyHandler = c_2(14, copyClick, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(MenuItem(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyHandler))
                }
                val pasteEntry = TextMenuEntry.Autofill
                // Paste ignores the selection. It needs an editable field, a true canPaste state
                // value and a clipboard.
                val canPaste = manager.isEditable() &&
                        (manager.canPaste.getValue() as Boolean) &&
                        manager.clipboard != null
                val pasteAction = ClipboardActionLambda(manager, null, 3)
                val pasteClick = ClickLambda(taskScope, pasteAction)
                val pasteResources = context.resources
                val pasteHandler = c_2(14, pasteClick, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(MenuItem(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteHandler))
                }
                val selectAllEntry = TextMenuEntry.Autofill
                // Select all is offered unless the selection already spans as many characters as
                // the text. For example, 5 of 5 selected hides it, and 0 of 5 shows it.
                val canSelectAll = TextSelectionRange.length(manager.currentValue().selection) !=
                        manager.currentValue().annotatedText.text.length
                val selectAllAfter = SelectionActionLambda(manager, 0)
                val selectAllAction = SelectionActionLambda(manager, 1)
                val selectAllResources = context.resources
                // Only the select-all handler receives a second lambda; the other entries pass
                // null there.
                val selectAllHandler = c_2(14, selectAllAction, selectAllAfter)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(MenuItem(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllHandler))
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillEntry = TextMenuEntry.Autofill
                    // Autofill is offered only for an editable field with a collapsed selection.
                    // Its key, label and icon come from the TextMenuEntry.Autofill entry rather
                    // than fixed keys.
                    val canAutofill = manager.isEditable() && TextSelectionRange.isCollapsed(manager.currentValue().selection)
                    val autofillAction = SelectionActionLambda(manager, 2)
                    val autofillResources = context.resources
                    val autofillHandler = c_2(14, autofillAction, null)
                    if (canAutofill) {
                        val key = autofillEntry.key
                        val label = autofillResources.getString(autofillEntry.titleRes)
                        val iconAttr = autofillEntry.iconAttr
                        items.add(MenuItem(key, label, iconAttr, autofillHandler))
                    }
                }
                items.add(separator)
                Unit
            }
            // Kind 11 sends one step's scroll delta through the scroll scope and cancels the job
            // when less than the full delta is consumed.
            11 -> {
                val node = first as BringIntoViewNode
                val job = second as TaskHandle
                val scrollScope = third as LogicScrollScope
                val delta = event as Float
                val direction: Float
                if (node.reverseDirection) {
                    direction = 1.0f
                } else {
                    direction = -1.0f
                }
                // The delta is negated unless reverseDirection is set, and the consumed amount is
                // multiplied by the same factor. For example, a delta of 10 that is not reversed
                // dispatches -10, and a reported -4 becomes 4, which is below 10 and cancels the
                // job.
                val adjustedDelta = direction * delta
                val logic = node.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(adjustedDelta))
                val scopeLogic = scrollScope.logic
                val consumed = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.outerScope, offset, 1))) * direction
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val cancellation = CancellationException(message)
                    cancellation.initCause(null)
                    // The cancellation message includes both the consumed amount and the requested
                    // delta.
                    job.cancel(cancellation)
                }
                Unit
            }
            // Kind 12 fills a lazy grid with one entry per catalog item. Entries are keyed through
            // KeySelector and rendered by MediaListItemContent with the view model and state
            // holder.
            12 -> {
                val items = first as List<Any?>
                val viewModel = second as CatalogViewModel
                val stateHolder = third as StateHolder
                val scope = event as LazyGridScope
                val keySelector = KeySelector(21)
                val count = items.size
                val keyAdapter = ItemKeyAdapter(8, keySelector, items)
                val itemGetter = ListItemGetter(6, items)
                val content = MediaListItemContent(items, viewModel, stateHolder, 0)
                scope.items(count, keyAdapter, itemGetter, ComposableLambda(-1117249557, true, content))
                Unit
            }
            // Kind 13 is the list counterpart. The String from g is passed to the item content
            // along with the items and callback.
            13 -> {
                val items = first as List<Any?>
                val label = third as String
                val onSelect = second as Function1<Any?, Any?>
                val scope = event as LazyListScope
                val keySelector = KeySelector(23)
                val count = items.size
                val keyAdapter = ItemKeyAdapter(12, keySelector, items)
                val itemGetter = ListItemGetter(10, items)
                val content = GridItemContent(items, label, onSelect, 1)
                scope.items(count, keyAdapter, itemGetter, ComposableLambda(802480018, true, content))
                Unit
            }
            // Kind 14 supplies only keys and content, with no content-type getter, through
            // LazyListHelpers.items.
            14 -> {
                val items = first as List<Any?>
                val onSelect = second as Function1<Any?, Any?>
                val focusTarget = third as FocusTarget
                val scope = event as LazyListScope
                val count = items.size
                val keyLambda = ItemKeyLambda(0, items)
                val content = RowItemContent(items, onSelect, focusTarget, 0)
                LazyListHelpers.items(scope, count, keyLambda, ComposableLambda(-1287350282, true, content))
                Unit
            }
            // Kind 15 runs the beforeSelect callback before NextItemKt.selectNext updates the
            // current and queue states with the chosen item.
            15 -> {
                val beforeSelect = first as Function0<Any?>
                val currentState = second as MutableValue
                val queueState = third as MutableValue
                val next = event as MediaItemData
                beforeSelect.invoke()
                NextItemKt.selectNext(currentState, queueState, next)
                Unit
            }
            // Kind 16 stores the raw query, sets the result to an empty string when the trimmed
            // query is shorter than 2 characters, and sets the flag to false in every case.
            16 -> {
                val queryState = first as MutableValue
                val resultState = second as MutableValue
                val flagState = third as MutableValue
                val query = event as String
                queryState.value = query
                // For example, " a " trims to "a", which has length 1 and clears the result, while
                // "ab" leaves the result as it was.
                if (StringUtils.trim(query).toString().length < 2) {
                    resultState.value = ""
                }
                setFlag(flagState, false)
                Unit
            }
            // Kind 17 saves the subtitle mode and sets the subtitle state to true only for mode 1.
            // It then writes that boolean to the auto-subtitle preference; for example, mode 0
            // stores false.
            17 -> {
                val context = first as Context
                val preferences = second as LunaPreferences
                val subtitlesState = third as MutableValue
                val mode = event as Int
                AstraEnginePrefs.setSubMode(context, mode)
                subtitlesState.value = mode == 1
                preferences.setAutoSubtitles(subtitlesState.value as Boolean)
                Unit
            }
            // Kind 18 is handled in b.
            18 -> b(event)
            else -> {
                // Any other kind builds the score list. It adds one row per ScoreData entry with
                // no keys, followed by two items with the fixed keys "mini_score_toggle" and
                // "refresh_btn".
                val scoreState = first as StateHolder
                val context = second as Context
                val refreshState = third as StateHolder
                val scope = event as LazyListScope
                val entries = ScoreData.items
                val count = entries.size
                val contentType = ContentTypeGetter(11, entries)
                val content = ScoreItemContent(entries, scoreState, 2)
                scope.items(count, null, contentType, ComposableLambda(2039820996, true, content))
                val toggleContent = RowContentLambda(8, context)
                LazyListHelpers.item(scope, "mini_score_toggle", ComposableLambda(-1293331261, true, toggleContent), 2)
                val refreshContent = RowContentLambda(9, refreshState)
                LazyListHelpers.item(scope, "refresh_btn", ComposableLambda(729398650, true, refreshContent), 2)
                Unit
            }
        }
    }
}
