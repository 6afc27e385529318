/*
 * Chooses the colours for a schedule segment from the theme palette. A segment whose heat set
 * point is exactly 7.0 gets one fixed CommonSegmentColors set whatever its zone. Otherwise the
 * zone decides: heating and auxiliary zones share one common set, and the water zone gets
 * WaterSegmentColors with extra on and off colours.
 */
package heatpump.controls.oeschedules

import app.device.settings.ZoneType
import app.schedule.ScheduleSegment
import coral.theme.CoralTheme
import androidx.compose.ui.graphics.Color
import heatpump.schedule.ui.CommonSegmentColors
import heatpump.schedule.ui.SegmentColors
import heatpump.schedule.ui.WaterSegmentColors
import androidx.compose.runtime.Composable

@Composable
internal fun scheduleColours(
    scheduleSegment: ScheduleSegment,
    zone: ZoneType,
): SegmentColors {
    val colourScheme = CoralTheme.colors
    val defaultPrimaryColour = Color.ThemeColorsDefaults.defaultColor()

    // This is an exact Double comparison, so 7.0 takes this branch and 7.01 does not; the zone is
    // not checked here, so even a WATER segment at 7.0 gets CommonSegmentColors.
    return if (scheduleSegment.heatSetPointInCelsius == 7.0) {
        CommonSegmentColors(
            startColor = colourScheme.primary,
            endColor = defaultPrimaryColour,
            borderColor = colourScheme.secondary,
            actionLabelBackgroundColor = colourScheme.tertiary,
            actionLabelTextColor = colourScheme.background,
            scheduleSegmentTextColor = colourScheme.background,
        )
    } else {
        // Any ZoneType other than the four listed reaches the else branch, which throws
        // IllegalStateException during composition.
        when (zone) {
            ZoneType.ZONE_1, ZoneType.ZONE_2, ZoneType.AUXILIARY -> CommonSegmentColors(
                startColor = defaultPrimaryColour,
                endColor = colourScheme.primary,
                borderColor = colourScheme.surface,
                actionLabelBackgroundColor = colourScheme.surface,
                actionLabelTextColor = colourScheme.border,
                scheduleSegmentTextColor = colourScheme.background,
            )
            ZoneType.WATER -> WaterSegmentColors(
                startColor = defaultPrimaryColour,
                endColor = colourScheme.tertiary,
                borderColor = colourScheme.onPrimary,
                actionLabelBackgroundColor = colourScheme.secondary,
                actionLabelTextColor = colourScheme.background,
                scheduleSegmentTextColor = colourScheme.background,
                actionOffEndColor = colourScheme.tertiary,
                actionOffStartColor = colourScheme.tertiary,
                actionOffLabelBackgroundColor = defaultPrimaryColour,
                actionOnEndColor = colourScheme.secondary,
            )
            else -> error("Unsupported zone: $zone")
        }
    }
}
