// Optimiser name of AndroidX's ComponentActivity (stand-in; see androidx/activity).
package c

open class i_2 : androidx.activity.ComponentActivity()
