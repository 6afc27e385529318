/*
 * Holds two composable lambdas in a single object, so each is built once and the same instance can
 * be passed wherever a slot needs it. One draws a centred title, and the other draws a more-info
 * label followed by an icon.
 */
package renvalix

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import coral.theme.CoralTheme

internal object ZenvoLorUpcomingEventCardsSingletons {
  /**
   * Has the AnimatedContent content shape: it draws each AnnotatedString it is given as a centred
   * card title and leaves the scope receiver unused.
   */
  val animatedContentContent: @Composable AnimatedContentScope.(AnnotatedString) -> Unit = { title ->
    Text(
      title,
      textAlign = TextAlign.Center,
      style = CoralTheme.typography.cardTitle,
    )
  }
  /**
   * RowScope content for a button: the label and then a decorative icon, matching the waiting
   * card's link button.
   */
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.saving_sessions_more_info),
      style = CoralTheme.typography.link,
    )
    Icon(
      painterResource(R.drawable.saving_sessions_more_info_icon),
      contentDescription = null,
    )
  }
}
