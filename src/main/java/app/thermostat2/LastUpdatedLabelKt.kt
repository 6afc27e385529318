/*
 * Shows how long ago an instant was as a caption text that keeps itself current. The elapsed
 * period lives in remembered state keyed on the instant. A launched effect recomputes it in a
 * loop, and each new value recomposes both the visible label and its spoken description.
 */
package app.thermostat2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import resources.R
import coral.theme.CoralTheme
import util.formatRelativeTime
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Wait between recomputations of the elapsed period; it is also the first wait, because the state
 * starts with a freshly computed value.
 */
val refreshInterval = 15.seconds

@OptIn(ExperimentalTime::class)
@Composable
fun LastUpdatedLabel(
    modifier: Modifier = Modifier,
    instant: Instant,
    color: Color = CoralTheme.colors.textSecondary
) {
    // Keying on instant means a new instant creates a new state object with a fresh period. The
    // effect below is keyed on that object, so it restarts as well.
    val lastUpdated = remember(instant) {
        mutableStateOf(instant.periodUntil(Clock.System.now(), TimeZone.currentSystemDefault()))
    }

    // The loop only ends when the coroutine is cancelled at a delay, which happens when the label
    // leaves composition or the state object changes.
    LaunchedEffect(lastUpdated) {
        delay(refreshInterval)
        while (true) {
            lastUpdated.value =
                instant.periodUntil(Clock.System.now(), TimeZone.currentSystemDefault())
            delay(refreshInterval)
        }
    }

    val label = formatRelativeTime(period = lastUpdated.value)
    // Screen readers get the same formatted label, placed inside the string resource.
    val contentDescription = stringResource(R.string.last_updated_content_description, label)
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = color,
            modifier = Modifier.semantics {
                this.contentDescription = contentDescription
            },
            style = CoralTheme.typography.caption
        )
    }
}
