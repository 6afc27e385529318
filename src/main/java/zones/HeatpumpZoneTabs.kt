package zones

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment
import heatpump.model.HeatpumpZone

/**
 * One segment per zone, named after the zone, above the content of the selected zone. A tap on a
 * segment reports that zone; the selection itself comes from the caller.
 */
@Composable
fun HeatpumpZoneTabs(
    zones: List<HeatpumpZone>,
    selection: HeatpumpZone,
    onZoneSelected: (HeatpumpZone) -> Unit,
    content: @Composable (HeatpumpZone) -> Unit,
) {
    Column {
        SegmentedControl(
            items = zones.map { zone -> TextOnlySegment(text = zone.name) },
            // Matched by code, so an updated copy of the selected zone keeps its segment.
            selectedIndex = zones.indexOfFirst { it.code == selection.code }.coerceAtLeast(0),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(bottom = 22.dp),
            onSelected = { index -> onZoneSelected(zones[index]) },
        )
        content(selection)
    }
}
