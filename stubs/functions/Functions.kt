// Hand-renamed names of Kotlin's function types (served for real), as lowered Java names them:
// ActionCallback is Function0 (an action), ComposableContent Function3 (a composable lambda with
// one argument, then the composer and flags). They extend the o6 names, so one object passes as either.
package functions

interface ActionCallback : o6.a_2

interface ComposableContent : o6.f_2
