// Hand-renamed names of Kotlin's function types (served for real), as lowered Kotlin names them.
package lambdas

typealias Callable0 = () -> Any?

typealias Callable3 = (Any?, Any?, Any?) -> Any?
