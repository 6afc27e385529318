package Lh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import garrevia.domain.ButtonColor
import garrevia.domain.Component
import coral.text.TextStyle3
import coral.theme.CoralTheme

/**
 * Maps backend screen values onto Compose and Coral theme types. The when blocks without else are
 * exhaustive, so a new enum constant must be mapped before this compiles.
 */
object CyvoNexElementParamExtensions {
  @Composable
  fun ButtonColor.buttonColors(): ButtonStyle2 =
    when (this) {
      ButtonColor.Primary -> ButtonStyle2.Primary
      ButtonColor.Secondary -> ButtonStyle2.Secondary
    }

  @Composable
  fun Component.RectangularButton.ButtonVariant.buttonVariant(): ButtonVariant =
    when (this) {
      Component.RectangularButton.ButtonVariant.Filled -> ButtonVariant.Filled
      Component.RectangularButton.ButtonVariant.Outlined -> ButtonVariant.Outlined
      else -> throw IllegalArgumentException("Unsupported button variant: $this")
    }

  fun Component.DisplayMode.isEdgeToEdge(): Boolean =
    when (this) {
      Component.DisplayMode.EDGE_TO_EDGE -> true
      Component.DisplayMode.CONTAINED -> false
    }

  /**
   * Returns the fraction value unchanged as a Float. Fraction is the only case.
   */
  fun Component.Width.toDp(): Float =
    when (this) {
      is Component.Width.Fraction -> value.toFloat()
    }

  fun Component.HorizontalAlignment.toHorizontalAlignment(): Alignment.Horizontal =
    when (this) {
      Component.HorizontalAlignment.Start -> Alignment.Start
      Component.HorizontalAlignment.End -> Alignment.End
      // Alignment.Horizontal has no plain Center, so CenterHorizontally is used.
      Component.HorizontalAlignment.Center -> Alignment.CenterHorizontally
    }

  fun Component.Repeat.toIterations(): Int =
    when (this) {
      Component.Repeat.ONCE -> 1
      // Int.MAX_VALUE serves as an effectively unbounded iteration count.
      Component.Repeat.FOREVER -> Int.MAX_VALUE
    }

  fun Component.HorizontalAlignment.toTextAlign(): TextAlign =
    when (this) {
      Component.HorizontalAlignment.Start -> TextAlign.Start
      Component.HorizontalAlignment.End -> TextAlign.End
      Component.HorizontalAlignment.Center -> TextAlign.Center
    }

  /**
   * Reads CoralTheme.typography, so the result follows the current theme.
   */
  @Composable
  fun Component.TextStyle2.toTextStyle(): TextStyle3 =
    when (this) {
      Component.TextStyle2.Hero1 -> CoralTheme.typography.hero1
      Component.TextStyle2.Heading1 -> CoralTheme.typography.heading1
      Component.TextStyle2.Heading2 -> CoralTheme.typography.heading2
      Component.TextStyle2.Title1 -> CoralTheme.typography.title1
      Component.TextStyle2.Title2 -> CoralTheme.typography.title2
      Component.TextStyle2.Title3 -> CoralTheme.typography.title3
      Component.TextStyle2.Title4 -> CoralTheme.typography.title4
      Component.TextStyle2.Title5 -> CoralTheme.typography.title5
      Component.TextStyle2.Title6 -> CoralTheme.typography.title6
      Component.TextStyle2.Body1 -> CoralTheme.typography.body1
      Component.TextStyle2.Body2 -> CoralTheme.typography.body2
      Component.TextStyle2.Caption1 -> CoralTheme.typography.caption1
      Component.TextStyle2.Caption2 -> CoralTheme.typography.caption1
      Component.TextStyle2.Tabular -> CoralTheme.typography.tabular
    }
}
