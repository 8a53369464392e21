// Optimiser name of a Compose text internal (the text field's selection handle) placed in a
// project package, that only a lambda hub references: a type to compile against, not run.
package app.media.flow

enum class k0_2 { SelectionStart, SelectionEnd, Cursor }
