// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package w6

class c_2(val matcher: java.util.regex.Matcher, val input: CharSequence)
