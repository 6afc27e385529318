package featureflag.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlag
import flags.FeatureFlagManager
import flagstate.collectAsState

/**
 * This flag's value as Compose state, read from the feature flag manager in context.
 */
context(featureFlagManager: FeatureFlagManager)
@Composable
fun FeatureFlag.asState(): State<Boolean> = featureFlagManager.collectAsState(this)
