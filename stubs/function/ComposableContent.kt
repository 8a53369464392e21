// Hand-renamed name of a composable lambda with one argument (Function3 of the argument, the
// composer and the changed flags), as the card lambdas in app/ui implement it.
package function

interface ComposableContent : Function3<Any?, Any?, Any?, Any?>
