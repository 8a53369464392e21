// Optimiser name of Compose UI's FocusState that only the lambda hub SportsUiLambda references
// (a is isFocused): a type to compile against, not run.
package u1

interface z_2 {
    fun a(): Boolean
}
