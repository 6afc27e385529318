/*
 * Shows a full-size error state: an error icon, the message and, when a button label is given, a
 * small secondary pill button, stacked and centered with 32dp gaps.
 */
package garmebex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.pillButton

@Composable
fun showErrorCard(
  message: String,
  modifier: Modifier = Modifier,
  buttonText: String? = null,
  onButtonClick: () -> Unit = {},
) {
  // The Box fills all available space to center the content, while the caller's modifier goes to
  // the inner Column and so shapes only the content block.
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Column(
      modifier,
      verticalArrangement = Arrangement.spacedBy(32.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The message doubles as the icon's content description, so accessibility services read the
      // icon with the same text.
      Image(
        painter = painterResource(BrisaTecIcons.error),
        contentDescription = message,
        modifier = Modifier.size(24.dp),
      )
      Text(
        text = message,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.body,
        textAlign = TextAlign.Center,
      )
      // With a null label no button is drawn and onButtonClick is never called.
      if (buttonText != null) {
        pillButton(
          text = buttonText,
          style = ButtonStyle2.Secondary,
          size = ButtonSize.Small,
          onClick = onButtonClick,
        )
      }
    }
  }
}
