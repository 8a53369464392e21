// Optimiser name of Kotlin's kotlin.io file helpers (stand-in): Y is File.deleteRecursively.
package k6

import java.io.File

object k_2 {
    @JvmStatic fun Y(file: File): Boolean = file.deleteRecursively()
}
