// Hand-renamed name of Kotlin's Function4 (served for real), as a category row's item renderer
// (app.ui2.MediaItemRow2) names it: (scope, index, composer, changed flags).
package app.function

interface DualChannelSelector : Function4<Any?, Any?, Any?, Any?, Any?>
