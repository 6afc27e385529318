/*
 * Lays out a sensor summary card from five caller-supplied slots inside a full-width card surface,
 * inset 22 dp on each side. The slots stack in a centred column: status, then name and state icons
 * side by side 4 dp apart, then temperature and humidity. enabled goes to both the surface and
 * clickable, so a disabled card ignores taps.
 */
package app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

/**
 * Summary card of a zone's primary sensor: the zone status on top, the sensor name with its
 * state icons, then its temperature and humidity. A tap on an enabled card calls onClick.
 */
@Composable
fun SensorSummaryCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    status: @Composable () -> Unit,
    name: @Composable () -> Unit,
    stateIcons: @Composable () -> Unit,
    temperature: @Composable () -> Unit,
    humidity: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 22 dp side insets lie outside the tap area.
    StandardCardSurface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .clickable(enabled = enabled, onClick = onClick),
        color = CoralTheme.colors.cardBackground,
        enabled = enabled,
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            status()
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                name()
                stateIcons()
            }
            temperature()
            humidity()
        }
    }
}
