// Hand-renamed name of Compose UI's ContentScale constants, as lowered Kotlin names them.
package measure

object ScaleModes {
    @JvmField val CROP = androidx.compose.ui.layout.ContentScale.Crop
}
