/*
 * Builds sample interstitial content in Compose: stored composable lambdas wrap private preview
 * functions so they can be handed around as slot content. Only scopeContentLambda and
 * emptyContentLambda are public, and both render nothing. bodyPreview assembles a full screen by
 * passing the header, footer and button lambdas into buttonScreen with fixed text and an
 * illustration. Clicks and toggles in the previews go to private handler functions at the end of
 * the object.
 */
package app.ixralor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CheckboxLabel
import app.ui.actionrow.roundedRectangularButton
import coral.ui.closeButton
import app.ui.resources.Drawables

object InterstitialComposables {
  /**
   * Typed with a ColumnScope receiver so it fits where a column slot is expected, which is also
   * why scopeContentPreview is a ColumnScope extension.
   */
  val scopeContentLambda: @Composable ColumnScope.() -> Unit = { scopeContentPreview() }

  val emptyContentLambda: @Composable () -> Unit = { emptyPreview() }

  private val headerLambda: @Composable () -> Unit = { headerPreview() }
  private val footerLambda: @Composable () -> Unit = { footerPreview() }
  private val actionLambda: @Composable () -> Unit = { buttonsPreview() }
  /**
   * Renders the close button built in loadingPreview.
   */
  private val closeLambda: @Composable () -> Unit = { loadingPreview() }
  /**
   * Renders the full sample screen from bodyPreview, and it is the only caller of bodyPreview.
   */
  private val loadingLambda: @Composable () -> Unit = { bodyPreview() }

  @Composable
  private fun bodyPreview() {
    // repeat(2) joins the sentence to itself, giving two sentences with a trailing space.
    val body =
        "Interstitials can have body text below an illustration. ".repeat(2)
    val illustration = Illustration.StaticIllustration(Drawables.interstitialIllustration)
    buttonScreen(
        title     = "This is a title",
        subtitle  = "Sometimes we have a subtitle",
        header    = headerLambda,
        body      = body,
        illustration  = illustration,
        isLoading     = false,
        showCloseButton = false,
        footer          = footerLambda,
        buttons         = actionLambda,
        onCloseClicked  = closeLambda,
    )
  }

  @Composable
  private fun headerPreview() {
    // The column has 8dp of padding, and spacedBy puts 16dp between the 32dp icon and the optional
    // slot.
    Column(
        modifier =
            Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
          painter = painterResource(Drawables.headerIcon),
          contentDescription = "",
          modifier = Modifier.size(32.dp),
      )

      optionalSlot(label = "Optional header slot")
    }
  }

  @Composable
  private fun footerPreview() {
    // checked is fixed at false, so a toggle only reports the new value to onFooterToggle and the
    // state is kept nowhere here.
    CheckboxLabel(
        text = "Optional footer slot",
        checked = false,
        onCheckedChange = { onFooterToggle(it) },
    )
  }

  @Composable
  private fun emptyPreview() {}

  @Composable
  private fun buttonsPreview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Only this small outlined button sits inside the Column; the two large buttons below go
      // straight into whatever layout calls buttonsPreview.
      roundedRectangularButton(buttonText = "Button 2",
      variant = ButtonVariant.Outlined,
      size = ButtonSize.Small,
      style = ButtonStyle2.Secondary,
      onClick = { onSmallClick() },
      )
    }
    roundedRectangularButton(buttonText = "Button 2",
    modifier = Modifier.fillMaxWidth(),
    size = ButtonSize.Large,
    onClick = { onLargeClick() },
    )
    // Matches the button above apart from isEnabled = false and its click handler.
    roundedRectangularButton(buttonText = "Button 2",
    modifier = Modifier.fillMaxWidth(),
    isEnabled = false,
    size = ButtonSize.Large,
    onClick = { onDisabledClick() },
    )
  }

  @Composable
  private fun loadingPreview() {
    closeButton {
      onLoadingClick()
    }
  }

  @Composable
  private fun ColumnScope.scopeContentPreview() {}

  private fun onLoadingClick() {}

  private fun onFooterToggle(checked: Boolean) {}

  private fun onSmallClick() {}

  private fun onLargeClick() {}

  private fun onDisabledClick() {}
}
