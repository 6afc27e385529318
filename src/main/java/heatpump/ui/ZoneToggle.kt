/*
 * Draws a full-width, two-segment zone selector with Zone 1 at index 0 and hot water at index 1,
 * each labelled by zoneLabel. The selected segment comes from the zone type, and a click reports
 * only the raw index. The caller must therefore map 0 and 1 back to zone types itself.
 */
package heatpump.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.controls.SegmentedControl
import coral.controls.SegmentedControlItem
import coral.controls.SegmentedItemContent
import coral.controls.SegmentedItemIconPlacement
import app.device.settings.ZoneType

@Suppress("MagicNumber")
@Composable
fun buildZoneToggle(
    selectedZone: ZoneType,
    onZoneChange: (Int) -> Unit,
) {
    // Zone selector
    SegmentedControl(
        items =
            listOf(
                SegmentedControlItem(
                    title = zoneLabel(ZoneType.ZONE_1),
                    icon = ZoneToggleComposables.zoneIcon,
                    primaryDisplay = SegmentedItemContent.IconAndText,
                    orientation = SegmentedItemIconPlacement.IconFirst,
                ),
                SegmentedControlItem(
                    title = zoneLabel(ZoneType.WATER),
                    icon = ZoneToggleComposables.waterIcon,
                    primaryDisplay = SegmentedItemContent.IconAndText,
                    orientation = SegmentedItemIconPlacement.IconFirst,
                ),
            ),
        selectedIndex = when (selectedZone) {
            // WATER selects segment 1; any other zone, including ZONE_2 or AUXILIARY, highlights
            // segment 0.
            ZoneType.WATER -> 1
            else -> 0 // Fall back to Zone 1
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 22.dp)
            .padding(horizontal = 12.dp),
        onClick = { index -> onZoneChange(index) },
    )
}

/**
 * ZONE_1, ZONE_2 and AUXILIARY all share the heating label, so passing ZONE_2 shows the same text
 * as ZONE_1.
 */
@Composable
private fun zoneLabel(selectedZone: ZoneType) = when (selectedZone) {
    ZoneType.ZONE_1,
    ZoneType.ZONE_2,
    ZoneType.AUXILIARY,
        -> stringResource(R.string.zone_heating)

    // Any value not listed above throws IllegalArgumentException while composing.
    ZoneType.WATER -> stringResource(R.string.zone_hot_water)

    else -> throw IllegalArgumentException("Unsupported controlsZone code: $selectedZone")
}
