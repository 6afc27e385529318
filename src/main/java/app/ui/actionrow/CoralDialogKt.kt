/*
 * Shows a modal dialog only while visible is true, stacking a title, an optional message and one
 * or two full-width large buttons on a scrollable rounded surface. Window dismiss requests go to
 * onDismiss, and each button runs the onClick of the CoralButton it was given. Those clicks are
 * not tied to onDismiss here, so the dialog closes after a button press only if the caller sets
 * visible to false.
 */
package app.ui.actionrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coral.theme.CoralTheme

@Composable
fun CoralDialog(
    visible: Boolean,
    title: String,
    message: String?,
    affirmativeButton: CoralButton,
    dismissButton: CoralButton?,
    dialogProperties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit
) {
    if (visible)
        Dialog(
            onDismissRequest = onDismiss,
            properties = dialogProperties
        ) {
            // Modifier order matters here. The 16/32 dp padding sits outside the background, so it
            // shows as a margin. The scroll wraps the coloured card, and the inner 32 dp padding
            // scrolls along with the content.
            val contentModifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .background(
                    CoralTheme.colors.surface,
                    CoralTheme.shapes.card
                )
                .verticalScroll(rememberScrollState())
                .padding(32.dp)
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = CoralTheme.colors.text,
                    style = CoralTheme.typography.title
                )

                // A null message leaves out the text entirely, so no empty slot adds an extra 16
                // dp gap.
                if (message != null)
                    Text(
                        text = message,
                        color = CoralTheme.colors.text,
                        style = CoralTheme.typography.body
                    )

                roundedRectangularButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = affirmativeButton.text,
                    size = ButtonSize.Large,
                    style = ButtonStyle2.Secondary,
                    onClick = affirmativeButton.onClick
                )
                // Without a dismissButton, only the affirmative button is shown. Both buttons use
                // the Secondary style and differ only in the Outlined variant.
                if (dismissButton != null) {
                    roundedRectangularButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = dismissButton.text,
                        size = ButtonSize.Large,
                        style = ButtonStyle2.Secondary,
                        variant = ButtonVariant.Outlined,
                        onClick = dismissButton.onClick
                    )
                }

            }
        }
}
