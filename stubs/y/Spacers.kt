// Optimiser names of Compose foundation layout's Spacer (d) and height modifier (f), as clean
// Kotlin imports them.
package y

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun d(modifier: Modifier) = Spacer(modifier)

fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
