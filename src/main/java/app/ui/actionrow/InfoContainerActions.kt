/*
 * Draws a centred info card on a StandardCardSurface coloured by tint, which is the theme's error
 * colour by default. One column stacks the image, the title when it is non-empty, the description
 * and up to two pill buttons built from each CoralButton's text and onClick.
 */
package app.ui.actionrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

/**
 * The info card with a main [action] and an optional [secondaryAction] below it; an empty title is
 * not shown, a null action shows no button.
 */
@Composable
fun InfoContainer(
  modifier: Modifier = Modifier,
  title: String,
  description: String,
  action: CoralButton?,
  icon: Int,
  secondaryAction: CoralButton?,
  contentDescription: String? = null,
  tint: Color = CoralTheme.colors.error,
) = StandardCardSurface(
  modifier = modifier,
  color = tint
) {
  Column(
    modifier = Modifier.padding(
      horizontal = 24.dp, vertical = 32.dp
    ),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription, the default, marks the image as decorative for accessibility.
    // icon must be a drawable id that painterResource can load.
    Image(
      painter = painterResource(icon),
      contentDescription = contentDescription,
    )
    // Skipping the Text entirely, rather than showing an empty one, also drops its 24dp gap, since
    // spacedBy only spaces the children that are present.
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
    action?.let {
      pillButton(
        text = it.text,
        style = ButtonStyle2.Secondary,
        size = ButtonSize.Small,
        onClick = it.onClick
      )
    }
    // Uses the same secondary small style as the main action, so only its place below the main
    // action tells the two apart.
    secondaryAction?.let {
      pillButton(
        text = it.text,
        style = ButtonStyle2.Secondary,
        size = ButtonSize.Small,
        onClick = it.onClick
      )
    }
  }
}
