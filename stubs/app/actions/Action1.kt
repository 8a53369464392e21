// Hand-renamed name of Kotlin's Function1, as a project class implements it (a lazy list's content).
package app.actions

typealias Action1<T> = (T) -> Unit
