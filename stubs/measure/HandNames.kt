// Hand-renamed names of Compose UI's MeasurePolicy and ContentScale (stand-in), as the card lambdas
// in app/ui declare them: a MeasurePolicy only names its node's kind; ContentAlignment holds the
// scales (crop, fit).
package measure

import androidx.compose.ui.layout.ContentScale

interface MeasurePolicy : n2.p0_2

object ContentAlignment {
    @JvmField val crop: ContentScale = ContentScale.Crop
    @JvmField val fit: ContentScale = ContentScale.Fit
}
