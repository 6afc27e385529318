package coral.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.pillButton
import coral.theme.CoralTheme
import resources.IconRes

/**
 * These values are shared by every error card in this file.
 */
private val horizontalPadding = 24.dp
private val verticalPadding = 32.dp
private val spacing = 24.dp

/**
 * Centered error content: an icon, an optional title, a description and an optional action.
 *
 * @param modifier Layout modifier.
 * @param icon Drawable resource for the error icon.
 * @param contentDescription Accessibility description.
 * @param title Optional title.
 * @param description Body description text.
 * @param action Optional call-to-action.
 */
@Composable
fun ErrorWithAction(
    modifier: Modifier = Modifier,
    icon: Int,
    contentDescription: String?,
    title: String?,
    description: String,
    action: ToolbarAction? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes Compose treat the icon as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription
        )
        // The spacer sits inside the let block, so a missing title leaves no extra gap above the
        // description.
        title?.let {
            Spacer(
                modifier = Modifier.height(spacing)
            )
            Text(
                text = title,
                color = CoralTheme.colors.text(),
                style = CoralTheme.typography.title(),
                textAlign = TextAlign.Center
            )
        }
        // This spacer is always shown because the description follows either the icon or the
        // title.
        Spacer(
            modifier = Modifier.height(spacing)
        )
        Text(
            text = description,
            color = CoralTheme.colors.text(),
            style = CoralTheme.typography.body(),
            textAlign = TextAlign.Center
        )

        // The button and its leading spacer appear only when an action is given, so no trailing
        // gap is left without one.
        action?.let {
            Spacer(
                modifier = Modifier.height(spacing)
            )
            pillButton(
                text = action.title,
                style = ButtonStyle2.Secondary,
                size = ButtonSize.Large,
                onClick = action.onAction,
            )
        }
    }
}

/**
 * Generic error content for void pages and error states, shown through [ErrorWithAction].
 *
 * @param modifier Layout modifier.
 * @param title Error title.
 * @param description Error description.
 * @param action Optional call-to-action.
 * @param icon Drawable resource for the error icon.
 * @param contentDescription Accessibility description; a blank value is passed on as null.
 */
@Composable
fun GenericError(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    action: ToolbarAction? = null,
    icon: Int = IconRes.error,
    contentDescription: String = "",
) {
    // A blank contentDescription becomes null, so the default "" marks the icon as decorative
    // rather than giving it an empty label.
    ErrorWithAction(
        modifier = modifier,
        icon = icon,
        contentDescription = contentDescription.ifBlank { null },
        title = title,
        description = description,
        action = action,
    )
}
