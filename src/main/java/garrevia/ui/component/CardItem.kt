/*
 * Renders a card's child components as a padded vertical column inside a StandardCard, so a card
 * can hold any element, including further cards.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import garrevia.domain.BackendAction
import garrevia.domain.Component
import screenstate.ScreenViewStateException

@Composable
fun CardItem(
    card: Component.Card,
    onButtonAction: (String, BackendAction) -> Unit,
    onErrorRendering: (ScreenViewStateException) -> Unit,
    onSearchTextChanged: (String, String) -> Unit
) {
    // Children go through CyvoNexElement with the callbacks unchanged, so nested cards and
    // buttons report to the same handlers.
    StandardCard {
        // The 24dp spacing goes only between children, not before the first or after the last. The
        // 20dp padding insets the whole column.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Children render in list order, and an empty list leaves an empty padded card.
            card.items.forEach { item ->
                CyvoNexElement(item, onButtonAction, onErrorRendering, onSearchTextChanged)

            }
        }
    }
}
