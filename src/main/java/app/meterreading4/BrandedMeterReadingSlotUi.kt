/*
 * Supplies the branded composables for the meter-reading success screen: a header with an animated
 * success illustration, and a footer that passes the screen's account, utility resource and action
 * emitter to the shared navigation footer along with the injected navigator.
 */
package app.meterreading4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.navigation13.AccountNavigator
import app.navigation16.StyleRes
import meterreading.ui.R
import meter.reading.params.MeterReadingScreenParams
import meterreading.ui.MeterReadingSlotUi
import utility.consumption.UtilityResource
import fendadex.navigation.FendaDexNavigationFooter

/**
 * The navigator is held for the object's lifetime and passed unchanged to every footer this class
 * renders.
 */
public class BrandedMeterReadingSlotUi(
  private val navigator: AccountNavigator
) : MeterReadingSlotUi {
  @Composable
  override fun SuccessHeaderDecoration(
    utilityResource: UtilityResource
  ) {
    // The animation is sized between 150 and 200 dp, and the utility resource argument plays no
    // part in choosing it.
    Illustration(
      modifier = Modifier,
      illustration = Illustration.AnimatedIllustration(
        R.raw.success_animation,
        true,
        minHeight = 150.dp,
        maxHeight = 200.dp
      )
    )
  }

  @Composable
  override fun SuccessNavigationFooter(
    columnScope: ColumnScope,
    meterReadingScreenParams: MeterReadingScreenParams
  ) {
    // Every footer input except the navigator comes from the screen params.
    FendaDexNavigationFooter(
      account = meterReadingScreenParams.account,
      utilityResource = meterReadingScreenParams.utilityResource,
      navigator = navigator,
      actionEmitter = meterReadingScreenParams.actionEmitter
    )
  }
}
