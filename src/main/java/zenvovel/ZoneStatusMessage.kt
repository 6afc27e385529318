/*
 * Builds a one-line status label for a heating zone by mapping HeatingState to uppercased text and
 * a theme colour. It gives screen readers a description that combines the zone name with the
 * status. The nullable Unit result tells the caller whether a Text was emitted: null means nothing
 * was drawn.
 */
package zenvovel

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import heatpump.HeatingState
import app.navigation16.StringRes
import coral.theme.CoralTheme

/**
 * Status label for a heating zone. Emits nothing and returns null when the zone is inactive.
 */
@Composable
fun statusMessage(
    zoneStatus: HeatingState,
    zoneName: String,
): Unit? {
    // Returns before any resource lookup or composition, so an inactive zone adds nothing to the
    // UI.
    if (zoneStatus == HeatingState.INACTIVE) return null
    // Any state other than the two named ones still draws a Text, with empty text and the default
    // colour, and returns Unit.
    val (status, color) =
        when (zoneStatus) {
            HeatingState.PAUSED_FOR_WATER ->
                stringResource(StringRes.heating_zone_status_paused_for_water).uppercase() to CoralTheme.colors.statusPausedForWater

            HeatingState.WARMING_UP ->
                stringResource(StringRes.heating_zone_status_warming_up).uppercase() to CoralTheme.colors.statusWarmingUp

            else -> "" to CoralTheme.colors.statusDefault
        }
    // For the fallback states, status is empty, so the description contains only the zone name and
    // the resource's fixed text.
    val contentDescriptionText = stringResource(StringRes.heating_zone_status_description, zoneName, status)
    Text(
        text = status,
        modifier =
            Modifier
                .padding(start = 12.dp)
                .height(IntrinsicSize.Min)
                .semantics {
                    // Screen readers read this combined description in place of the visible
                    // uppercased text.
                    contentDescription = contentDescriptionText
                },
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CoralTheme.typography.statusLabel,
    )
    return Unit
}
