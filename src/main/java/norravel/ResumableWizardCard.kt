/*
 * Renders one card for a resumable setup wizard: an icon beside the title, plus two small buttons,
 * one to complete setup and one to remove the device. The card's enabled flag is passed down to
 * the surface and to both buttons, so they always share the same enabled state. Its color is
 * passed to the surface and the remove button. The content color inside the card is derived from
 * that same color, so text follows whatever surface color the caller picks. Clicks are not handled
 * here; each button only invokes the callback given to ResumableWizardCard.
 */
package norravel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.modifiers.withTestTag
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import resources.HeatpumpProvisioningRepository

/**
 * Used as the icon's width and height, a 24 dp square, not as padding.
 */
private val itemPadding = 24.dp

/**
 * Card for a resumable wizard.
 *
 * @param title title of the wizard
 * @param iconRes icon of the wizard in the card
 * @param modifier modifier for the card
 * @param color color of the card
 * @param enabled enabled state of the card
 * @param onCompleteSetupClick callback for complete setup button click
 * @param onRemoveDeviceClick callback for remove device button click
 */

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun ResumableWizardCard(
    title: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color = CoralTheme.colors.surface,
    enabled: Boolean = true,
    onCompleteSetupClick: () -> Unit,
    onRemoveDeviceClick: () -> Unit,
) {
    // The test tag embeds the title, so a card titled "Heat pump" is tagged
    // "resumableWizardCard-Heat pump"; two cards with the same title get the same tag.
    StandardCardSurface(
        modifier =
            // Merges the card's children into a single semantics node
            modifier.withTestTag("resumableWizardCard-$title").semantics(mergeDescendants = true) {
            },
        color = color,
        enabled = enabled,
    ) {
        // Children that read LocalContentColor, such as Text, get a color computed from the card
        // color rather than the surrounding content color.
        CompositionLocalProvider(LocalContentColor provides contentColorFor(color)) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is decorative: its contentDescription is null, so accessibility relies
                // on the merged title text instead.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(itemPadding),
                )
                // Title and buttons
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = title, style = CoralTheme.typography.body)
                    // Buttons row
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Both buttons get the card's enabled flag, so disabling the card also
                        // disables each action. FlowRow wraps the second button onto a new line
                        // when the width is too narrow for both.
                        CompleteSetupButton(
                            enabled = enabled,
                            onClick = onCompleteSetupClick,
                        )
                        RemoveDeviceButton(enabled = enabled, color = color, onClick = onRemoveDeviceClick)
                    }
                }
            }
        }
    }
}

/**
 * A filled, mini, secondary-style button whose label comes from the complete_setup string
 * resource; it forwards clicks unchanged to onClick.
 */
@Composable
private fun CompleteSetupButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    roundedRectangularButton(
        modifier = modifier,
        text = stringResource(HeatpumpProvisioningRepository.complete_setup),
        buttonVariant = ButtonVariant.Filled,
        buttonSize = ButtonSize.Mini,
        buttonStyle = ButtonStyle2.Secondary,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * The outlined counterpart of CompleteSetupButton; unlike it, it also receives the card color and
 * passes it on as buttonColor.
 */
@Composable
private fun RemoveDeviceButton(
    enabled: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    roundedRectangularButton(
        modifier = modifier,
        text = stringResource(HeatpumpProvisioningRepository.remove_device),
        buttonVariant = ButtonVariant.Outlined,
        buttonSize = ButtonSize.Mini,
        buttonStyle = ButtonStyle2.Secondary,
        buttonColor = color,
        enabled = enabled,
        onClick = onClick,
    )
}
