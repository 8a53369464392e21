// Optimiser name of a Compose UI internal (a session holding a job and a value) that only a
// lambda hub references.
package p1

import kotlinx.coroutines.Job

class r_2(@JvmField val a: Job, @JvmField val b: Any?)
