/*
 * Shows a title, one card per property in the state, and a confirm button, all in a padded column
 * that scrolls vertically. Which property is selected comes from the state passed in, and card
 * taps only report the property through onPropertyClicked.
 */
package app.ui.property

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import property.EvreLioViewState

@Composable
fun EvreLioContent(
    title: String,
    state: EvreLioViewState,
    onPropertyClicked: (EvreLioViewState.Property) -> Unit,
    onConfirmClicked: (EvreLioViewState.Property) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = CoralTheme.typography.title,
) {
    // Padding comes before verticalScroll, so the 24dp inset stays fixed around the scrolling
    // content. Title, cards and button are 18dp apart.
    Column(
        modifier = modifier
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Text(
            text = title,
            color = CoralTheme.colors.text,
            style = textStyle,
        )

        // Each card is labelled "address, postcode". enabled is true only for the card whose
        // property equals selectedProperty, so with three properties and the second one selected,
        // only the second card gets true.
        state.properties.forEach { property ->
            PropertyCard(
                propertyName = "${property.address}, ${property.postcode}",
                enabled = property == state.selectedProperty,
            ) { onPropertyClicked(property) }
        }

        // With nothing selected, selectedProperty is null and let skips the call, so a tap does
        // nothing.
        roundedRectangularButton(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = stringResource(Certificate.confirmLabel),
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
        ) { state.selectedProperty?.let(onConfirmClicked) }
    }
}
