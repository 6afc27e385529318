package app.ui.actionrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

/**
 * A standard card used to inform the user of an error.
 *
 * If [button] is null, no button will be rendered.
 */
@Composable
fun GenericErrorCard(
  modifier: Modifier = Modifier,
  title: String = stringResource(BrisaTecStrings.defaultTitle),
  description: String = stringResource(BrisaTecStrings.defaultDescription),
  tint: Color = CoralTheme.colors.error,
  button: CoralButton? = null,
  icon: Int = IconRes.errorIcon,
  contentDescription: String? = null
) {
  // Only forwards to InfoContainer. The default title is a string resource, so the heading is
  // shown unless a caller passes an empty string.
  InfoContainer(
    modifier = modifier,
    icon = icon,
    title = title,
    description = description,
    contentDescription = contentDescription,
    tint = tint,
    button = button
  )
}

/**
 * A card showing an icon, an optional title, a description and an optional button.
 *
 * If [title] is empty, no title will be rendered. If [button] is null, no button will be rendered.
 */
@Composable
fun InfoContainer(
  icon: Int,
  contentDescription: String?,
  title: String,
  description: String,
  tint: Color = CoralTheme.colors.error,
  modifier: Modifier = Modifier,
  button: CoralButton? = null,
) = StandardCardSurface(
  modifier = modifier,
  color = tint
) {
  // spacedBy puts 24dp only between children that are actually emitted, so a skipped title or
  // button leaves no extra gap.
  Column(
    modifier = Modifier.padding(
      horizontal = 24.dp, vertical = 32.dp
    ),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Image(
      painter = painterResource(icon),
      contentDescription = contentDescription,
    )
    // Only an empty title is skipped. A blank one such as " " still renders an empty heading.
    if (title.isNotEmpty()) {
      Text(
        text = title,
        color = CoralTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.heading
      )
    }

    Text(
      text = description,
      color = CoralTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = CoralTheme.typography.body
    )

    // The button always uses the Secondary style at Small size. Only its text and click handler
    // come from the caller.
    button?.let {
      pillButton(
        text = it.text,
        style = ButtonStyle2.Secondary,
        size = ButtonSize.Small,
        onClick = it.onClick
      )
    }
  }
}
