/*
 * Draws a full-screen radio dialog whose backdrop is one of thirty procedurally drawn visualizers,
 * selected by an index into visualizerNames. radioScreen owns all the state: a frame clock adds
 * elapsed seconds to phase while the backdrop is live, and a 30-second loop advances the index
 * while auto cycling. Four badges step the index, toggle cycling or go back. On every
 * recomposition visualizerCanvas hands index, phase and a live flag to drawVisualizer, which
 * derives each shape from canvas size, phase and palettes alone and keeps nothing between frames.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.focusableButton
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.delay
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Display names indexed by variant number; the list size sets the wrap range for cycling and
 * stepping, and each index 0 to 29 has a matching branch in drawVisualizer's when, so an added
 * name draws only the gradient backdrop until a branch exists for it.
 */
val visualizerNames = listOf(
    "Blazing Colors", "Color Cubes", "Dungeon", "Grind", "PictureViz", "PictureViz II",
    "Psychedelia", "Pulsing Colors", "SoftyVis II", "T3", "Trilogy I", "Trilogy II",
    "Trilogy III", "TunesVis", "Winter Player", "Ambience", "Battery", "Bars & Waves",
    "Blue Flame", "Cosmic Belt", "Crystal Spectrum", "Digital Rain", "Electric Bloom",
    "Laser Grid", "Liquid Plasma", "Neon Galaxy", "Pulse Matrix", "Radial Storm",
    "Retro Scope", "Star Tunnel"
)

/**
 * Indexed modulo six throughout; drawVisualizer takes three colours two steps apart, so variant 7
 * gets entries 1, 3 and 5.
 */
val palettes = listOf(
    Color(0xFF00D9FF), Color(0xFF7C4DFF), Color(0xFFFF2F92),
    Color(0xFFFFB02E), Color(0xFF35E89A), Color(0xFFE9F5FF)
)

/**
 * Redraws whenever its arguments change, so a phase that rises every frame is what animates it;
 * playing becomes drawVisualizer's live flag.
 */
@Composable fun visualizerCanvas(variant: Int, phase: Float, playing: Boolean) =
    Canvas(Modifier.fillMaxSize()) { drawVisualizer(playing, phase, variant) }

// Draws visualizer [variant] over a gradient backdrop; [phase] drives the animation and [live] its strength.
fun DrawScope.drawVisualizer(live: Boolean, phase: Float, variant: Int) {
    // base is the shorter side, so radial sizes scale with whichever dimension is smaller in
    // either orientation.
    val w = size.width; val h = size.height; val cx = w / 2f; val cy = h / 2f; val base = min(w, h)
    // When not live, heights that use energy shrink to 38%; pulse turns phase into radians, so
    // with phase in seconds sin(pulse) repeats once per second.
    val energy = if (live) 1f else .38f; val pulse = phase * 2f * PI.toFloat()
    val primary = palettes[variant % palettes.size]; val secondary = palettes[(variant + 2) % palettes.size]
    val tertiary = palettes[(variant + 4) % palettes.size]
    // The gradient runs from the top-left corner to (w, h), and its middle stop is primary at 10%
    // alpha, so each variant's background is tinted faintly differently.
    drawRect(brush = Brush.linearGradient(listOf(Color(0xFF010207), primary.copy(alpha = .1f), Color(0xFF020107)), end = Offset(w, h)))

    // A variant with no branch here leaves only the backdrop.
    when (variant) {
        // Blazing Colors: 58 flames along the bottom edge, each centred in its slot, so flame 0
        // sits at w/116.
        0 -> repeat(58) { i ->
            val x = (.5f + i) * w / 58f; val amp = abs(sin(.41f * i + 2.4f * pulse))
            // Height runs from 10% to 58% of h at full energy; abs keeps it non-negative.
            val ht = (.48f * amp + .1f) * h * energy
            val c = when (i % 4) { 0 -> Color(0xFFFF2A54); 1 -> Color(0xFFFF7A1A); 2 -> Color(0xFFFFD23B); else -> Color(0xFFFF2FA8) }
            // Stroke is at least 3 px wide; the base stays on the bottom edge while the tip sways
            // up to 10 px either side.
            drawLine(c.copy(alpha = .72f), Offset(x, h), Offset(sin(pulse + i) * 10f + x, h - ht), max(3f, w / 85f), cap = StrokeCap.Round)
            drawCircle(c.copy(alpha = .24f), amp * 22f + 10f, Offset(x, h - ht))
        }
        // Color Cubes: 18 wireframe cubes in a 6 by 3 grid, i % 6 giving the column and i / 6 the
        // row.
        1 -> repeat(18) { i ->
            val center = Offset((i % 6 + .5f) * w / 6f, (i / 6 + .55f) * h / 3f)
            // Face half-size swings between 30 and 48 px.
            val half = abs(sin(.47f * i + pulse)) * 18f + 30f
            // orbit shifts the back face; the four lines below join matching corners of both faces
            // to suggest depth.
            val orbit = Offset(cos(.7f * pulse + i) * half * .42f, sin(.6f * pulse + i) * half * .3f)
            val c = palettes[i % palettes.size].copy(alpha = .62f)
            val topLeft = Offset(center.x - half, center.y - half); val topRight = Offset(center.x + half, center.y - half)
            val bottomLeft = Offset(center.x - half, center.y + half); val bottomRight = Offset(center.x + half, center.y + half)
            val side = Size(half * 2f, half * 2f)
            drawRect(c, topLeft, side, style = Stroke(width = 2.4f))
            drawRect(c.copy(alpha = .36f), topLeft + orbit, side, style = Stroke(width = 2.1f))
            drawLine(c, topLeft, topLeft + orbit, 2f)
            drawLine(c, topRight, topRight + orbit, 2f)
            drawLine(c, bottomLeft, bottomLeft + orbit, 2f)
            drawLine(c, bottomRight, bottomRight + orbit, 2f)
        }
        // Dungeon: rectangles zoom outward from the centre and fade as they grow, over eight faint
        // spokes.
        2 -> {
            // t wraps from 0 to 1 and the 22 rectangles are spaced 1/22 apart, so each returns to
            // its start after about 1.72 seconds; scale goes from 0.05 to 1.07 of the canvas.
            repeat(22) { i ->
                val t = (.58f * phase + i / 22f) % 1f; val scale = 1.02f * t + .05f
                val rw = w * scale; val rh = scale * h
                val c = Color(if (i % 2 == 0) 0xFF7A3CFF else 0xFF00C9A7).copy(alpha = (1f - t) * .72f)
                drawRect(c, Offset(sin(pulse + i) * 8f + (cx - rw / 2f), cy - rh / 2f), Size(rw, rh), style = Stroke(width = t * 4f + 2f))
            }
            // Eight spokes 45 degrees apart, each long enough to leave the canvas.
            repeat(8) { i ->
                val a = i * PI.toFloat() / 4f
                drawLine(Color.White.copy(alpha = .09f), Offset(cx, cy), Offset(cos(a) * w + cx, sin(a) * h + cy), 1.5f)
            }
        }
        3 -> {
            // Grind: 40 bars mirrored about the centre line; the 26 px added to ht keeps bars
            // visible even at low energy.
            repeat(40) { i ->
                val x = (.5f + i) * w / 40; val ht = .27f * h * (abs(sin(i * .63f + 3.2f * pulse)) * energy) + 26f
                drawLine(Color(if (i % 3 == 0) 0xFFFF4E2B else 0xFFB9F227).copy(alpha = .68f), Offset(x, cy - ht), Offset(x, cy + ht), max(3f, w / 110f), cap = StrokeCap.Square)
            }
            val path = Path()
            // A 120-point wave spanning exactly 0 to w; its amplitude itself oscillates between 20
            // and 64 px.
            repeat(120) { i ->
                val x = i / 119f * w; val y = (sin(i * .15f + pulse) * 22f + 42f) * sin(3.2f * pulse + .72f * i) + cy
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, Color.White.copy(alpha = .82f), style = Stroke(width = 3f, cap = StrokeCap.Round))
        }
        4 -> {
            // PictureViz: 16 frames drift outward along a spiral; ring wraps 0 to 1, giving radii
            // from 0.12 to 0.5 of base, squashed to 65% vertically.
            repeat(16) { i ->
                val ring = (.42f * phase + i / 16f) % 1f
                val radius = (ring * .38f + .12f) * base
                val angle = .15f * pulse + i * 2.399f
                val c = Offset(cos(angle) * radius + cx, sin(angle) * radius * .65f + cy)
                // Frame width grows from 62 to 158 px with ring and height is 64% of width; brush
                // here is a plain colour.
                val bw = 96f * ring + 62f; val bh = bw * .64f; val brush = palettes[i % palettes.size]
                val topLeft = Offset(c.x - bw / 2f, c.y - bh / 2f)
                drawRect(brush.copy(alpha = ring * .3f + .18f), topLeft, Size(bw, bh))
                drawRect(Color.White.copy(alpha = .3f), topLeft, Size(bw, bh), style = Stroke(width = 2f))
                // The two lines below draw a peak shape inside each frame.
                val dx = bw * .35f; val dy = bh * .18f
                drawLine(brush.copy(alpha = .55f), Offset(c.x - dx, c.y + dy), Offset(c.x, c.y - dy), 2f)
                drawLine(brush.copy(alpha = .55f), Offset(c.x, c.y - dy), Offset(c.x + dx, c.y + dy), 2f)
            }
        }
        5 -> {
            // PictureViz II: a 12 by 7 grid of cells that shrink and swell.
            val cellW = w / 12; val cellH = h / 7
            repeat(12) { xIndex -> repeat(7) { yIndex ->
                val level = (sin(.31f * yIndex + (.55f * xIndex + 1.4f * pulse)) + 1f) / 2f
                // level lies in 0 to 1, so inset runs 4 to 16 px; max(1f) below keeps sizes
                // positive when cells are narrower than twice the inset.
                val inset = 12f * level + 4f
                val c = palettes[(xIndex * 3 + yIndex) % palettes.size].copy(alpha = level * .4f + .1f)
                // Cells whose column plus row is a multiple of three are outlined; the rest are
                // filled.
                drawRect(c, Offset(xIndex * cellW + inset, yIndex * cellH + inset), Size(max(1f, cellW - inset * 2f), max(1f, cellH - inset * 2f)),
                    style = if ((xIndex + yIndex) % 3 == 0) Stroke(width = 2f) else Fill)
            } }
        }
        6 -> {
            // Psychedelia: six spiral arms started 60 degrees apart; even arms turn with pulse,
            // odd arms against it.
            repeat(6) { arm ->
                val path = Path()
                // With 180 points and t from 0 to 1, the 7πt term winds each arm three and a half
                // turns outward.
                repeat(180) { i ->
                    val t = i / 179f; val angle = PI.toFloat() * arm / 3f + ((if (arm % 2 == 0) 1f else -1f) * pulse + 7f * t * PI.toFloat())
                    // Radius grows linearly to 0.46 of base, scaled by a breathing factor between
                    // 0.72 and 1.0.
                    val radius = (sin(pulse * 2f + arm) * .14f + .86f) * (t * base * .46f)
                    val x = cos(angle) * radius + cx; val y = sin(angle) * radius + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palettes[arm % palettes.size].copy(alpha = .68f), style = Stroke(width = 4f, cap = StrokeCap.Round))
            }
        }
        // Pulsing Colors: 18 concentric rings expand from 4% to 69% of base and wrap back to the
        // centre.
        7 -> repeat(18) { i ->
            val ring = (.65f * phase + i / 18f) % 1f; val r = (ring * .65f + .04f) * base
            // As a ring grows, alpha falls toward zero and stroke width falls from 12 to 4 px.
            val fade = 1f - ring
            drawCircle(palettes[i % palettes.size].copy(alpha = .6f * fade), r, Offset(cx, cy), style = Stroke(width = fade * 8f + 4f))
        }
        // SoftyVis II: seven ribbons stacked from 18% of height in steps of 11%, so band 6 sits at
        // 84%.
        8 -> repeat(7) { band ->
            val path = Path(); val baseY = (band * .11f + .18f) * h
            // Amplitude is 28 px plus 7 per band, and higher bands move slightly faster.
            repeat(100) { i ->
                val x = i / 99f * w; val y = (band * 7f + 28f) * sin((band * .06f + .55f) * pulse + i * .12f) + baseY
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            // Stroke width falls from 26 to 14 px by band while alpha rises from 0.18 to 0.42.
            drawPath(path, palettes[band % palettes.size].copy(alpha = .04f * band + .18f), style = Stroke(width = 26f - band * 2f, cap = StrokeCap.Round))
        }
        // T3: 17 triangles expand from the centre, each turned slightly more than the last, fading
        // as they grow.
        9 -> repeat(17) { ringIndex ->
            val ring = (.6f * phase + ringIndex / 17f) % 1f; val radius = (ring * .7f + .06f) * base
            val rot = ringIndex * .08f + .18f * pulse
            fun point(a: Float) = Offset(cos(a) * radius + cx, sin(a) * radius + cy)
            // Triangle corners a third of a turn apart, starting at the top.
            val a1 = point(rot - 1.5707964f); val a2 = point(2.0943952f + rot - 1.5707964f); val a3 = point(rot + 4.1887903f - 1.5707964f)
            val c = palettes[ringIndex % palettes.size].copy(alpha = (1f - ring) * .68f)
            drawLine(c, a1, a2, 3f); drawLine(c, a2, a3, 3f); drawLine(c, a3, a1, 3f)
        }
        // Trilogy I: three rings of 18 blades; each blade starts on its ring and ends 42 px
        // farther out, 0.3 rad ahead, giving a slant.
        10 -> repeat(3) { ring ->
            val radius = (ring * .1f + .18f) * base
            // Outer rings rotate faster: 0.2 times pulse for ring 0, 0.3 for ring 2.
            repeat(18) { part ->
                val a = (.05f * ring + .2f) * pulse + part * 2f * PI.toFloat() / 18f
                val start = Offset(cos(a) * radius + cx, sin(a) * radius + cy)
                val end = Offset(cos(a + .3f) * (42f + radius) + cx, sin(a + .3f) * (42f + radius) + cy)
                drawLine(palettes[(part + ring) % palettes.size].copy(alpha = .5f), start, end, 2.5f)
            }
        }
        // Trilogy II: two spiral arms half a turn apart, each winding five turns and flattened to
        // 72% vertically.
        11 -> repeat(2) { arm ->
            val path = Path()
            repeat(260) { i ->
                val t = i / 259f; val r = t * base * .48f; val a = arm * PI.toFloat() + (10f * t * PI.toFloat() + pulse)
                val x = cos(a) * r + cx; val y = sin(a) * r * .72f + cy
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, palettes[(arm * 3) % palettes.size].copy(alpha = .72f), style = Stroke(width = 4f, cap = StrokeCap.Round))
        }
        // Trilogy III: 30 spokes from an inner radius of 10% of base to an outer one swinging
        // between 25% and 41%.
        12 -> repeat(30) { i ->
            val angle = .16f * pulse + i * 2f * PI.toFloat() / 30; val inner = base * .1f
            val outer = (sin(.4f * i + 1.8f * pulse) * .08f + .33f) * base
            val a1 = Offset(cos(angle) * inner + cx, sin(angle) * inner + cy)
            val wobble = sin(pulse + i) * .1f
            val a2 = Offset(cos(wobble + angle) * outer + cx, sin(wobble + angle) * outer + cy)
            drawLine(palettes[i % palettes.size].copy(alpha = .58f), a1, a2, 3f, cap = StrokeCap.Round)
            // Only even spokes get a tip dot, in the variant's secondary colour.
            if (i % 2 == 0) drawCircle(secondary.copy(alpha = .28f), 6f, a2)
        }
        // TunesVis: bars standing 24 px above the bottom edge, plus a centred wave.
        13 -> {
            // Bar height runs from 10% to 100% of 34% of h, then scaled by energy.
            repeat(52) { i ->
                val x = (.5f + i) * w / 52; val ht = .34f * h * ((abs(sin(i * .37f + 2.2f * pulse)) * .9f + .1f) * energy)
                val bottom = h - 24f
                drawLine(palettes[i % palettes.size].copy(alpha = .74f), Offset(x, bottom), Offset(x, bottom - ht), max(2.5f, w / 130f), cap = StrokeCap.Round)
            }
            val path = Path()
            repeat(160) { i ->
                val t = i / 159f; val x = t * w
                // sin(t * PI) is an envelope that is zero at both ends, pinning the wave to the
                // centre line at the edges; coerceAtLeast keeps it from going below zero.
                val y = sin(2.7f * pulse + i * .31f) * h * .15f * sin(t * PI.toFloat()).coerceAtLeast(0f) * energy + cy
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, Color.White.copy(alpha = .84f), style = Stroke(width = 3.5f, cap = StrokeCap.Round))
        }
        // Winter Player: paints its own vertical gradient over the shared backdrop, hiding it.
        14 -> {
            drawRect(brush = Brush.verticalGradient(listOf(Color(0xFF03152D), Color(0xFF07102B), Color(0xFF02040B))))
            // Multiplying and taking the remainder by 997 and 991 scatters each index to a fixed
            // spot in 0 to 1 without a random generator, so stars keep their places between
            // frames.
            repeat(150) { i ->
                val sx = i * 73 % 997 / 997f; val sy = i * 47 % 991 / 991f
                val drift = sin(.45f * pulse + i) * 18f; val tier = (i % 5).toFloat()
                // Stars fall and wrap through % 1f, at 8% to 12.8% of height per second depending
                // on i % 7.
                val y = ((i % 7 * .008f + .08f) * phase + sy) % 1f * h
                // Sideways drift is slower and set by tier, which also sets star radius from 1.2
                // to 4 px.
                val x = ((.002f * tier + .012f) * phase + sx) % 1f * w + drift
                drawCircle(Color.White.copy(alpha = i % 4 * .13f + .3f), tier * .7f + 1.2f, Offset(x, y))
            }
            // Five faint halo rings around the centre, each slightly wider and brighter than the
            // last.
            repeat(5) { i ->
                drawCircle(Color(0xFF67C7FF).copy(alpha = .02f * i + .08f), (sin(pulse + i) * .015f + (.08f * i + .12f)) * base, Offset(cx, cy), style = Stroke(width = 2f))
            }
        }
        // Ambience: 18 soft orbs drift outward and fade.
        15 -> repeat(18) { i ->
            val t = ((i % 4 * .025f + .22f) * phase + i / 18f) % 1f
            val a = .18f * pulse + i * 2.399f; val r = (t * .52f + .08f) * base
            // Using sin(a * 1.17) against cos(a) keeps orbs from tracing a plain circle or
            // ellipse.
            val p0 = Offset(cos(a) * r + cx, sin(a * 1.17f) * r * .72f + cy)
            // Orb radius grows from 34 to 126 px as t rises while its alpha falls.
            drawCircle(palettes[(i + 1) % palettes.size].copy(alpha = (1f - t) * .22f + .08f), 92f * t + 34f, p0)
            drawCircle(Color.White.copy(alpha = .1f), t * 34f + 12f, p0, style = Stroke(width = 1.5f))
        }
        // Battery: 34 columns of 12 cells, lit from the bottom like a level meter.
        16 -> repeat(34) { col ->
            val level = (abs(sin(.37f * col + 2.15f * pulse)) * .85f + .15f) * energy
            val rows = 12f
            // Level 0.5 lights 6 cells; coerceIn keeps at least one cell and at most all 12 lit.
            val lit = (level * rows).toInt().coerceIn(1, 12)
            repeat(12) { row ->
                val cols = 34f
                val x = col * w / cols + 3f; val cellW = w / cols - 6f; val cellH = .46f * h / rows - 3f
                // Rows stack upward from 30 px above the bottom edge, row 0 lowest.
                val y = h - 30f - (3f + cellH) * (row + 1)
                // Rows 0 to 6 are green, 7 to 9 amber, 10 and 11 red.
                val c = if (row > 9) Color(0xFFFF475D) else if (row > 6) Color(0xFFFFB72E) else Color(0xFF43F28D)
                // Unlit cells stay visible at 10% alpha.
                drawRect(c.copy(alpha = if (row < lit) .82f else .1f), Offset(x, y), Size(max(1f, cellW), max(1f, cellH)))
            }
        }
        // Bars & Waves: 48 centred bars under two crossing waves.
        17 -> {
            repeat(48) { i ->
                val x = (.5f + i) * w / 48; val amp = .22f * h * (abs(sin(i * .29f + 2.6f * pulse)) * energy) + 12f
                drawLine(palettes[i % palettes.size].copy(alpha = .55f), Offset(x, cy - amp), Offset(x, cy + amp), max(2.5f, w / 145f), cap = StrokeCap.Round)
            }
            repeat(2) { arm ->
                val path = Path()
                repeat(180) { i ->
                    val x = i / 179f * w
                    // The second wave is shifted half a cycle and has amplitude 0.135 of h against
                    // 0.1 for the first.
                    val y = (arm * .035f + .1f) * (sin(PI.toFloat() * arm + ((.45f * arm + 2f) * pulse + i * .19f)) * h) * energy + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palettes[(arm * 3 + 1) % palettes.size].copy(alpha = .86f), style = Stroke(width = 3.2f, cap = StrokeCap.Round))
            }
        }
        18 -> {
            // Blue Flame: 72 leaning towers whose stroke width grows from 3 to 8 px with height,
            // each capped by a soft glow.
            repeat(72) { i ->
                val x = (.5f + i) * w / 72f; val tower = abs(sin(.47f * i + 3.1f * pulse)); val ht = (.45f * tower + .08f) * h * energy
                val lean = sin(i * .31f + 1.7f * pulse) * 18f; val c = Color(if (i % 3 == 0) 0xFF7B61FF else 0xFF00D9FF)
                drawLine(c.copy(alpha = .6f), Offset(x, h), Offset(x + lean, h - ht), 3f + 5f * tower, cap = StrokeCap.Round)
                drawCircle(c.copy(alpha = .16f), tower * 20f + 8f, Offset(x + lean, h - ht))
            }
        }
        // Cosmic Belt: four elliptical rings of dots, stretched to 1.45 times the radius across
        // and 0.58 times it down.
        19 -> repeat(4) { ring ->
            val radius = (ring * .085f + .16f) * base
            // local ripples each dot's radius by up to 10% as it orbits.
            repeat(46) { i ->
                val local = sin(i * .23f + 1.4f * pulse) * .1f + 1f
                val a = (ring * .035f + .12f) * pulse + i * 2f * PI.toFloat() / 46f
                val pt = Offset(cos(a) * radius * local * 1.45f + cx, sin(a) * radius * local * .58f + cy)
                // Dot radius cycles through 2.5 to 6.5 px by index.
                drawCircle(palettes[(i + ring) % palettes.size].copy(alpha = .08f * ring + .24f), 2.5f + i % 5, pt)
            }
        }
        // Crystal Spectrum: 42 rays; the local live here is a per-ray level, not the function's
        // parameter.
        20 -> repeat(42) { i ->
            val a = pulse * .1f + i * 2f * PI.toFloat() / 42; val live = (abs(sin(i * .33f + 2.1f * pulse)) * .78f + .22f) * energy
            // Ray ends reach between 18% and 46% of base.
            val inner = .08f * base; val r = (live * .28f + .18f) * base
            val p0 = Offset(cos(a) * inner + cx, sin(a) * inner + cy)
            val p1 = Offset(cos(a) * r + cx, sin(a) * r + cy)
            // p2 makes a short barb at 82% of the ray's length, slightly ahead in angle.
            val p2 = Offset(cos(a + .045f) * (r * .82f) + cx, sin(a + .045f) * (r * .82f) + cy)
            drawLine(palettes[i % palettes.size].copy(alpha = .68f), p0, p1, 3f, cap = StrokeCap.Round)
            drawLine(Color.White.copy(alpha = .18f), p1, p2, 1.5f)
        }
        // Digital Rain: each column's head cycles through 0 to 1.15 of height, so it clears the
        // bottom before wrapping, at a speed set by col % 7.
        21 -> repeat(52) { col ->
            val speed = col % 7 * .035f + .22f; val top = (speed * phase * 4f + .071f * col) % 1.15f * h
            // Ten blocks trail above the head, 22 px apart; blocks outside the canvas are skipped.
            repeat(10) { row ->
                val y = top - 22f * row
                if (y in 0f..h) {
                    // Alpha drops by 0.065 per trailing block from 0.72, with a floor of 0.06.
                    val c = Color(if (col % 5 == 0) 0xFF6DEBFF else 0xFF48FF91).copy(alpha = (.72f - row * .065f).coerceAtLeast(.06f))
                    val cols = 52f
                    drawRect(c, Offset(col * w / cols + 3f, y), Size(max(2f, w / cols - 6f), 10f))
                }
            }
        }
        // Electric Bloom: seven closed flower curves, with 260 points covering one full turn.
        22 -> repeat(7) { band ->
            val path = Path()
            repeat(260) { i ->
                val t = i / 259f * 2f * PI.toFloat()
                // Band b has 4 + b petals, radius varying 34% either side of 0.1 + 0.032b of base.
                val r = (sin((.08f * band + 1.2f) * pulse + (4f + band) * t) * .34f + 1f) * ((band * .032f + .1f) * base)
                val a = .05f * pulse * band + t
                val x = cos(a) * r + cx; val y = sin(a) * r + cy
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, palettes[band % palettes.size].copy(alpha = .05f * band + .38f), style = Stroke(width = band * .25f + 2.2f, cap = StrokeCap.Round))
        }
        // Laser Grid: a perspective floor under a glowing sun.
        23 -> {
            // The horizon sits at 78% of centre height, that is 39% of h.
            val horizon = cy * .78f
            repeat(18) { i ->
                val t = i / 17f; val y = (h - horizon) * (t * t) + horizon
                val c = if (i % 2 == 0) Color(0xFF00D9FF).copy(alpha = .32f) else Color(0xFFFF2F92).copy(alpha = .24f)
                drawLine(c, Offset(0f, y), Offset(w, y), 2f)
            }
            // convergence pulls each line's top to 14% of its offset from centre, so lines fan out
            // toward the bottom.
            repeat(25) { i ->
                val x = i / 24f * w; val convergence = (x - cx) * .14f + cx
                drawLine(Color(0xFF8A5CFF).copy(alpha = .28f), Offset(sin(pulse + i) * 3f + convergence, horizon), Offset(x, h), 2f)
            }
            // Sun radius swings between 34 and 78 px.
            drawCircle(Color(0xFF00D9FF).copy(alpha = .25f), 56f + sin(1.6f * pulse) * 22f, Offset(cx, horizon))
        }
        // Liquid Plasma: 22 blobs joined by faint links.
        24 -> {
            // Positions are stored first because each link needs a point three indices ahead; the
            // link loop wraps modulo 22.
            val points = ArrayList<Offset>(22)
            repeat(22) { i ->
                val a = (i % 3 * .02f + .06f) * pulse + i * 2f * PI.toFloat() / 22
                val reach = (abs(sin(i * .51f + .75f * pulse)) * .26f + .16f) * base
                // Odd blobs use a slightly faster angle horizontally, so the cloud distorts as it
                // turns.
                val pt = Offset(cos((i % 2 * .08f + 1f) * a) * reach * 1.35f + cx, sin(a) * reach * .82f + cy)
                points.add(pt)
                drawCircle(palettes[i % palettes.size].copy(alpha = .16f), 24f + i % 6 * 6f, pt)
                drawCircle(Color.White.copy(alpha = .24f), 3.5f + i % 4, pt)
            }
            repeat(22) { i -> drawLine(primary.copy(alpha = .12f), points[i], points[(i + 3) % 22], 1.4f) }
        }
        // Neon Galaxy: 190 dots along one spiral of four and a half turns, fading outward.
        25 -> {
            repeat(190) { i ->
                val t = i / 189f; val r = t * base * .5f; val a = .34f * pulse + 9f * t * PI.toFloat()
                val pt = Offset(cos(a) * r * 1.25f + cx, sin(a) * r * .78f + cy)
                drawCircle(palettes[i % palettes.size].copy(alpha = (1f - t) * .45f + .18f), i % 5 * .7f + 2f, pt)
            }
            // The core pulses 18% either side of 7% of base.
            drawCircle(Color.White.copy(alpha = .22f), (sin(1.8f * pulse) * .18f + 1f) * (.07f * base), Offset(cx, cy))
        }
        // Pulse Matrix: an 18 by 10 grid where bright cells grow.
        26 -> {
            val cellW = w / 18; val cellH = h / 10
            repeat(18) { col -> repeat(10) { row ->
                val live = (sin(.57f * row + (.42f * col + pulse * 2f)) + 1f) / 2f
                // Margin runs from 5 px at full level to 14 px at zero, so brighter cells are
                // larger.
                val m = (1f - live) * 9f + 5f
                // Cells whose column plus row is a multiple of four are outlined.
                drawRect(palettes[(row * 2 + col) % palettes.size].copy(alpha = .34f * live + .06f), Offset(col * cellW + m, row * cellH + m),
                    Size(max(1f, cellW - m * 2f), max(1f, cellH - m * 2f)), style = if ((col + row) % 4 == 0) Stroke(width = live * 1.5f + 1.5f) else Fill)
            } }
        }
        // Radial Storm: 96 rays whose length, width and alpha rise together with live.
        27 -> repeat(96) { i ->
            val a0 = .22f * pulse + i * 2f * PI.toFloat() / 96; val live = abs(sin(.19f * i + 2.3f * pulse))
            // Inner ends lie between 5% and 13% of base, outer ends between 26% and 54%.
            val r0 = (live * .08f + .05f) * base; val r1 = (live * .28f + .26f) * base
            val wobble = sin(pulse + i) * .02f
            val p0 = Offset(cos(a0) * r0 + cx, sin(a0) * r0 + cy); val p1 = Offset(cos(wobble + a0) * r1 + cx, sin(wobble + a0) * r1 + cy)
            drawLine(palettes[i % palettes.size].copy(alpha = .46f * live + .2f), p0, p1, live * 2f + 1.5f, cap = StrokeCap.Round)
        }
        // Retro Scope: 36 faint scanlines then three traces.
        28 -> {
            repeat(36) { y -> val yy = y / 35f * h; drawLine(Color.White.copy(alpha = .018f), Offset(0f, yy), Offset(w, yy), 1f) }
            repeat(3) { band ->
                val path = Path()
                repeat(220) { i ->
                    val t = i / 219f; val x = t * w; val env = sin(t * PI.toFloat()).coerceAtLeast(0f)
                    // Amplitudes are 0.1, 0.135 and 0.17 of h; the sine envelope pins each trace
                    // to the centre at the edges.
                    val y = (band * .035f + .1f) * (sin((.28f * band + 2f) * pulse + (band * .025f + .12f) * i) * h) * env * energy + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                val c = when (band) { 0 -> Color(0xFF54FF9A); 1 -> Color(0xFF00D9FF); else -> Color(0xFFFF4DB8) }
                drawPath(path, c.copy(alpha = .76f - .12f * band), style = Stroke(width = 3.3f - band * .45f, cap = StrokeCap.Round))
            }
        }
        // Star Tunnel: 180 stars scattered as in Winter Player, shifted to -0.5 to 0.5.
        29 -> {
            repeat(180) { i ->
                val sx = i * 73 % 997 / 997f - .5f; val sy = i * 47 % 991 / 991f - .5f
                // z2 is a depth cycling with phase; dividing by it projects the star, so at z2 =
                // 0.5 it lies twice as far from centre as its base offset, and the floor caps the
                // scale at about 28.6.
                val z2 = ((.72f * phase + i / 180f) % 1f).coerceAtLeast(.035f)
                val ox = sx * base * .55f; val oy = sy * base * .55f
                val px = ox / z2 + cx; val py = oy / z2 + cy
                // Stars projected outside the canvas are not drawn.
                if (px in 0f..w && py in 0f..h) {
                    // The tail sits slightly farther back than the head, giving a streak toward the viewer.
                    val tail = 1f / (.025f + z2); val near = 1f - z2
                    drawLine(Color.White.copy(alpha = near.coerceIn(.12f, .82f)), Offset(ox * tail + cx, oy * tail + cy), Offset(px, py), near * 3f + 1f, cap = StrokeCap.Round)
                }
            }
        }
    }
}

/**
 * Shows the visualizer dialog for a station; pausing dims the animation, and a backdrop that is
 * not live freezes it.
 */
@Composable fun radioScreen(station: RadioStation?, backdropLive: Boolean, paused: Boolean, onBack: () -> Unit) {
    // visualizerIndex starts on variant 0; switchCount exists to restart the auto-cycle timer.
    val focusRequester = remember { FocusRequester() }; val visualizerIndex = remember { mutableIntStateOf(0) }
    val phase = remember { mutableFloatStateOf(0f) }; val autoCycle = remember { mutableStateOf(true) }
    val switchCount = remember { mutableIntStateOf(0) }; val controlsFocused = remember { mutableStateOf(false) }
    // Puts focus on the control row on first composition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Keyed on autoCycle and switchCount, so toggling or stepping cancels the running wait and
    // starts a fresh one; with cycling off the loop exits at once.
    LaunchedEffect(autoCycle.value, switchCount.intValue) {
        // Moves on to the next visualizer while auto cycling; a manual switch restarts the wait.
        while (autoCycle.value) {
            // Each visualizer stays on screen for 30 seconds.
            delay(30_000)
            visualizerIndex.intValue = (visualizerIndex.intValue + 1) % visualizerNames.size
        }
    }
    // Restarts when backdropLive changes; when false the effect ends and phase freezes where it
    // was.
    LaunchedEffect(backdropLive) {
        // Advances the animation phase in seconds while the backdrop is live.
        if (backdropLive) {
            // The first frame only sets the baseline, so the first delta is not measured from time
            // zero.
            var last = withFrameNanos { it }
            // At 60 frames per second each frame adds about 0.0167 to phase.
            while (true) withFrameNanos { now -> phase.floatValue += (now - last) / 1_000_000_000f; last = now }
        }
    }
    // Back presses and outside taps do not dismiss; leaving goes through the Back badge.
    Dialog(onBack, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize()) {
            // Live requires both a live backdrop and not paused, so paused playback shows 38%
            // energy while phase may still advance.
            visualizerCanvas(visualizerIndex.intValue, phase.floatValue, backdropLive && !paused)
            // A null station shows an empty title.
            BasicText(station?.name.orEmpty(), Modifier.align(Alignment.TopStart).padding(24.dp), style = TextStyle(color = Color.White))
            // The visualizer's name appears only while a badge has focus.
            if (controlsFocused.value) {
                BasicText(visualizerNames[visualizerIndex.intValue], Modifier.align(Alignment.TopEnd).padding(24.dp), style = TextStyle(color = Color.White))
            }
            Row(Modifier.align(Alignment.BottomCenter).padding(24.dp).focusRequester(focusRequester), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                val onFocus: (Boolean) -> Unit = { controlsFocused.value = it }
                stationBadge("Back", onFocus, onBack)
                stationBadge("<", onFocus) { shiftVisualizer(-1, visualizerIndex, switchCount) }
                // Toggling changes a key of the auto-cycle effect, restarting it.
                stationBadge(if (autoCycle.value) "AUTO ON" else "AUTO OFF", onFocus) { autoCycle.value = !autoCycle.value }
                stationBadge(">", onFocus) { shiftVisualizer(1, visualizerIndex, switchCount) }
            }
        }
    }
}

// Steps the visualizer index with wrap-around and counts the switch.
fun shiftVisualizer(step: Int, index: MutableIntState, switchCount: MutableIntState) {
    // Adding count before the remainder keeps the result non-negative: step -1 from index 0 gives
    // (0 - 1 + 30) % 30 = 29.
    val count = visualizerNames.size
    index.intValue = (index.intValue + step + count) % count
    // Changing this key restarts the auto-cycle wait, so a manual pick gets a full 30 seconds.
    switchCount.intValue = switchCount.intValue + 1
}

/**
 * A fixed-height button, 92 dp wide for labels containing AUTO and 48 dp otherwise, that reports
 * its focus changes through onFocus.
 */
@Composable fun stationBadge(label: String, onFocus: (Boolean) -> Unit, onClick: () -> Unit) {
    val width = if (label.contains("AUTO")) 92.dp else 48.dp
    focusableButton(onClick, Modifier.width(width).height(38.dp).onFocusChanged { onFocus(it.isFocused) }, 19f, 1.06f, 0f, false, null, false) {
        BasicText(label, style = TextStyle(color = Color.White))
    }
}
