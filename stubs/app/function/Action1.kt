// Hand-renamed name of Kotlin's Function1 (served for real): implementations pass as Kotlin
// functions.
package app.function

interface Action1 : Function1<Any?, Any?>
