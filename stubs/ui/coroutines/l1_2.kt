// Optimiser name of the gesture Orientation filed in this package (LambdaDispatch kind 16).
package ui.coroutines

typealias l1_2 = Orientation
