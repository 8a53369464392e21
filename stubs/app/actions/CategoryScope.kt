// Hand-renamed name of Compose foundation's LazyItemScope, as a category row's item renderer
// (app.ui2.MediaItemRow2) names it: the stand-in's lazy items implement it.
package app.actions

interface CategoryScope : androidx.compose.foundation.lazy.LazyItemScope
