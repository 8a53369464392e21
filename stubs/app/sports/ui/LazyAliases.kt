// Optimiser names of Compose lazy-layout internals placed in a project package: the same types as
// b0.y_2 (the lazy list state) and b0.g_2 (its intervals), which a lambda hub hands to them.
package app.sports.ui

typealias y_2 = b0.y_2

typealias g_2 = b0.g_2
