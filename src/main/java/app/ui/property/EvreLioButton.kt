/*
 * Draws an outlined button showing a property's address and postcode, with a leading icon and a
 * chevron that rotates with the enabled flag. When property is null, nothing is composed and the
 * expression evaluates to null. The address text fades out toward its right end through a gradient
 * mask composited in its own layer. The enabled flag is not passed to OutlinedButton, so the
 * button stays clickable either way.
 */
package app.ui.property

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import property.EvreLioViewState

@Composable
fun EvreLioButton(
  modifier: Modifier = Modifier,
  enabled: Boolean,
  property: EvreLioViewState.Property?,
  onClick: () -> Unit,
) = property?.let { property ->
  val colors = listOf(
    Color.Black,
    Color.Black,
    Color.Black,
    Color.Transparent,
  )
  // This primary colour fills the button's container; the text itself uses CoralTheme.colors.text.
  // Icon content colour is derived from the primary colour with contentColorFor.
  val textColor = CoralTheme.colors.primary
  // Whenever enabled flips, the angle animates linearly over 300 ms between 90 and 270 degrees.
  val rotation by animateFloatAsState(
    targetValue = if (enabled) 270f else 90f,
    animationSpec = tween(durationMillis = 300, easing = LinearEasing),
  )

  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = CoralTheme.shapes.button,
    colors = ButtonDefaults.outlinedButtonColors(
      containerColor = textColor,
      contentColor = contentColorFor(textColor),
      disabledContentColor = contentColorFor(textColor).copy(alpha = 0.4f),
    ),
    border = BorderStroke(2.dp, CoralTheme.colors.border),
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The weights 1, 8 and 1 split the row width left after the spacers, giving the text eight
      // tenths of it.
      Icon(
        painter = painterResource(id = R.drawable.ic_property),
        contentDescription = null,
        modifier = Modifier.weight(1f),
        tint = Color.Unspecified,
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        modifier = Modifier
          .weight(8f)
          .fillMaxWidth()
          .graphicsLayer {
            // An alpha below 1 forces an offscreen layer, so the DstIn blend masks only the text
            // and not the button behind it.
            alpha = 0.99f
          }
          .drawWithContent {
            drawContent()
            // Four colours give stops at 0, 1/3, 2/3 and 1. DstIn keeps text only where the brush
            // is opaque, so text is fully visible up to two thirds of the width and fades to
            // transparent over the last third.
            drawRect(
              brush = Brush.horizontalGradient(
                colors = colors,
              ),
              blendMode = BlendMode.DstIn,
            )
          },
        text = "${property.address}, ${property.postcode}",
        style = CoralTheme.typography.label,
        color = CoralTheme.colors.text,
        overflow = TextOverflow.Clip,
        maxLines = 1,
      )
      Spacer(modifier = Modifier.width(2.dp))
      // The description tests the animated value for exactly 270f. It shows the expanded label
      // only once the animation settles there; at 90 and mid-animation it uses the collapsed
      // label.
      Icon(
        modifier = Modifier
          .weight(1f)
          .rotate(rotation),
        painter = painterResource(id = R.drawable.ic_chevron),
        contentDescription = stringResource(
          if (rotation == 270f) R.string.property_picker_expanded else R.string.property_picker_collapsed
        ),
      )
    }
  }
}
