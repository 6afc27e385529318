/*
 * Draws a full-screen, centered column with an icon, a title, a message, a primary retry button
 * and a text logout button. Both buttons just call the caller's onRetry and onLogout lambdas, so
 * the screen keeps no state of its own.
 */
package app.biometrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.biometrics.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.TextButton
import coral.theme.CoralTheme

@Composable
internal fun BiometricsFallback(onRetry: () -> Unit, onLogout: () -> Unit) {
  // Surface paints the theme background over the whole screen. The inner Column repeats
  // fillMaxSize so its centered arrangement measures against the full area.
  Surface(Modifier.fillMaxSize(), color = CoralTheme.colors.background) {
    Column(
      Modifier
        .fillMaxSize()
        .padding(CoralTheme.dimens.screenPadding),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // contentDescription is null, so accessibility services treat the icon as decorative and
      // skip it.
      Image(painter = painterResource(R.drawable.biometric_icon), contentDescription = null)
      // The title's padding sets the gaps to the icon above (32dp) and to the message below
      // (24dp).
      Text(
        modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
        text = stringResource(R.string.fallback_title),
        color = CoralTheme.colors.onBackground,
        style = CoralTheme.typography.headline
      )
      Text(
        text = stringResource(R.string.fallback_message),
        color = CoralTheme.colors.onBackground,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.body
      )
      // The main action is a filled, large primary button placed 32dp below the message.
      RoundedRectangularButton(
        modifier = Modifier.padding(top = 32.dp),
        text = stringResource(R.string.fallback_retry),
        variant = ButtonVariant.Filled,
        size = ButtonSize.Large,
        style = ButtonStyle.Primary,
        onClick = onRetry
      )
      // Logout is a lower-emphasis text button 16dp below retry.
      TextButton(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(R.string.fallback_logout),
        buttonSize = ButtonSize.Large,
        onClick = onLogout
      )
    }
  }
}
