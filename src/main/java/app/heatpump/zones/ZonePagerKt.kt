/*
 * Shows a scrollable row of zone buttons above a pager that renders the caller's content for one
 * zone per page. Selection runs in a loop: a tap reports the zone through onZoneSelected, the
 * caller passes it back as selectedControlsZone, and that rebuilds the pager state on the zone's
 * index. Every current-page change of the pager state is also reported through onZoneSelected.
 * Swiping is turned off, so the pager only follows the selection.
 */
package app.heatpump.zones

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.modifiers.applyDisabledAlpha
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.buttonContentPadding
import coral.theme.CoralTheme
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import icons.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZonePager(
    controlsZones: List<HeatpumpZone>,
    selectedControlsZone: HeatpumpZone,
    onZoneSelected: (HeatpumpZone) -> Unit,
    content: @Composable (HeatpumpZone) -> Unit,
) {
    // The pager state is recreated when the selected zone or the number of zones changes
    val pagerState = key(selectedControlsZone.zone, controlsZones.size) {
        // indexOf matches by equality of HeatpumpZone, so a selected zone at index 2 opens the
        // rebuilt pager on page 2.
        rememberPagerState(
            initialPage = controlsZones.indexOf(selectedControlsZone),
        ) { controlsZones.size }
    }
    // Keyed on pagerState, so collection restarts with each rebuilt state; snapshotFlow emits the
    // current page first, so the starting page is reported back through onZoneSelected too.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onZoneSelected(controlsZones[page])
            }
    }
    Column {
        LazyRow(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(controlsZones) { zone ->
                val isSelected = zone.zone == selectedControlsZone.zone
                // Only HeatpumpZenvoVel zones get the heating icon; every other zone type gets the
                // generic one.
                val icon = if (zone is HeatpumpZenvoVel) {
                    R.drawable.ic_zone_heating
                } else {
                    R.drawable.ic_zone_other
                }
                ZonePagerButton(
                    text = zone.name,
                    leadingIcon = painterResource(id = icon),
                    selected = isSelected,
                    onClick = { onZoneSelected(zone) },
                )
            }
        }
        // With user scrolling off, the shown page changes only when the pager state is rebuilt for
        // a new selection.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false,
        ) { page ->
            Column {
                // The page count comes from controlsZones.size, so each page index maps to one
                // list entry.
                content(controlsZones[page])
            }
        }
    }
}

@Composable
fun ZonePagerButton(
    text: String,
    leadingIcon: Painter,
    selected: Boolean,
    onClick: () -> Unit,
) {
    MaterialTextButton(
        onClick = onClick,
        modifier = Modifier.applyDisabledAlpha(!selected),
        shape = CoralTheme.shapes.button,
        colors = when (selected) {
            true -> ButtonDefaults.textButtonColors(
                containerColor = CoralTheme.colors.selectedButtonBackground,
                contentColor = CoralTheme.colors.buttonContent,
            )
            // Unselected buttons keep the default container and share the content color with the
            // selected style.
            false -> ButtonDefaults.textButtonColors(
                contentColor = CoralTheme.colors.buttonContent,
            )
        },
        contentPadding = buttonContentPadding(ButtonSize.Regular),
    ) {
        ZoneButtonContent(text, leadingIcon)
    }
}

@Composable
fun ZoneButtonContent(text: String, leadingIcon: Painter) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = leadingIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = text,
            style = CoralTheme.typography.buttonLabel,
        )
    }
}
