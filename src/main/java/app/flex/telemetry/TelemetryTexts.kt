package app.flex.telemetry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import energy.usage.UsageCard
import garmebex.R

/** The heading a telemetry card shows for [title]. */
@Composable
internal fun titleText(title: UsageCard.UsageTitle): String =
    stringResource(
        when (title) {
            UsageCard.UsageTitle.BatteryPercentage -> R.string.flex_telemetry_battery_percentage_title
            UsageCard.UsageTitle.InverterLiveTelemetry -> R.string.flex_telemetry_inverter_live_title
        }
    )

/** The label a telemetry card shows beside its value for [label]. */
@Composable
internal fun labelText(label: UsageCard.TelemetryLabel): String =
    stringResource(
        when (label) {
            UsageCard.TelemetryLabel.Temperature -> R.string.flex_telemetry_temperature_label
            UsageCard.TelemetryLabel.Currently -> R.string.flex_telemetry_currently_label
        }
    )
