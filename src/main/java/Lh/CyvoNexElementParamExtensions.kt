/*
 * Maps enum-like values from the Component domain model onto Compose layout, text and button types
 * and onto the app theme's typography. Each function is a one-to-one when over the source type,
 * except buttonVariant, which rejects values it does not list. The functions marked @Composable
 * must be called from composition, and toTextStyle reads its styles from CoralTheme.typography.
 */
package Lh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import garrevia.domain.ButtonColor
import garrevia.domain.Component
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * Callers bring these extensions into scope through this object, for example with a with block or
 * member imports.
 */
object CyvoNexElementParamExtensions {
  @Composable
  fun ButtonColor.buttonColors(): ButtonStyle2 =
    when (this) {
      ButtonColor.Primary -> ButtonStyle2.Primary
      ButtonColor.Secondary -> ButtonStyle2.Secondary
    }

  /**
   * Only Filled and Outlined are mapped. Any other variant throws IllegalArgumentException, so
   * callers must not pass other variants here.
   */
  @Composable
  fun Component.RectangularButton.ButtonVariant.buttonVariant(): ButtonVariant =
    when (this) {
      Component.RectangularButton.ButtonVariant.Filled -> ButtonVariant.Filled
      Component.RectangularButton.ButtonVariant.Outlined -> ButtonVariant.Outlined
      else -> throw IllegalArgumentException("Unsupported button variant: $this")
    }

  /**
   * EDGE_TO_EDGE gives true and CONTAINED gives false.
   */
  fun Component.DisplayMode.isEdgeToEdge(): Boolean =
    when (this) {
      Component.DisplayMode.EDGE_TO_EDGE -> true
      Component.DisplayMode.CONTAINED -> false
    }

  /**
   * The Fraction value becomes a dp count directly, so a value of 16 gives 16.dp, with no scaling
   * against any container size.
   */
  fun Component.Width.toDp(): Dp =
    when (this) {
      is Component.Width.Fraction -> value.toFloat().dp
    }

  /**
   * Center maps to CenterHorizontally, because Alignment.Horizontal has no plain Center.
   */
  fun Component.Alignment.toHorizontalAlignment(): Alignment.Horizontal =
    when (this) {
      Component.Alignment.Start -> Alignment.Start
      Component.Alignment.End -> Alignment.End
      Component.Alignment.Center -> Alignment.CenterHorizontally
    }

  /**
   * FOREVER is expressed as Int.MAX_VALUE iterations, not as a separate infinite flag.
   */
  fun Component.Repeat.toIterations(): Int =
    when (this) {
      Component.Repeat.ONCE -> 1
      Component.Repeat.FOREVER -> Int.MAX_VALUE
    }

  /**
   * Uses the same three cases as toHorizontalAlignment, but yields text alignment instead of
   * layout alignment.
   */
  fun Component.Alignment.toTextAlign(): TextAlign =
    when (this) {
      Component.Alignment.Start -> TextAlign.Start
      Component.Alignment.End -> TextAlign.End
      Component.Alignment.Center -> TextAlign.Center
    }

  /**
   * Every style maps to the typography entry of the same name, for example Caption2 to caption2.
   */
  @Composable
  fun Component.TextStyle.toTextStyle(): TextStyle =
    when (this) {
      Component.TextStyle.Hero1 -> CoralTheme.typography.hero1
      Component.TextStyle.Heading1 -> CoralTheme.typography.heading1
      Component.TextStyle.Heading2 -> CoralTheme.typography.heading2
      Component.TextStyle.Title1 -> CoralTheme.typography.title1
      Component.TextStyle.Title2 -> CoralTheme.typography.title2
      Component.TextStyle.Title3 -> CoralTheme.typography.title3
      Component.TextStyle.Title4 -> CoralTheme.typography.title4
      Component.TextStyle.Title5 -> CoralTheme.typography.title5
      Component.TextStyle.Title6 -> CoralTheme.typography.title6
      Component.TextStyle.Body1 -> CoralTheme.typography.body1
      Component.TextStyle.Body2 -> CoralTheme.typography.body2
      Component.TextStyle.Caption1 -> CoralTheme.typography.caption1
      Component.TextStyle.Caption2 -> CoralTheme.typography.caption2
      Component.TextStyle.Tabular -> CoralTheme.typography.tabular
    }
}
