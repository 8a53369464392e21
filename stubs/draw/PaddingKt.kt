// Hand-renamed name of Compose UI's clip modifier, as lowered Java names it.
package draw

object PaddingKt {
    @JvmStatic fun clip(modifier: ui.Modifier, shape: graphics.Shape): ui.Modifier = t1.g_2.a(modifier as p1.p_2, shape.shape)
}
