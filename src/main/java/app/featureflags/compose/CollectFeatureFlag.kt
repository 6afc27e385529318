package app.featureflags.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import flags.FeatureFlagManager2
import flags.FlagDefinition

/**
 * The value of [flag] as Compose state: the stored value at first, then every change the manager
 * reports.
 */
@Composable
fun <T> FeatureFlagManager2.collectFeatureFlag(flag: FlagDefinition<T>): State<T> =
    remember(this, flag) { observeFlag(flag) }.collectAsState(initial = getFlagValue(flag))
