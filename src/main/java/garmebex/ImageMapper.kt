/*
 * Maps charging icon values to drawable resource ids and spinner visuals to Lottie resource ids,
 * and draws a charging icon as an image. LocalImageDisplay resolves the id through toDrawableRes
 * and paints it with painterResource. Both mappers are when expressions with no else branch, which
 * Kotlin accepts only when they cover every case. Because of that, a new icon or spinner case will
 * not compile until a branch is added here.
 */
package garmebex

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.charging.ui.ChargeStates
import app.charging.ui.ChargingIcon
import app.charging.ui.SpinnerVisual

/**
 * The content description is null, so the image is treated as decorative and accessibility
 * services do not announce it.
 */
@Composable
fun LocalImageDisplay(displayAsset: ChargingIcon, modifier: Modifier = Modifier) {
    Image(
        painterResource(id = displayAsset.toDrawableRes()),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun ChargingIcon.toDrawableRes(): Int {
    // Cases written with is are matched by type, while cases without it are compared against a
    // single object.
    return when (this) {
        is ChargeStates.Boosting -> DrawableIds.boosting
        is ChargeStates.NotPluggedIn -> DrawableIds.not_plugged_in
        is ChargeStates.ReadyForTest -> DrawableIds.ready_for_test
        is ChargeStates.SetupComplete -> DrawableIds.setup_complete
        is ChargeStates.TormeVikOff -> DrawableIds.smart_charging_off
        is ChargeStates.TormeVikInProgress -> DrawableIds.smart_charging_in_progress
        is ChargeStates.SmartControlReady -> DrawableIds.smart_control_ready
        is ChargeStates.SomethingWrong -> DrawableIds.something_wrong
        is ChargeStates.TestChargeFailed -> DrawableIds.test_charge_failed
        is ChargeStates.Testing -> DrawableIds.testing
        is ChargeStates.Charging -> DrawableIds.charging
        is ChargeStates.Discharging -> DrawableIds.discharging
        is ChargeStates.Disconnected -> DrawableIds.disconnected
        is ChargeStates.BatteryIdle -> DrawableIds.battery_idle
        is ChargeStates.FinishSignUp -> DrawableIds.finish_sign_up
        is ChargeStates.HangInThere -> DrawableIds.hang_in_there
        is ChargeStates.SaveMoney -> DrawableIds.save_money
        is ChargeStates.AdjustTemperature -> DrawableIds.adjust_temperature
        is ChargeStates.ConnectionPaused -> DrawableIds.connection_paused
        is ChargeStates.SolarConnected -> DrawableIds.solar_connected
        // These icon cases are single objects, so each matches by equality and maps to exactly one
        // drawable.
        ChargeStates.ChargingPlug -> DrawableIds.charging_plug
        ChargeStates.CheckMarkFilled -> DrawableIds.check_mark_filled
        ChargeStates.ElectricalBoltOff -> DrawableIds.electrical_bolt_off
        ChargeStates.ElectricalBoltOn -> DrawableIds.electrical_bolt_on
        ChargeStates.ExclamationMarkTriangle -> DrawableIds.exclamation_mark_triangle
        ChargeStates.Idle -> DrawableIds.idle
        ChargeStates.TestTube -> DrawableIds.test_tube
        ChargeStates.GridIcon -> DrawableIds.grid
        ChargeStates.HomeIcon -> DrawableIds.home
        ChargeStates.ExportIcon -> DrawableIds.export
        ChargeStates.SunIcon -> DrawableIds.sun
    }
}

/**
 * LoadingSpinner is the only branch, and the expression still compiles, so it is the only spinner
 * case.
 */
@Composable
fun SpinnerVisual.toLottieRes(): Int =
    when (this) {
        ChargeStates.LoadingSpinner -> LottieIds.loading_spinner
    }
