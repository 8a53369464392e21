/*
 * Picks a column or a row arrangement from the constraints of the enclosing BoxWithConstraints and
 * fills either one with the same view model, callbacks, title and theme content. A caller invokes
 * the instance with its BoxWithConstraintsScope, and the comparison of maxWidth with maxHeight
 * decides which branch composes. Each branch builds its own three page actions from pageState
 * before handing them on.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.catalog.HomeSection

internal class AdaptiveLayoutContent(
    val viewModel: HomeSection,
    val pageState: (Any?) -> Unit,
    val onAdd: () -> Unit,
    val onRemove: () -> Unit,
    val onSelect: () -> Unit,
    val onClose: () -> Unit,
    val header: (@Composable () -> Unit)?,
    val theme: @Composable () -> Unit,
    val title: String,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Equal sides count as landscape: a 600dp by 600dp box compares to 0, which passes >= 0
        // and gets the Row branch.
        val isLandscape = scope.maxWidth.compareTo(scope.maxHeight) >= 0
        if (!isLandscape) {
            // Narrow layout: header bar on top, content, navigation below.
            Column(modifier = Modifier.fillMaxSize()) {
                // Remembered with pageState as the key, so these actions are rebuilt only when a
                // different pageState lambda arrives. This branch uses indices 6, 0 and 1.
                val firstPageAction = remember(pageState) { PageSelectAction(pageState, 6) }
                val secondPageAction = remember(pageState) { PageSelectAction(pageState, 0) }
                val thirdPageAction = remember(pageState) { PageSelectAction(pageState, 1) }
                HeaderBar(
                    title,
                    onAdd,
                    firstPageAction,
                    secondPageAction,
                    onRemove,
                    onSelect,
                    thirdPageAction,
                )

                // weight(1f) gives the theme content all the height left after the header bar and
                // the drawer, which keeps the drawer pinned at the bottom.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    theme()
                }

                NavigationDrawer(viewModel, pageState)
            }
        } else {
            // Wide layout: side panel, optional header, content.
            Row(modifier = Modifier.fillMaxSize()) {
                // The wide branch passes indices 3, 4 and 5 in the same argument positions that
                // the narrow branch fills with 6, 0 and 1.
                val firstPageAction = remember(pageState) { PageSelectAction(pageState, 3) }
                val secondPageAction = remember(pageState) { PageSelectAction(pageState, 4) }
                val thirdPageAction = remember(pageState) { PageSelectAction(pageState, 5) }
                HomeScreen(
                    viewModel,
                    pageState,
                    onAdd,
                    firstPageAction,
                    secondPageAction,
                    onRemove,
                    onSelect,
                    thirdPageAction,
                    onClose,
                )

                // A null header places nothing, so the content sits directly beside the side
                // panel.
                header?.invoke()

                // weight(1f) lets the content take whatever width the panel and the header leave.
                Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                    theme()
                }
            }
        }
    }
}
