/*
 * Provides the app's shared Compose pieces: buttons, labels, progress bars, PIN and resume
 * dialogs, a group sheet dialog, and a QR symbol built from a fixed payload. Most buttons end in
 * focusableButton, and the labelled ones pass through IconTextButton, which varies only font
 * weight, icon and height. Each dialog remembers its own step, text and focus state and hands
 * those states to a separate content composable that reads and writes them. QrCodeImage builds the
 * whole QR symbol once inside remember, using the plain helpers at the end of the object (bit
 * appending, GF(2^8) multiply, raw module count), and paints it on a Canvas.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyratra.tv.data.CustomGroup
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import app.catalog.CatalogViewModel
import app.qr.QrMatrix
import app.theme3.ThemeStore

/**
 * The two int tables are always read as table[version] with version 1..11, so entry 0 is never
 * read by the code here.
 */
object UiComponents {
    // Error correction codewords per block for QR versions 1..11
    val eccCodewordsPerBlock = intArrayOf(0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30)

    // Number of error correction blocks for QR versions 1..11
    val numErrorCorrectionBlocks = intArrayOf(0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5)

    /**
     * Paints the accent color behind the whole screen and provides LocalDensity again with the
     * current density but a font scale of 1f. As a result, sp sizes inside content ignore the
     * system font-size setting while dp sizes stay unchanged.
     */
    @Composable
    fun ThemedContainer(content: @Composable () -> Unit) {
        val density = LocalDensity.current
        Box(modifier = Modifier.fillMaxSize().background(ThemeStore.accent)) {
            CompositionLocalProvider(LocalDensity provides Density(density.density, 1f)) {
                content()
            }
        }
    }

    /**
     * The label is the literal Voltar, drawn in medium weight (enabled = false) next to the back
     * arrow.
     */
    @Composable
    @JvmName("BackButton")
    fun BackButton(
        onClick: () -> Unit,
        modifier: Modifier,
        text: String = "Voltar",
        height: Dp
    ) {
        IconTextButton(
            text = "Voltar",
            onClick = onClick,
            modifier = modifier,
            enabled = false,
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            height = height
        )
    }

    /**
     * Bold (enabled = true) with a play icon; the caller's height replaces IconTextButton's 38 dp
     * default.
     */
    @Composable
    @JvmName("PrimaryActionButton")
    fun PrimaryActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        height: Dp
    ) {
        IconTextButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            enabled = true,
            icon = Icons.Filled.PlayArrow,
            height = height
        )
    }

    /**
     * Fixed 165 by 44 dp button; enabled only chooses bold over medium text and does not block
     * onClick, which focusableButton receives unchanged.
     */
    @JvmStatic
    @Composable
    fun OutlinedActionButton(
        text: String,
        onClick: () -> Unit,
        enabled: Boolean = false,
        modifier: Modifier = Modifier
    ) {
        focusableButton(
            onClick = onClick,
            modifier = modifier.width(165.dp).height(44.dp),
            cornerRadius = 11f
        ) {
            Text(text, fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium)
        }
    }

    /**
     * Fixed 190 by 38 dp button whose corner radius of 19 is half its height.
     */
    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit
    ) {
        focusableButton(
            onClick = onClick,
            modifier = Modifier
                .width(190.dp)
                .height(38.dp),
            cornerRadius = 19f
        ) {
            Text(text)
        }
    }

    /**
     * Full-width 42 dp button; its focusScale of 1.01 is below the 1.03 that PinKey,
     * IconTextButton and ToggleChip pass.
     */
    @Composable
    fun LabeledButton(
        text: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        focusableButton(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .height(42.dp),
            cornerRadius = 10f,
            focusScale = 1.01f
        ) {
            Text(text)
        }
    }

    /**
     * PIN setup in steps: step starts at 0 (enter the current PIN) when a PIN exists, otherwise at
     * 1 (create), and 2 is the confirm step. The title is recomputed from step on every
     * recomposition. The PIN, confirmation and error strings are remembered here so they outlive
     * recompositions of the body, which PinLockContent builds from these states and callbacks.
     * Back presses and outside taps are turned off as dismiss triggers.
     */
    @Composable
    fun PinSetupDialog(
        hasExistingPin: Boolean,
        verifyExisting: (String) -> Boolean,
        onSave: (String) -> Unit,
        onDismiss: () -> Unit
    ) {
        val step = remember { mutableIntStateOf(if (!hasExistingPin) 1 else 0) }
        val pin = remember { mutableStateOf("") }
        val confirm = remember { mutableStateOf("") }
        val error = remember { mutableStateOf("") }
        val title = when (step.intValue) {
            0 -> "Digite o PIN atual"
            1 -> "Crie um PIN de 4 números"
            else -> "Confirme o novo PIN"
        }

        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            PinLockContent(onDismiss, title, verifyExisting, onSave, pin, error, step, confirm, 1).invoke(currentComposer, 0)
        }
    }

    /**
     * PIN check for one item: pin, error flag and focus requester are keyed on itemName, so
     * switching to another item starts with an empty entry and no error. The effect runs again
     * whenever visible or itemName changes and requests focus only while visible. The body
     * receives all these states plus onVerify and onOpenSettings.
     */
    @Composable
    fun PinVerifyDialog(
        itemName: String,
        visible: Boolean,
        onVerify: (String) -> Boolean,
        onDismiss: () -> Unit,
        onOpenSettings: () -> Unit
    ) {
        val pin = remember(itemName) { mutableStateOf("") }
        val error = remember(itemName) { mutableStateOf(false) }
        val focusRequester = remember(itemName) { FocusRequester() }

        LaunchedEffect(visible, itemName) {
            if (visible) {
                focusRequester.requestFocus()
            }
        }

        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            PinEntryContent(onDismiss, itemName, visible, pin, error, onVerify, onOpenSettings, focusRequester, 0).invoke(currentComposer, 0)
        }
    }

    /**
     * Asks whether to continue or restart. isSerie is passed as ResumePromptContent's canResume,
     * so only then does Continuar appear and the selection start at 0; otherwise it starts at 1.
     * isTv becomes watched, choosing Rever over Recomeçar, and hours becomes progress for the
     * percentage line. Unlike the PIN dialogs, back presses and outside taps dismiss it.
     */
    @Composable
    fun ResumeDialog(
        title: String,
        hours: Float,
        isTv: Boolean,
        isSerie: Boolean,
        onContinue: () -> Unit,
        onRestart: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val focusRequester = remember { FocusRequester() }
        // Keyed on isSerie, so the starting selection resets when that flag changes; isSerie false
        // gives 1, the only button in the row.
        val index = remember(isSerie) { mutableIntStateOf(if (!isSerie) 1 else 0) }

        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            ResumePromptContent(onDismiss, isSerie, focusRequester, index, onContinue, onRestart, isTv, title, hours)
        }
    }

    // The resume prompt's body (no first-commit line draws it): the title, how much was watched,
    // the buttons to continue (when there is a point to resume) and to start again, and Voltar
    // below them. The prompt takes the focus; its keys (KeyEventHandler kind 0) move [selection]
    // (0 continue, 1 start again, 2 Voltar) and run the selected one; 0 and 1 show it in bold.
    @Composable
    private fun ResumePromptContent(
        onDismiss: () -> Unit,
        canResume: Boolean,
        focusRequester: FocusRequester,
        selection: MutableIntState,
        onContinue: () -> Unit,
        onRestart: () -> Unit,
        watched: Boolean,
        title: String,
        progress: Float
    ) {
        // Each choice calls onDismiss before its action. The same lambdas serve both the key
        // handler and the buttons, so both paths behave alike.
        val onContinueChosen = { onDismiss(); onContinue() }
        val onRestartChosen = { onDismiss(); onRestart() }
        val keys = KeyEventHandler(canResume, onContinueChosen, onRestartChosen, onDismiss, selection, 0)
        Column(
            Modifier.width(420.dp).background(ThemeStore.panel, RoundedCornerShape(16.dp)).padding(20.dp)
                .focusRequester(focusRequester).onKeyEvent(keys).focusable()
        ) {
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            // The value is clamped and truncated: progress 0.426 shows 42% and 1.7 shows 100%.
            // Nothing is shown when there is no resume point or progress is 0 or below.
            if (canResume && progress > 0f) Text("${(progress.coerceIn(0f, 1f) * 100).toInt()}% assistido", color = ThemeStore.mutedColor, fontSize = 12.sp)
            Spacer(Modifier.height(14.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                if (canResume) {
                    // Bold only while selection is 0, the value the key handler moves.
                    IconTextButton("Continuar", onContinueChosen, Modifier, selection.intValue == 0, Icons.Filled.PlayArrow)
                }
                IconTextButton(if (watched) "Rever" else "Recomeçar", onRestartChosen, Modifier, selection.intValue == 1)
            }
            Spacer(Modifier.height(10.dp))
            // Voltar sits below the row and calls only onDismiss.
            BackButton(onDismiss, Modifier, height = 38.dp)
        }
        // Runs once when the prompt enters composition; an exception from requestFocus is caught
        // and dropped.
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }

    /**
     * Group sheet dialog for one item. All editing state is keyed on item.id, so opening it for
     * another item resets the tab to FAVORITES and clears both texts and the group being edited.
     * groups is read again from preferences whenever the media type or refreshKey changes. The
     * body receives refreshKey as refreshCounter, so incrementing it reloads the list. Dismiss
     * requests go to handleGroupDialogBack, which changes the sheet mode and calls onDismiss only
     * at ordinal 0.
     */
    @Composable
    fun GroupSelectionDialog(
        viewModel: CatalogViewModel,
        item: MediaItemData,
        onDismiss: () -> Unit
    ) {
        val selectedTab = remember(item.id) { mutableStateOf(SheetMode.FAVORITES) }
        val newGroupName = remember(item.id) { mutableStateOf("") }
        val renameText = remember(item.id) { mutableStateOf("") }
        val editingGroupId = remember(item.id) { mutableStateOf<CustomGroup?>(null) }
        val refreshKey = remember(item.id) { mutableIntStateOf(0) }

        val type: MediaType = item.type
        val groups = remember(type, refreshKey.intValue) {
            viewModel.repository.preferences.customGroups(item.type)
        }
        val focusRequester = remember(item.id) { FocusRequester() }

        Dialog(
            onDismissRequest = { handleGroupDialogBack(onDismiss, selectedTab) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            GroupSheetContent(
                mode = selectedTab, onDismiss = onDismiss, focusRequester = focusRequester, refreshCounter = refreshKey, item = item,
                viewModel = viewModel, newGroupName = newGroupName, groups = groups, editedName = renameText, selectedGroup = editingGroupId
            )
        }
    }

    /**
     * Draws a QR symbol for a fixed payload in byte mode, using the smallest version from 1 to 11
     * that fits. The symbol is built once in remember with no keys, so a change to sizeDp or
     * modifier only redraws it. A payload too large for version 11 leaves modules null.
     */
    @Composable
    fun QrCodeImage(
        sizeDp: Dp,
        modifier: Modifier = Modifier
    ) {
        val modules: Array<BooleanArray>? = remember {
            // The byte count of this UTF-8 encoding, not its character count, decides the version.
            val bytes = "https://livepix.gg/exampleuser".toByteArray(Charsets.UTF_8)
            // Smallest version (up to 11) whose byte-mode capacity fits the data
            var version = 1
            while (version <= 11) {
                // Data capacity in bits is raw codewords minus all ECC codewords, times 8. For
                // version 1, 208 raw modules give 26 codewords; minus 10 ECC leaves 16, so 128
                // bits.
                val capacityBits =
                    (numRawDataModules(version) / 8 - eccCodewordsPerBlock[version] * numErrorCorrectionBlocks[version]) * 8
                // The byte count field is 8 bits below version 10 and 16 bits from version 10 up.
                val countBits = if (version >= 10) 16 else 8
                // The needed bits are 8 per byte plus the 4-bit mode and the count field. A
                // 20-byte payload needs 172 bits: version 1 offers 128 and fails, while version 2
                // offers 28 codewords (224 bits) and is chosen.
                if (bytes.size * 8 + (countBits + 4) <= capacityBits) break
                version++
            }
            // version ends at 12 only when no version up to 11 fits.
            if (version > 11) {
                null
            } else {
                val countBits = if (version >= 10) 16 else 8
                // Recomputed for the chosen version; these match the values the loop checked last.
                val capacityBits =
                    (numRawDataModules(version) / 8 - eccCodewordsPerBlock[version] * numErrorCorrectionBlocks[version]) * 8
                val bits = ArrayList<Int>()
                // Mode indicator 0100 selects byte mode; the byte count in countBits bits follows
                // it.
                appendBits(bits, 4, 4)
                appendBits(bits, bytes.size, countBits)
                for (b in bytes) {
                    appendBits(bits, b.toInt() and 0xff, 8)
                }
                // Adds a terminator of up to four zero bits, fewer if capacity is nearly reached;
                // appendBits with length 0 adds nothing.
                appendBits(bits, 0, minOf(4, capacityBits - bits.size))
                // Zero bits up to the next byte boundary, so the packing below yields whole
                // codewords.
                while (bits.size % 8 != 0) {
                    bits.add(0)
                }
                // Pad codewords alternate between 236 and 17 until the data capacity is full,
                // because 236 xor 253 is 17 and 17 xor 253 is 236.
                var padByte = 236
                while (bits.size < capacityBits) {
                    appendBits(bits, padByte, 8)
                    padByte = padByte xor 0xfd
                }
                // Packs bits most significant first: bit i goes to byte i/8 at shift 7 - i%8, so
                // bit 10 sets bit 5 of byte 1. The new array is zeroed, so only ones need to be
                // ORed in.
                val dataCodewords = ByteArray(bits.size / 8)
                for (i in 0 until bits.size) {
                    val index = i ushr 3
                    dataCodewords[index] = ((bits[i] shl (7 - (i and 7))) or dataCodewords[index].toInt()).toByte()
                }

                // Reed-Solomon error correction per block
                val numBlocks = numErrorCorrectionBlocks[version]
                val blockEccLen = eccCodewordsPerBlock[version]
                val rawCodewords = numRawDataModules(version) / 8
                // Raw codewords are split into numBlocks blocks. When they do not divide evenly,
                // the first numShortBlocks blocks are one codeword shorter. For version 8, 242
                // codewords over 4 blocks give 2 short blocks of 60 and 2 of 61.
                val numShortBlocks = numBlocks - rawCodewords % numBlocks
                val shortBlockLen = rawCodewords / numBlocks
                // Builds the generator polynomial of degree blockEccLen, with the leading 1
                // implicit and the other coefficients stored from the highest power down. Starting
                // from 1, each round multiplies by (x - root), and root steps through 1, 2, 4, ...
                // in GF(2^8).
                val divisor = IntArray(blockEccLen)
                val lastIndex = blockEccLen - 1
                divisor[lastIndex] = 1
                var root = 1
                for (i in 0 until blockEccLen) {
                    for (j in 0 until blockEccLen) {
                        divisor[j] = gfMultiply(divisor[j], root)
                        if (j + 1 < blockEccLen) {
                            divisor[j] = divisor[j] xor divisor[j + 1]
                        }
                    }
                    root = gfMultiply(root, 2)
                }
                val dataBlocks = ArrayList<ByteArray>()
                val eccBlocks = ArrayList<ByteArray>()
                var offset = 0
                for (i in 0 until numBlocks) {
                    // A block's data length is its total length minus the ECC length, with one
                    // extra codeword for long blocks. For version 8 this is 60 - 22 = 38 data
                    // codewords for blocks 0 and 1 and 39 for blocks 2 and 3, ending at offsets
                    // 38, 76, 115 and 154.
                    val end = shortBlockLen - blockEccLen + (if (i < numShortBlocks) 0 else 1) + offset
                    val block = dataCodewords.copyOfRange(offset, end)
                    dataBlocks.add(block)
                    // Polynomial long division of the block by the generator: each data byte is
                    // xored with the leading remainder term, the remainder shifts one place, and
                    // the generator scaled by that factor is xored in. What remains is the block's
                    // ECC.
                    val remainder = IntArray(blockEccLen)
                    for (b in block) {
                        val factor = (b.toInt() and 0xff) xor remainder[0]
                        for (j in 0 until lastIndex) {
                            remainder[j] = remainder[j + 1]
                        }
                        remainder[lastIndex] = 0
                        for (j in 0 until blockEccLen) {
                            remainder[j] = remainder[j] xor gfMultiply(divisor[j], factor)
                        }
                    }
                    val ecc = ByteArray(blockEccLen)
                    for (j in 0 until blockEccLen) {
                        ecc[j] = remainder[j].toByte()
                    }
                    eccBlocks.add(ecc)
                    offset = end
                }

                // Interleave data and ECC codewords
                val allCodewords = ByteArray(rawCodewords)
                // Takes codeword i from each data block in turn, skipping short blocks past their
                // end, then ECC codeword i from every block. All ECC blocks have the same length,
                // so that pass needs no check. Together the passes fill exactly rawCodewords
                // entries.
                val maxDataLen = dataBlocks.maxOf { it.size }
                var position = 0
                for (i in 0 until maxDataLen) {
                    for (block in dataBlocks) {
                        if (i < block.size) {
                            allCodewords[position] = block[i]
                            position++
                        }
                    }
                }
                for (i in 0 until blockEccLen) {
                    for (block in eccBlocks) {
                        allCodewords[position] = block[i]
                        position++
                    }
                }

                // Allocates both the module grid and the isFunction grid as sideLength squared,
                // for example 25 by 25 for version 2.
                val matrix = QrMatrix(0)
                val sideLength = version * 4 + 17
                matrix.size = sideLength
                matrix.modules = Array(sideLength) { BooleanArray(matrix.size) }
                matrix.isFunction = Array(matrix.size) { BooleanArray(matrix.size) }
                // grid refers to the array just stored in matrix.modules, so in-place writes by
                // the matrix methods are seen through grid.
                val grid = matrix.modules
                val dim = matrix.size

                // Timing patterns and finder patterns
                for (i in 0 until dim) {
                    // Timing patterns along index 6 in both directions, dark at even indexes.
                    val even = i % 2 == 0
                    matrix.setFunctionModule(6, i, even)
                    matrix.setFunctionModule(i, 6, even)
                }
                // Finder centers sit 3 modules in from three corners; the corner at (dim-4, dim-4)
                // gets none.
                matrix.drawFinderPattern(3, 3)
                matrix.drawFinderPattern(dim - 4, 3)
                matrix.drawFinderPattern(3, dim - 4)

                // Alignment patterns
                val alignPositions = if (version == 1) {
                    IntArray(0)
                } else {
                    // The first alignment center is always 6 and the last dim-7, with the others
                    // spaced step apart going back from the last. Version 7 has numAlign 3 and
                    // step (28+6+1)/4*2 = 16, giving 6, 22 and 38 for dim 45; version 2 gives 6
                    // and 18.
                    val numAlign = version / 7 + 2
                    val step = (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2
                    val result = IntArray(numAlign)
                    result[0] = 6
                    var pos = dim - 7
                    for (i in numAlign - 1 downTo 1) {
                        result[i] = pos
                        pos -= step
                    }
                    result
                }
                val numAlign = alignPositions.size
                for (i in 0 until numAlign) {
                    for (j in 0 until numAlign) {
                        // Every pair of centers gets a pattern except the three that overlap
                        // finders: (first, first), (first, last) and (last, first). For version 2
                        // only (18, 18) is drawn.
                        if ((i != 0 || j != 0) && (i != 0 || j != numAlign - 1) && (i != numAlign - 1 || j != 0)) {
                            for (dy in -2..2) {
                                for (dx in -2..2) {
                                    // 5 by 5 pattern: dark where max(|dx|, |dy|) is 0 or 2, light
                                    // on the ring at distance 1.
                                    matrix.setFunctionModule(
                                        alignPositions[i] + dx,
                                        alignPositions[j] + dy,
                                        max(abs(dx), abs(dy)) != 1
                                    )
                                }
                            }
                        }
                    }
                }
                // Format bits for mask 0 are drawn before data placement. The mask loop draws them
                // again for each trial, and the chosen mask's bits are drawn last.
                matrix.drawFormatBits(0)

                // Version information (version 7 and up)
                if (version >= 7) {
                    // Computes a 12-bit remainder for the version in 12 shift-and-reduce rounds,
                    // then puts the 6-bit version above it to make 18 bits.
                    var remainder = version
                    for (i in 0 until 12) {
                        remainder = (remainder ushr 11) * 7973 xor (remainder shl 1)
                    }
                    val versionBits = (version shl 12) or remainder
                    for (i in 0 until 18) {
                        val bit = ((versionBits ushr i) and 1) != 0
                        // Bit i goes into a 3 by 6 block, where a runs over dim-11..dim-9 and b
                        // over 0..5. Each bit is written twice, once with the coordinates swapped.
                        val a = i % 3 + (dim - 11)
                        val b = i / 3
                        matrix.setFunctionModule(a, b, bit)
                        matrix.setFunctionModule(b, a, bit)
                    }
                }

                // Zigzag placement of codeword bits
                val last = dim - 1
                var bitIndex = 0
                var right = last
                // Fills non-function modules in two-column strips from the right edge, alternating
                // direction. Column 6 holds the vertical timing pattern, so the strip that would
                // include it shifts to columns 5 and 4, then 3 and 2, then 1 and 0.
                while (right >= 1) {
                    if (right == 6) {
                        right = 5
                    }
                    for (vert in 0 until dim) {
                        for (j in 0 until 2) {
                            val x = right - j
                            // For dim 25, the first strip (right 24) has (25 and 2) == 0 and runs
                            // bottom to top; right 22 gives 2 and runs top to bottom.
                            val y = if (((right + 1) and 2) == 0) last - vert else vert
                            // Modules left once all rawCodewords*8 bits are placed stay light.
                            // Version 2 has 359 such modules by numRawDataModules but 352 bits,
                            // leaving 7.
                            if (!matrix.isFunction[y][x] && bitIndex < rawCodewords * 8) {
                                grid[y][x] = ((allCodewords[bitIndex ushr 3].toInt() ushr (7 - (bitIndex and 7))) and 1) != 0
                                bitIndex++
                            }
                        }
                    }
                    right -= 2
                }

                // Choose the mask with the lowest penalty
                var minPenalty = Int.MAX_VALUE
                var bestMask = 0
                // Tries each of the 8 masks on the same grid: apply it, draw that mask's format
                // bits, score, then apply the same mask again. The loop relies on the second
                // applyMask restoring the unmasked data before the next trial, and the final
                // applyMask(bestMask) acts on that restored grid.
                for (mask in 0 until 8) {
                    matrix.applyMask(mask)
                    matrix.drawFormatBits(mask)
                    var penalty = 0
                    // A run of 5 equal modules in a row or column adds 3, and each further module
                    // adds 1, so a run of 7 adds 5.
                    for (line in 0 until dim) {
                        for (dir in 0 until 2) {
                            var runLength = 1
                            for (k in 1 until dim) {
                                val current = if (dir == 0) grid[line][k] else grid[k][line]
                                val previous = if (dir == 0) grid[line][k - 1] else grid[k - 1][line]
                                if (current == previous) {
                                    runLength++
                                    if (runLength == 5) {
                                        penalty += 3
                                    } else if (runLength > 5) {
                                        penalty++
                                    }
                                } else {
                                    runLength = 1
                                }
                            }
                        }
                    }
                    // Each 2 by 2 block of one color adds 3; overlapping blocks each count, so a 3
                    // by 2 area of one color adds 6.
                    for (row in 0 until last) {
                        for (col in 0 until last) {
                            val cells = grid[row]
                            val color = cells[col]
                            if (color == cells[col + 1]) {
                                val nextCells = grid[row + 1]
                                if (color == nextCells[col] && color == nextCells[col + 1]) {
                                    penalty += 3
                                }
                            }
                        }
                    }
                    // Each place in a row or column where seven modules read dark, light, dark,
                    // dark, dark, light, dark adds 40; the modules beside those seven are not
                    // checked.
                    val finderLike = booleanArrayOf(true, false, true, true, true, false, true)
                    for (line in 0 until dim) {
                        for (dir in 0 until 2) {
                            val lastStart = dim - 7
                            if (lastStart >= 0) {
                                for (start in 0..lastStart) {
                                    val matches = (0 until 7).all { k ->
                                        (if (dir == 0) grid[line][start + k] else grid[start + k][line]) == finderLike[k]
                                    }
                                    if (matches) {
                                        penalty += 40
                                    }
                                }
                            }
                        }
                    }
                    var dark = 0
                    for (cells in grid) {
                        for (cell in cells) {
                            if (cell) {
                                dark++
                            }
                        }
                    }
                    val total = dim * dim
                    // Balance term: how far the dark share is from half, in 5 percent steps
                    // rounded up, times 10, minus 10. With 625 modules, 300 dark gives (250 + 624)
                    // / 625 = 1, so 0; 400 dark gives (1750 + 624) / 625 = 3, so 20; exactly half
                    // gives -10.
                    val score = (abs(dark * 20 - total * 10) + total - 1) / total * 10 - 10 + penalty
                    // Strict less-than keeps the lowest-numbered mask on ties.
                    if (score < minPenalty) {
                        bestMask = mask
                        minPenalty = score
                    }
                    matrix.applyMask(mask)
                }
                // Applies the winning mask and its format bits, then copies each row so the
                // remembered array shares no rows with matrix.
                matrix.applyMask(bestMask)
                matrix.drawFormatBits(bestMask)
                Array(dim) { grid[it].copyOf() }
            }
        }

        Box(
            modifier = modifier
                .size(sizeDp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(10.dp)
        ) {
            // With modules null, the white rounded box is left empty.
            if (modules != null) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Square cells sized from the smaller side of the padded area; for example,
                    // 200 px over 25 modules gives 8 px. In a non-square area the extra space
                    // along the longer side stays empty.
                    val cell = size.minDimension / modules.size
                    for (y in modules.indices) {
                        for (x in modules[y].indices) {
                            if (modules[y][x]) {
                                drawRect(Color.Black, topLeft = Offset(x * cell, y * cell), size = Size(cell, cell))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bar filled to progress times the width in the accent color, with a soft white band sweeping
     * across it. phase runs from -0.35 to 1.35 every 1.5 s and then restarts. The band is 30
     * percent of the width, centred at phase times width, so at both ends it lies wholly outside
     * the bar. Both rects are only filled wide, so the band shows only over the filled part, and
     * not at all at progress 0.
     */
    @Composable
    fun ShimmerBox(progress: Float, modifier: Modifier) {
        val transition = rememberInfiniteTransition(label = "neonLoadingShimmer")
        val phase = transition.animateFloat(
            initialValue = -0.35f,
            targetValue = 1.35f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing), RepeatMode.Restart),
            label = "neonShimmerPhase"
        )

        Canvas(modifier = modifier.clip(RoundedCornerShape(50))) {
            val filled = size.width * progress
            drawRect(ThemeStore.accent, size = Size(filled, size.height))
            val center = size.width * phase.value
            drawRect(
                Brush.horizontalGradient(
                    listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                    startX = center - size.width * 0.15f,
                    endX = center + size.width * 0.15f
                ),
                size = Size(filled, size.height)
            )
        }
    }

    /**
     * Formats count with Brazilian Portuguese digit grouping, so 12345 shows as 12.345. Singular
     * is used only for exactly 1, so 0 and negatives take the plural.
     */
    @Composable
    fun ItemCountLabel(
        count: Int,
        singular: String,
        plural: String,
        modifier: Modifier = Modifier
    ) {
        val formatted = NumberFormat.getIntegerInstance(Locale.forLanguageTag("pt-BR")).format(count)
        Text(
            "$formatted ${if (count == 1) singular else plural}",
            modifier = modifier,
            color = ThemeStore.mutedColor,
            fontSize = 10.5.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Single-line text field that shows title inside a bordered panel. Each edit passes the new
     * text to onShowDetails, and the field keeps showing title until the caller supplies a changed
     * one. modifier applies to the field, while the outer box always fills the width at 46 dp.
     */
    @Composable
    fun InfoCard(
        title: String,
        onShowDetails: (String) -> Unit,
        modifier: Modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(ThemeStore.panel)
                .border(1.dp, Color(0x556F7D92), RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            BasicTextField(
                value = title,
                onValueChange = onShowDetails,
                modifier = modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.White, fontSize = 13.sp),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
    }

    @Composable
    fun TitleText(text: String, modifier: Modifier = Modifier) {
        Text(
            text,
            modifier = modifier,
            color = ThemeStore.textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The weighted Spacer takes the leftover width, keeping the label at the start of a full-width
     * row.
     */
    @Composable
    fun LabelRow(label: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, color = ThemeStore.textColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.weight(1f))
        }
    }

    /**
     * Always four dots. With error set, every dot is red whatever filledCount is. Otherwise the
     * first filledCount dots take the accent color, so values above 4 fill all dots and 0 or less
     * fill none.
     */
    @JvmStatic
    @Composable
    fun PinIndicators(filledCount: Int, error: Boolean) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (index in 0 until 4) {
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .background(
                            if (error) Color(0xFFFF6579)
                            else if (index < filledCount) ThemeStore.accent
                            else Color(0xFF26354A),
                            CircleShape
                        )
                )
            }
        }
    }

    /**
     * Keypad rows 1-3, 4-6 and 7-9, then a row whose first and last keys call onDelete and onClear
     * around the 0 key. Only the 1 key carries the focus requester, so it takes focus once on
     * entry. Digits reach onDigit as one-character strings.
     */
    @JvmStatic
    @Composable
    fun PinPad(
        onDigit: (String) -> Unit,
        onDelete: () -> Unit,
        onClear: () -> Unit
    ) {
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        val keys = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            keys.forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEachIndexed { columnIndex, key ->
                        PinKey(
                            key,
                            { onDigit(key) },
                            if (rowIndex == 0 && columnIndex == 0) Modifier.focusRequester(focusRequester) else Modifier
                        )
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PinKey("\u232B", onDelete)
                PinKey("0", { onDigit("0") })
                PinKey("\u00D7", onClear)
            }
        }
    }

    /**
     * Fixed 92 by 48 dp key; modifier comes before the size, so PinPad's focus requester is
     * applied to it.
     */
    @Composable
    fun PinKey(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        focusableButton(
            onClick = onClick,
            modifier = modifier.width(92.dp).height(48.dp),
            cornerRadius = 10f,
            focusScale = 1.03f
        ) {
            Text(label)
        }
    }

    /**
     * Switches label and icon on inWatchlist; the text stays medium weight in both states because
     * enabled is false.
     */
    @Composable
    @JvmName("WatchlistButton")
    fun WatchlistButton(
        inWatchlist: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        height: Dp
    ) {
        val label = if (inWatchlist) "Na Lista" else "Minha Lista"
        val icon = if (inWatchlist) Icons.Outlined.Check else Icons.Outlined.Add

        IconTextButton(
            text = label,
            onClick = onClick,
            modifier = modifier,
            enabled = false,
            icon = icon,
            height = height
        )
    }

    /**
     * Always labelled Trailer with the outlined play icon, in medium weight.
     */
    @Composable
    @JvmName("TrailerButton")
    fun TrailerButton(
        onClick: () -> Unit,
        modifier: Modifier,
        text: String = "Trailer",
        height: Dp
    ) {
        IconTextButton(
            text = "Trailer",
            onClick = onClick,
            modifier = modifier,
            enabled = false,
            icon = Icons.Outlined.PlayCircle,
            height = height
        )
    }

    /**
     * Labelled button used by the back, primary, watchlist and trailer buttons and by the resume
     * prompt. enabled only sets bold text, the icon is optional and has no content description,
     * and the given height is applied after modifier.
     */
    @Composable
    @JvmName("IconTextButton")
    fun IconTextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = false,
        icon: ImageVector? = null,
        height: Dp = 38.dp
    ) {
        focusableButton(
            onClick = onClick,
            modifier = modifier.height(height),
            cornerRadius = 19f,
            focusScale = 1.03f
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, contentDescription = null)
                }
                Text(text, fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium)
            }
        }
    }

    /**
     * checked only switches the text to bold; the corner radius of 16 is half the 32 dp height.
     */
    @Composable
    fun ToggleChip(
        text: String,
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        focusableButton(
            onClick = onClick,
            modifier = modifier.height(32.dp),
            cornerRadius = 16f,
            focusScale = 1.03f
        ) {
            Text(text, fontWeight = if (checked) FontWeight.Bold else FontWeight.Medium)
        }
    }

    /**
     * Plain clickable box rather than a focusableButton. success gives the full accent color;
     * otherwise small gives the accent at 75 percent alpha, and neither gives the panel color. The
     * text is bold unless both flags are false.
     */
    @Composable
    fun StatusLabel(
        text: String,
        success: Boolean,
        small: Boolean,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        Box(
            modifier = modifier
                .height(44.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    if (success) ThemeStore.accent
                    else if (small) ThemeStore.accent.copy(alpha = 0.75f)
                    else ThemeStore.panel
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text,
                color = Color.White,
                fontSize = 12.5.sp,
                fontWeight = if (!success && !small) FontWeight.Medium else FontWeight.Bold
            )
        }
    }

    /**
     * Start-up bar that begins at 8 percent and animates to full over 360 ms once animate becomes
     * true. rememberUpdatedState lets the effect read the latest enabled and onDismiss without
     * restarting when they change. onDismiss runs in the same effect run that sets the target, so
     * it does not wait for the animation, and only if enabled is true at that moment. If animate
     * goes back to false, the target stays at 1.
     */
    @Composable
    fun StartupProgressBar(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        animate: Boolean = false,
        onDismiss: () -> Unit = {}
    ) {
        val progress = remember { mutableFloatStateOf(0.08f) }
        val currentEnabled = rememberUpdatedState(enabled)
        val currentOnDismiss = rememberUpdatedState(onDismiss)
        val animatedProgress = animateFloatAsState(
            targetValue = progress.floatValue,
            animationSpec = tween(durationMillis = 360, easing = FastOutSlowInEasing),
            label = "startupBarProgress"
        )

        LaunchedEffect(animate) {
            if (animate) {
                progress.floatValue = 1f
                if (currentEnabled.value) {
                    currentOnDismiss.value()
                }
            }
        }

        // Dark full-screen backdrop with the 4 dp bar along its top edge.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0xFF040312))
        ) {
            ShimmerBox(animatedProgress.value, Modifier.fillMaxWidth().height(4.dp))
        }
    }

    // Back handling for the group dialog: closes from the main screen, otherwise steps back
    fun handleGroupDialogBack(onDismiss: () -> Unit, screen: MutableState<SheetMode>) {
        // This relies on the declaration order of SheetMode: ordinal 0 closes the dialog,
        // ordinal 3 returns to MANAGE, and every other value goes back to FAVORITES. Reordering the
        // enum changes this behaviour.
        when (screen.value.ordinal) {
            0 -> onDismiss()
            3 -> screen.value = SheetMode.MANAGE
            else -> screen.value = SheetMode.FAVORITES
        }
    }

    /**
     * Maps a requested step to an allowed one: 0 only when a PIN already exists, 2 as given, and
     * anything else 1. For example, target 0 with no PIN gives 1.
     */
    fun setPinStep(hasExistingPin: Boolean, step: MutableIntState, target: Int) {
        val next = if (target == 0 && hasExistingPin) {
            0
        } else if (target == 2) {
            2
        } else {
            1
        }
        step.intValue = next
    }

    fun setIntState(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    // Appends the lowest `length` bits of `value`, most significant first
    fun appendBits(bits: ArrayList<Int>, value: Int, length: Int) {
        // For example, value 4 with length 4 appends 0, 1, 0, 0; bits above length are ignored.
        for (i in length - 1 downTo 0) {
            bits.add((value ushr i) and 1)
        }
    }

    // Multiplication in GF(2^8) with the QR reducing polynomial 0x11D
    fun gfMultiply(x: Int, y: Int): Int {
        // Shift-and-add over y's bits from the highest. Before each shift, a set bit 7 means the
        // shifted value reaches bit 8, and xoring 285 clears it. Inputs must be in 0..255. For
        // example, 128 times 2 gives 256 xor 285 = 29.
        var result = 0
        for (i in 7 downTo 0) {
            result = (result ushr 7) * 285 xor (result shl 1) xor ((y ushr i) and 1) * x
        }
        return result
    }

    /**
     * Version 1 gives (16 + 128) + 64 = 208. Version 2 gives 384 minus (50 - 10) * 2 - 55 = 25, so
     * 359. Version 7 gives 1744 - 140 - 36 = 1568. The alignment term applies from version 2 and
     * the extra 36 from version 7.
     */
    fun numRawDataModules(version: Int): Int {
        var result = (version * 16 + 128) * version + 64
        if (version >= 2) {
            val numAlign = version / 7 + 2
            result -= (numAlign * 25 - 10) * numAlign - 55
            if (version >= 7) {
                result -= 36
            }
        }
        return result
    }

    /** The start-up screen: its bar fills once loading ends and then, while the app is not yet
     *  ready, runs [onAction]. */
    @Composable
    fun LoadingScreen(modifier: Modifier?, loading: Boolean, notReady: Boolean, onAction: () -> Any?) {
        // A null modifier falls back to Modifier, and onAction is wrapped so its return value is
        // dropped.
        StartupProgressBar(modifier ?: Modifier, enabled = notReady, animate = !loading, onDismiss = { onAction() })
    }
}
