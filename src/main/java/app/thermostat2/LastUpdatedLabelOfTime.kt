package app.thermostat2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** [LastUpdatedLabel] for the time of the last reading, [lastUpdated]. */
@OptIn(ExperimentalTime::class)
@Composable
fun LastUpdatedLabel(
    lastUpdated: Instant,
    color: Color,
    modifier: Modifier = Modifier,
) = LastUpdatedLabel(modifier = modifier, instant = lastUpdated, color = color)
