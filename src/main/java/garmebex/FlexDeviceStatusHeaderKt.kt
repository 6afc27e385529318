/*
 * Draws the device status header from a HeaderImageState: nothing when hidden, placeholder blocks
 * while loading, and a 150dp image with a title once loaded. showStatusHeader picks the view and
 * crossfades between the loading and loaded states, handing off to showStatusHeaderPlaceholder or
 * showStatusHeaderCard. Both views use 18dp spacing and drop the 150dp image block at font scales
 * of 1.5 and above, so the placeholder keeps the shape of the card that replaces it.
 */
package garmebex

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging.ui.ChargeStates
import app.charging.ui.ChargingIcon
import app.ixralor.PlaceholderSpacer
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageState
import coral.theme.CoralTheme

@Composable
fun showStatusHeader(
  headerImageState: HeaderImageState,
  modifier: Modifier = Modifier,
) {
  // Returning before Crossfade means a change to Hidden removes the header at once, without a
  // fade-out, and the Hidden branch below draws nothing.
  if (headerImageState is HeaderImageState.Hidden) return
  Crossfade(
    targetState = headerImageState,
    modifier = modifier,
  ) { state ->
    when (state) {
      is HeaderImageState.Hidden -> {}
      is HeaderImageState.Loaded -> {
        showStatusHeaderCard(state.headerImage)
      }
      HeaderImageState.Loading -> showStatusHeaderPlaceholder()
    }
  }
}

@Composable
fun showStatusHeaderCard(
  headerImage: ChargingIcon,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(18.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The image is left out at large font scales to make room for the text
    if (LocalDensity.current.fontScale < 1.5f) {
      LocalImageDisplay(headerImage, Modifier.height(150.dp))
    }
    // A state that iconResFor maps to null, such as SaveMoney, gives an empty title, but the Text
    // stays in the Column and keeps its padding and spacing.
    Text(
      text = headerImage.iconResFor()?.let { stringResource(it) }.orEmpty(),
      modifier = Modifier.padding(horizontal = 16.dp),
      color = CoralTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = CoralTheme.typography.title,
    )
  }
}

@Composable
fun showStatusHeaderPlaceholder() {
  Box {
    Column(
      modifier = Modifier.fillMaxWidth().align(Alignment.Center),
      verticalArrangement = Arrangement.spacedBy(18.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Uses the same 1.5 threshold and 150dp height as the card, so the loading layout matches
      // the loaded one at each font scale.
      if (LocalDensity.current.fontScale < 1.5f) {
        PlaceholderSpacer(
          Modifier.height(150.dp).padding(horizontal = 32.dp).fillMaxWidth(),
          CoralTheme.colors.placeholder,
          null,
          CoralTheme.shapes.placeholderShape,
        )
      }
      // A 120dp by 18dp bar stands in for the title line.
      PlaceholderSpacer(
        Modifier.height(18.dp).width(120.dp),
        CoralTheme.colors.placeholder,
        null,
        CoralTheme.shapes.placeholderShape,
      )
    }
  }
}

/**
 * Maps a charge state to its title string; SaveMoney and any state not listed give null, and
 * ConnectionPaused shares the smart-charging-off text with TormeVikOff.
 */
@StringRes private fun ChargeStates.iconResFor(): Int? =
  when (this) {
    ChargeStates.Boosting -> R.string.boosting
    ChargeStates.NotPluggedIn -> R.string.not_plugged_in
    ChargeStates.ReadyForTest -> R.string.ready_for_test
    ChargeStates.SetupComplete -> R.string.setup_complete
    ChargeStates.TormeVikOff -> R.string.smart_charging_off
    ChargeStates.TormeVikInProgress -> R.string.smart_charging_in_progress
    ChargeStates.SmartControlReady -> R.string.smart_control_ready
    ChargeStates.SomethingWrong -> R.string.something_wrong
    ChargeStates.TestChargeFailed -> R.string.test_charge_failed
    ChargeStates.Testing -> R.string.testing
    ChargeStates.SaveMoney -> null
    ChargeStates.ConnectionPaused -> R.string.smart_charging_off
    ChargeStates.FinishSignUp -> R.string.finish_sign_up
    ChargeStates.HangInThere -> R.string.hang_in_there
    ChargeStates.Charging -> R.string.charging
    ChargeStates.Discharging -> R.string.discharging
    ChargeStates.BatteryIdle -> R.string.battery_idle
    ChargeStates.Disconnected -> R.string.disconnected_from_charger
    ChargeStates.SolarConnected -> R.string.solar_connected
    else -> null
  }
