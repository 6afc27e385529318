/*
 * Holds composable slot lambdas for the Daikin heat pump controls screen, each exposed as a public
 * property that wraps a private builder so callers can pass it straight into a slot parameter. The
 * builders draw the following: a padded notice card in two string variants, a hot-water animation
 * or static image chosen by operation mode, the flex icon, and faded text. Another builder draws a
 * fixed sample heating state with a third-party warning. The object keeps no state, and every
 * lambda is built once when the object is first touched.
 */
package heatpump.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.NoticeCard
import coral.components.NoticeCardStyle
import coral.theme.CoralTheme
import heatpump.control.ZoneControl.OperationModeToggle
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import heatpump.controls.DaikinHeatPumpControlsViewModel

/**
 * Composable lambdas used by the Daikin heat pump controls screen.
 */
internal object DaikinHeatPumpControlsComposables {
    // region Composable invoke lambdas
    @Composable
    private fun AnimatedVisibilityScope.buildVisibilityContent() {
        // Fills the width with 12dp of horizontal padding so the notice card lines up with other
        // padded rows on the screen.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        ) {
            NoticeCard(style = NoticeCardStyle(true), infoText = stringResource(R.string.heat_pump_notice))
        }
    }

    /**
     * Same layout as buildVisibilityContent; only the string resource differs, so layout changes
     * must be made in both.
     */
    @Composable
    private fun AnimatedVisibilityScope.buildVisibilityContentAlt() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        ) {
            NoticeCard(style = NoticeCardStyle(true), infoText = stringResource(R.string.heat_pump_notice_alt))
        }
    }

    @Composable
    private fun buildModeContent(mode: OperationMode) {
        // Only ON shows the animation; OFF and every other mode value fall through to the static
        // image.
        when (mode) {
            OperationMode.ON -> {
                HotWaterIsOnAnimationEntry()
            }

            else -> {
                HotWaterIsOffImageEntry()
            }
        }
    }

    /**
     * Uses the same drawable and description as FlexHeatPumpControlsComposables.iconLambda.
     */
    @Composable
    private fun buildFlexIconContent() {
        Icon(
            painter = painterResource(R.drawable.ic_flex),
            contentDescription = stringResource(R.string.flex_icon_description),
        )
    }

    /** Sample controls state that shows a third-party warning message. */
    @Suppress("MagicNumber")
    @Composable
    private fun buildThirdPartyWarning() {
        // Fixed sample: two zones (ZONE_1, WATER), mode ON out of ON/OFF, current 21.0 and target
        // 22.3 within a 15.0 to 30.0 range, with the flash message and warning icon switched on.
        val heatPumpState = DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HeatingState(
            title = null,
            flashMessage = "We can't control your heat pump due to third-party issue",
            showModeSelector = true,
            showWarningIcon = true,
            isZoneTemperatureSelectorExpanded = false,
            supportedZones = listOf(ZoneType.ZONE_1, ZoneType.WATER),
            selectedMode = OperationMode.ON,
            supportedModes = listOf(OperationMode.ON, OperationMode.OFF),
            currentTemperature = 21.0,
            targetTemperature = 22.3,
            temperatureRange = 15.0..30.0,
            temperatureStepSize = 0.5,
        )

        // Every callback goes to a no-op, so taps in this sample never change the shown state.
        DisplayHeatPumpControlsEntry(
            heatPumpState = heatPumpState,
            onZoneChange = { index: Int -> ignoreZoneChange(index) },
            onTemperatureChange = { zone: ZoneType, temp: Double -> ignoreZoneTemperature(zone, temp) },
            onModeChange = { zone: ZoneType, op: OperationModeToggle -> ignoreZoneAndMode(zone, op) },
        )
    }

    /** Ignores zone change events. */
    private fun ignoreZoneChange(index: Int): Unit = Unit

    /**
     * Discards both arguments; its only role is to match the onTemperatureChange signature.
     */
    private fun ignoreZoneTemperature(zone: ZoneType, temperature: Double): Unit = Unit

    private fun ignoreZoneAndMode(zoneType: ZoneType, operationMode: OperationModeToggle): Unit = Unit

    /**
     * Draws the given text at 30% opacity in the theme's text colour and body style; being an
     * AnimatedVisibilityScope extension lets nullabilityLambda call it with that receiver.
     */
    @Composable
    private fun AnimatedVisibilityScope.buildNullabilityContent(text: String) =
        Text(
            text = text,
            modifier =
                Modifier
                    .alpha(0.3f),
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body,
        )

    // endregion

    // region Function properties
    val visibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        buildVisibilityContent()
    }
    val visibilityLambdaAlt: @Composable AnimatedVisibilityScope.() -> Unit = {
        buildVisibilityContentAlt()
    }
    /**
     * Passes the mode through unchanged, so the caller decides which mode is shown.
     */
    val modeLambda: @Composable (OperationMode) -> Unit = { mode ->
        buildModeContent(mode)
    }
    val iconLambda: @Composable () -> Unit = {
        buildFlexIconContent()
    }
    /**
     * Draws nothing; boltLambda and placeholderLambda below are the same empty content.
     */
    val emptyLambda: @Composable () -> Unit = {}
    val boltLambda: @Composable () -> Unit = {}
    val placeholderLambda: @Composable () -> Unit = {}
    val nullabilityLambda: @Composable AnimatedVisibilityScope.(String) -> Unit = { text ->
        buildNullabilityContent(text)
    }
    private val warningLambda: @Composable () -> Unit = {
        buildThirdPartyWarning()
    }
    // endregion
}
