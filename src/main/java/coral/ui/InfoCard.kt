package coral.ui

import app.ixralor.defaultAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import modifiers.appendIf
import resources.IconRes
import coral.theme.CoralTheme

/**
 * A composable function that displays an information card with various customizable options.
 *
 * @param modifier The modifier to be applied to the card.
 * @param border The border stroke of the card.
 * @param onClick The callback to be invoked when the card is clicked.
 * @param backgroundColor The background color of the card.
 * @param shape The shape of the card.
 * @param enabled Whether the card is shown as enabled; when false it is drawn at half opacity.
 * @param hasIcon Whether the card has an icon or not.
 * @param interactionSource The [MutableInteractionSource] used for the card's indication.
 * @param iconRes The resource ID of the icon to display.
 * @param title The title text of the card.
 * @param titleStyle The text style of the title.
 * @param subtitle The subtitle text of the card.
 * @param subtitleStyle The text style of the subtitle.
 * @param caption The caption text of the card.
 * @param tags The list of [InfoCardButton] to display as tags.
 * @param captionBackground The color of the title, subtitle and caption texts.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun infoCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    onClick: () -> Unit = defaultAction,
    backgroundColor: Color = CoralTheme.colors.cardBackground,
    shape: Shape = CoralTheme.shapes.card,
    enabled: Boolean = true,
    hasIcon: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    iconRes: Int = IconRes.defaultIcon,
    title: String? = null,
    titleStyle: TextStyle = CoralTheme.typography.title,
    subtitle: String? = null,
    subtitleStyle: TextStyle = CoralTheme.typography.subtitle,
    caption: String? = null,
    tags: List<InfoCardButton> = emptyList(),
    captionBackground: Color = CoralTheme.colors.cardContent,
) {

    // A press indication is only drawn when a real click action was supplied
    val indication = if (onClick == defaultAction) null else LocalIndication.current

    // Disabling only draws the card at half opacity. onClick is still handed to Card, so a card
    // with enabled = false still reacts to clicks.
    Card(
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = modifier
            .indication(interactionSource, indication)
            .appendIf(!enabled) { alpha(0.5f) },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
            contentColor = CoralTheme.colors.cardContent,
        ),
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
        ) {
            // Without the icon there is no 16dp end gap either, so the text column starts right at
            // the row's 16dp padding.
            if (hasIcon) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }

            // spacedBy puts 8dp only between children that are actually emitted. A missing title,
            // subtitle, tag row or caption leaves no empty gap.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // captionBackground is used as the text colour for title, subtitle and caption. It
                // overrides the card's contentColor for these three texts.
                title?.let {
                    Text(
                        text = it,
                        color = captionBackground,
                        style = titleStyle,
                    )
                }

                subtitle?.let {
                    Text(
                        text = it,
                        color = captionBackground,
                        style = subtitleStyle,
                    )
                }

                // Skipping FlowRow for an empty list keeps it from taking a slot in the column's
                // 8dp spacing.
                if (tags.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Tags wrap onto new lines with 4dp between tags and 8dp between lines.
                        // Each tag runs its own onClick, separate from the card's.
                        tags.forEach { infoCardButton ->
                            Button(
                                text = infoCardButton.text,
                                buttonBackground = infoCardButton.backgroundColor,
                                textColor = infoCardButton.textColor,
                                style = CoralTheme.typography.tag,
                                onClick = infoCardButton.onClick,
                            )
                        }
                    }
                }

                caption?.let {
                    // fillMaxWidth gives the caption the full column width, so its text alignment
                    // has room to take effect.
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = captionBackground,
                        textAlign = TextAlign.End,
                        style = CoralTheme.typography.caption,
                    )
                }
            }
        }
    }
}
