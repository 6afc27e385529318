package flagstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import flags.FeatureFlagManager2
import flags.FlagDefinition

/**
 * The value of [flag] as Compose state: the current value at first, then each change.
 */
@Composable
fun <T> FeatureFlagManager2.collectFlagAsState(flag: FlagDefinition<T>): State<T> {
    val values = remember(this, flag) { observeFlag(flag) }
    return values.collectAsState(initial = getFlagValue(flag))
}
