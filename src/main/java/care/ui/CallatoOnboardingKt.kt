/*
 * Renders the onboarding screen for the ErrorOhmNotRegistered view state: a column with a
 * full-width image, a title, a body line in which the property's first address line is bolded in
 * the brand colour, and a large button that calls onStartOnboardingClicked. highlightedText does
 * the styling by finding the address inside the already formatted string.
 */
package care.ui

import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callato.CallatoViewState
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import resources.OctocareDrawables
import resources.OctocareStrings

/**
 * The default for text is read from a string resource during composition, so callers can pass
 * their own title instead.
 */
@Composable
internal fun CallatoOnboarding(
    viewState: CallatoViewState.ErrorOhmNotRegistered,
    text: String = stringResource(id = OctocareStrings.text),
    onStartOnboardingClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = OctocareDrawables.icon),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Text(
            text = text,
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.title,
        )

        // The address line is both the format argument and the text to highlight, so the styled
        // span lands on the address that was inserted into the sentence.
        Text(
            text = highlightedText(
                stringResource(
                    id = OctocareStrings.addressText,
                    viewState.propertyAddressLine1
                ), viewState.propertyAddressLine1
            ),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )

        roundedRectangularButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = OctocareStrings.buttonText),
            size = ButtonSize.Large,
            onClick = onStartOnboardingClicked
        )
    }
}

@Composable
private fun highlightedText(text: String, highlight: String): AnnotatedString {
    return with(AnnotatedString.Builder(text)) {
        // indexOf finds only the first match. For example, "Setup for 1 High St" with highlight "1
        // High St" gives index 10, so the bold span covers 10 until 19.
        val separatorIndex = text.indexOf(highlight)
        // If the address is missing from the text, the string is returned with no style. An empty
        // highlight gives index 0 and a zero-length span.
        if (separatorIndex > -1) {
            val style = SpanStyle(
                color = CoralTheme.colors.brand,
                fontWeight = FontWeight.Bold
            )
            addStyle(style, separatorIndex, separatorIndex + highlight.length)
        }
        toAnnotatedString()
    }
}
