package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Content lambdas of the radio visualizer screen. */
object RadioScreenLambdas {
    /** The back button's face: the back arrow. */
    @JvmField val backButtonContent: @Composable (Boolean) -> Unit = { _ ->
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar", tint = Color.White)
    }
}
