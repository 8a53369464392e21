// Optimiser name that the g_2 lambda hub's drag-selection kind 9 (which nothing starts) gives the
// text selection's adjustment: a type to compile against.
package coil3

abstract class d_2
