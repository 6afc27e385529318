/*
 * Renders a tappable thermostat sensor card whose name, status icons, temperature and humidity
 * come in as composable slots. The public composable wraps a StandardCard, ignores taps unless
 * enabled, and passes every slot to a private layout, which animates an optional extra section
 * below.
 */
package heatpump.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import coral.icons.R
import coral.theme.CoralTheme

/**
 * The card itself supplies only padding, colour and click handling. When enabled is false, the
 * click lambda still runs but onInfoCardTapped is not called.
 */
@Composable
fun HeatingThermostatInfoCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    extraContent: (@Composable () -> Unit)?,
    sensorName: @Composable () -> Unit,
    sensorStateIcons: @Composable () -> Unit,
    sensorTemperature: @Composable () -> Unit,
    sensorHumidity: @Composable () -> Unit,
    onInfoCardTapped: () -> Unit
) {
    // Padding is chained after the caller's modifier, adding 10dp on top, 12dp at the bottom and
    // 22dp on each side.
    StandardCard(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = 10.dp)
            .padding(bottom = 12.dp)
            .padding(horizontal = 22.dp),
        onClick = {
            if (enabled) {
                onInfoCardTapped()
            }
        },
        containerColor = CoralTheme.colors.cardBackground,
    ) {
        InfoCardContent(
            sensorTemperature = sensorTemperature,
            sensorName = sensorName,
            sensorStateIcons = sensorStateIcons,
            sensorHumidity = sensorHumidity,
            extraContent = extraContent
        )
    }
}

/**
 * Lays out one row: a left column with name and icons above the temperature takes 60% of the width
 * left after the chevron, and a humidity column takes 40%.
 */
@Composable
private fun InfoCardContent(
    sensorTemperature: @Composable () -> Unit,
    sensorName: @Composable () -> Unit,
    sensorStateIcons: @Composable () -> Unit,
    sensorHumidity: @Composable () -> Unit,
    extraContent: (@Composable () -> Unit)?,
) {
    Column(
        Modifier
            .height(IntrinsicSize.Min)
            .padding(vertical = 10.dp)
    ) {
        Row(
            Modifier
                .padding(vertical = 10.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier
                    .weight(0.6f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    sensorName()
                    sensorStateIcons()
                }
                sensorTemperature()
            }
            Column(
                Modifier
                    .weight(0.4f),
                horizontalAlignment = Alignment.Start
            ) {
                sensorHumidity()
            }
            // The icon has no weight, so it keeps its own size while the two weighted columns
            // share the rest.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null, // decorative element
                tint = CoralTheme.colors.iconTint
            )
        }
        // Visibility follows whether a slot was passed. After it turns null, the exit animation
        // renders nothing, because extraContent is already null.
        AnimatedVisibility(visible = extraContent != null) {
            extraContent?.let { it() }
        }
    }
}
