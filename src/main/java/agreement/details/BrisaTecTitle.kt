/*
 * Lays out a full-width title column. The short name appears in white title text, with the
 * optional icon string beneath it as small primary-colored text.
 */
package agreement.details

import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun brisaTecTitle(shortName: String, icon: String?) =
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top)) {
        Row {
            Text(
                text = shortName,
                color = Color.White,
                style = CoralTheme.typography.titleMedium,
            )
        }
        // A null icon leaves out the second row entirely, so the column then holds only the name.
        if (icon != null) {
            Row {
                Text(
                    text = icon,
                    style = CoralTheme.typography.bodySmall,
                    color = CoralTheme.colors.textPrimary,
                )
            }
        }
    }
