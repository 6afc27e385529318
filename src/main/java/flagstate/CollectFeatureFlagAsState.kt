package flagstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlagManager2
import flags.FlagDefinition

/**
 * The value of [flag] from [featureFlagManager] as Compose state, as [collectFlagAsState] gives it.
 */
@Composable
fun <T> collectFeatureFlagAsState(featureFlagManager: FeatureFlagManager2, flag: FlagDefinition<T>): State<T> =
    featureFlagManager.collectFlagAsState(flag)
