/*
 * Draws a stateless toggle row: an optional icon, the text filling the free width, and a toggle at
 * the end, with an optional label beneath. Both the row and the toggle report the new state
 * through onToggled, so the caller must hold checked and pass the updated value back for the row
 * to show it.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import androidx.compose.ui.graphics.Color

@Composable
fun ActionRowToggle(
        text: String,
        checked: Boolean,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        color: Color = CoralTheme.colors.typeDarkest,
        label: String? = null,
        textStyle: TextStyle = CoralTheme.typography.bodyLargeUnSpaced,
        icon: Icon? = null,
        onToggled: (checked: Boolean) -> Unit
) {
    // Tapping anywhere on the row reports the opposite of the current checked value, e.g. false
    // gives onToggled(true); nothing here stores it.
    ActionRowContent(
            modifier = modifier,
            enabled = enabled,
            backgroundColor = Color.Transparent,
            onClick = { onToggled(!checked) }) {
                Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                if (icon != null) {
                                    ActionRowIcon(icon = icon)
                                    // The Spacer's 16dp end padding leaves a 16dp gap between the
                                    // icon and the text.
                                    Spacer(modifier = Modifier.padding(end = 16.dp))
                                }

                                // weight(1f) gives the text all the width left after the icon and
                                // toggle, pushing the toggle to the row's end; this text always
                                // uses bodyLarge, not textStyle.
                                Text(
                                        text = text,
                                        modifier = Modifier.weight(1f),
                                        color = color,
                                        style = CoralTheme.typography.bodyLarge)

                                Toggle(checked = checked, onToggled = onToggled)
                            }

                            // The optional label is shown below the toggle row
                            if (!label.isNullOrEmpty()) {
                                Text(
                                        text = label,
                                        color = color,
                                        style = textStyle,
                                )
                            }
                        }
            }
}
