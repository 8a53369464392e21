// Optimiser name of kotlin.NoWhenBranchMatchedException (served for real).
package a5

class c_2 : NoWhenBranchMatchedException()
