package app.featureflags.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlagManager2
import flags.FlagDefinition

/**
 * The value of [flag] as Compose state, following each change (see [collectFeatureFlag]).
 */
@Composable
fun <T> FeatureFlagManager2.collectAsState(flag: FlagDefinition<T>): State<T> = collectFeatureFlag(flag)
