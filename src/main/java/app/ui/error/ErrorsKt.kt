/*
 * Draws a full-width card whose content is centred in a column: the title and description, then a
 * warning image, then a fixed-width retry button. The outer column spaces these three blocks 16 dp
 * apart and pads only vertically. The inner text column adds the horizontal padding, so the image
 * and button are not inset by it. Colours and text styles come from CoralTheme, and the image and
 * button strings come from app resources.
 */
package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.resources.R
import coral.theme.CoralTheme
import coral.ui.PillButton

/**
 * Error card with a title, a description, an image and a retry button.
 *
 * @param title Title of the error.
 * @param description Description of the error.
 * @param color Colour of the card.
 * @param retry Called when the retry button is clicked.
 */
@Composable
fun ErrorConstantineWiresCrossed(
    title: String,
    description: String,
    color: Color,
    retry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth and wrapContentHeight are appended to the caller's modifier rather than
    // replacing it.
    StandardCardSurface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = color,
        shape = CoralTheme.shapes.surface,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 12 dp bottom padding is what separates the title from the description, since
                // the inner column sets no spacing of its own.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = CoralTheme.colors.text,
                    style = CoralTheme.typography.title,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = description,
                    color = CoralTheme.colors.text,
                    style = CoralTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
            // contentDescription comes from a string resource so that screen readers announce the
            // image.
            Image(
                painter = painterResource(R.drawable.ic_broken_warning),
                contentDescription = stringResource(R.string.broken_heart),
            )
            // The lambda calls retry on each click, and the button stays 128 dp wide regardless of
            // the card's width.
            PillButton(
                text = stringResource(R.string.try_again),
                modifier = Modifier
                    .width(128.dp),
                foreground = CoralTheme.colors.buttonText,
                onClick = {
                    retry()
                }
            )
        }
    }
}
