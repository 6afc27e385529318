/*
 * Renders an alert card: a bordered surface with a colored leading stripe, an optional icon, an
 * optional title and message, and an optional call to action. AlertCard derives one color from the
 * level and uses it for the border, the stripe and the icon tint. It falls back to an icon chosen
 * by the level when none is given. AlertCardIcon and AlertCta branch on the icon and CTA variants,
 * and the same onCtaClick both drives the card's click and is handed to a button CTA.
 */
package app.ui.actionrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modifiers.appendIf
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme

@Composable
fun AlertCard(
    title: String?,
    message: String?,
    modifier: Modifier = Modifier,
    level: AlertLevel = AlertLevel.Default,
    icon: AlertIcon? = null,
    cta: ButtonOrLink? = null,
    onCtaClick: (() -> Unit)? = null
) {
    // Throws IllegalArgumentException during composition when both are null, so a card always
    // shows at least one line of text.
    require(title != null || message != null) { "title and message can't both be null" }

    // One color serves the border, stripe and icon tint; for example, Warning gives the theme
    // warning color to all three.
    val alertColor = when(level) {
        AlertLevel.Info -> CoralTheme.colors.accent
        AlertLevel.Warning -> CoralTheme.colors.warning
        AlertLevel.Default -> CoralTheme.colors.neutral
    }

    // An explicit icon wins over the level default; a Default level with no icon passed leaves
    // this null, so no icon slot is drawn.
    val alertIcon = icon ?: when(level) {
        AlertLevel.Info -> AlertIcon.Resource(BrisaTecIcons.info)
        AlertLevel.Warning -> AlertIcon.Resource(BrisaTecIcons.warning)
        AlertLevel.Default -> null
    }

    // Merging descendants lets accessibility services read the card's icon and texts as a single
    // element.
    Surface(
        shape = CoralTheme.shapes.card,
        color = CoralTheme.colors.surface,
        contentColor = CoralTheme.colors.neutral,
        border = BorderStroke(2.dp, alertColor),
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .appendIf(onCtaClick != null) {
                // The fallback only satisfies clickable's non-null parameter type.
                clickable(onClick = onCtaClick ?: {})
            }
    ) {
        // IntrinsicSize.Min gives the row its content's height, so the stripe's fillMaxHeight
        // matches the text instead of stretching to the maximum constraint.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // Colored stripe along the leading edge of the card
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
                    .background(alertColor)
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(12.dp)
            ) {
                // The icon is fixed at 24dp and tinted with the alert color.
                alertIcon?.let { AlertCardIcon(alertIcon, alertColor, Modifier.size(24.dp)) }

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    title?.let {
                        Text(
                            text = title,
                            style = CoralTheme.typography.heading
                        )
                    }

                    message?.let {
                        Text(
                            text = message,
                            style = CoralTheme.typography.body,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    // A button CTA gets onCtaClick, or a no-op when it is null; a link CTA draws
                    // only text and takes no handler of its own.
                    cta?.let { AlertCta(cta, onCtaClick ?: {}) }
                }
            }
        }
    }
}

@Composable
private fun AlertCardIcon(
    icon: AlertIcon,
    color: Color,
    modifier: Modifier = Modifier
) {
    when(icon) {
        is AlertIcon.Resource -> {
            Icon(
                painter = painterResource(icon.resource),
                contentDescription = null,
                modifier = modifier,
                tint = color
            )
        }
        is AlertIcon.Remote -> {
            // Remote icons load asynchronously from the URL through Coil and are tinted like
            // resource icons.
            Icon(
                painter = rememberAsyncImagePainter(model = icon.url),
                contentDescription = null,
                modifier = modifier,
                tint = color
            )
        }
    }
}

@Composable
private fun AlertCta(
    cta: ButtonOrLink,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when(cta) {
        is ButtonOrLink.Button -> {
            // Button CTAs always use the small size, whatever the card's content.
            roundedRectangularButton(
                text = cta.text,
                variant = cta.variant,
                size = ButtonSize.Small,
                style = cta.style,
                onClick = onClick,
                modifier = modifier
            )
        }
        is ButtonOrLink.Link -> {
            // Links are drawn as heading-style text in the accent color.
            Text(
                text = cta.text,
                style = CoralTheme.typography.heading,
                color = CoralTheme.colors.accent
            )
        }
    }
}
