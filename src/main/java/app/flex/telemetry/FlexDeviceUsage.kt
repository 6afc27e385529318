/*
 * Builds a usage card that lists one row per telemetry entry in a UsageCard.UsageList, followed by
 * an optional last-updated timestamp. Each entry's power value is formatted through
 * MeasurementUnitUtils. The private extensions below map its UsageType to an icon and a label
 * string resource, and these are handed to FlexDeviceUsageRow.
 */
package app.flex.telemetry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import datetimeformat.DateFormatOptions
import datetimeformat.DateFormatter
import garmebex.R
import app.format.MeasurementUnitUtils
import coral.theme.CoralTheme
import energy.usage.UsageCard
import usage.UsageType

@Composable
fun FlexDeviceUsage(
    state: UsageCard.UsageList,
) {
    // No top padding is set here, because the title's 12dp vertical padding supplies the gap above
    // it.
    Column(
        modifier =
            Modifier
                .background(CoralTheme.colors.cardBackground, CoralTheme.shapes.card)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = titleText(state.title),
                modifier = Modifier.padding(vertical = 12.dp),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.title,
            )
        }

        // return@forEach skips only the current entry, so entries with a null powerValue produce
        // no row while later entries still render.
        state.usageTelemetries.forEach { telemetryEntry ->
            val value = telemetryEntry.powerValue ?: return@forEach
            FlexDeviceUsageRow(
                power = MeasurementUnitUtils.formatMeasurementUnit(
                    value.toDouble(),
                    telemetryEntry.unit,
                    maximumFractionDigits = 2,
                ),
                icon = telemetryEntry.type.iconRes(),
                text = stringResource(telemetryEntry.type.labelRes()),
            )
        }

        // The timestamp row is emitted only when readAt is non-null. The pattern gives a 12-hour
        // time with an AM/PM marker, two spaces, then the day of month and the abbreviated month.
        state.readAt?.let { readAt ->
            val formattedMetricDate = DateFormatter.formatLocalDateTime(
                readAt,
                DateFormatOptions.CustomPattern("hh:mm a  d MMM")
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // String.format inserts the formatted date into the placeholder of the
                // flex_usage_updated_at string, using the default locale.
                Text(
                    text = String.format(
                        stringResource(R.string.flex_usage_updated_at),
                        formattedMetricDate
                    ),
                    modifier = Modifier.padding(start = 12.dp, top = 12.dp),
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.body,
                )
            }
        }
    }
}

/**
 * This when has no else branch, so it compiles only while it covers every UsageType; adding a type
 * needs a new icon here and a new label below.
 */
private fun UsageType.iconRes(): Int =
    when (this) {
        UsageType.Solar -> R.drawable.ic_flex_solar
        UsageType.Home -> R.drawable.ic_flex_home
        UsageType.Grid -> R.drawable.ic_flex_grid
        UsageType.Battery -> R.drawable.ic_flex_battery
    }

private fun UsageType.labelRes(): Int =
    when (this) {
        UsageType.Solar -> R.string.flex_usage_solar
        UsageType.Home -> R.string.flex_usage_home
        UsageType.Grid -> R.string.flex_usage_grid
        UsageType.Battery -> R.string.flex_usage_battery
    }
