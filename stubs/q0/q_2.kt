// Optimiser name of a Compose text internal (a holder of a text classifier and its lock) that
// only a lambda hub references.
package q0

import android.view.textclassifier.TextClassifier

abstract class q_2 {
    abstract val e: Lock
    abstract val f: TextClassifier?

    interface Lock {
        fun e()
        fun g(owner: Any?)
    }
}
