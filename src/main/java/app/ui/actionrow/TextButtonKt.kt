/*
 * Draws a Material text button using CoralTheme's button shape and text colour. One content colour
 * feeds both the Material button colours and the inner ButtonContent. buttonSize sets both the
 * padding and the content size.
 */
package app.ui.actionrow

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import coral.theme.CoralTheme

@Composable
internal fun TextButton(
  modifier: Modifier = Modifier,
  text: String,
  textAlign: TextAlign? = null,
  leadingIcon: Painter? = null,
  trailingIcon: Painter? = null,
  buttonSize: ButtonSize = ButtonSize.Regular,
  onClick: () -> Unit,
) {
  // Read once, so the Material content colour and the colour passed to ButtonContent always match.
  val contentColor = CoralTheme.colors.textColor
  MaterialTextButton(
    onClick = onClick,
    modifier = modifier.withButtonSemantics(true),
    shape = CoralTheme.shapes.buttonShape,
    colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
    contentPadding = buttonPadding(buttonSize),
  ) {
    ButtonContent(
      text = text,
      startIcon = leadingIcon,
      endIcon = trailingIcon,
      size = buttonSize,
      textAlign = textAlign,
      color = contentColor,
    )
  }
}
