/*
 * Draws a clickable card in the theme's bloodOrange color, with the title at the top left and a
 * decorative image at the bottom right. Accessibility services see the whole card as one node. A
 * touch click goes through StandardCard's onClick. An accessibility click goes through the
 * semantics action set in setSemanticsForSubmit. Both paths call the same onClick lambda.
 */
package dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import coral.theme.CoralTheme

@Composable
fun SubmitReadingCard(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    // Resolved here in composable scope because stringResource is composable and cannot be called
    // inside the non-composable semantics block.
    val accessibilityButtonText = stringResource(R.string.submit_reading_action_label)
    StandardCard(
        modifier = modifier.clearAndSetSemantics {
            setSemanticsForSubmit(
                title,
                accessibilityButtonText,
                onClick,
            )
        },
        onClick = onClick,
        containerColor = CoralTheme.colors.bloodOrange,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.TopStart),
                    style = CoralTheme.typography.standardBold,
                    color = CoralTheme.colors.white
                )

                // A null contentDescription marks the image as decorative, so it adds nothing for
                // screen readers.
                Image(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    painter = painterResource(id = R.drawable.submit_reading_card_image),
                    contentDescription = null
                )
            }
        }
    )
}

// The whole card is exposed to accessibility as a single button.
private fun SemanticsPropertyReceiver.setSemanticsForSubmit(
    title: String,
    accessibilityButtonText: String,
    onClick: () -> Unit
) {
    // Newlines become spaces, so a title such as "Submit\nreading" is read out as "Submit
    // reading".
    contentDescription = title.replace("\n", " ")
    // Returning true reports the accessibility action as handled.
    this.onClick(label = accessibilityButtonText) { onClick.invoke(); true }
    // Lets UI tests find the card by this tag even though its child semantics are cleared.
    testTag = "submitMeterReadingButton"
}
