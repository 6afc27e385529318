package app.featureflag.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.featureflags.compose.collectFeatureFlag
import flags.FeatureFlagManager2
import flags.FlagDefinition

/**
 * The value of [flag] as Compose state: the current value at first, then each change.
 */
@Composable
fun <T> FeatureFlagManager2.collectFlagAsState(flag: FlagDefinition<T>): State<T> = collectFeatureFlag(flag)
