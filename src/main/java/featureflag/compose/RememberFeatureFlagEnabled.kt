package featureflag.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlag
import flags.FeatureFlagManager
import flagstate.collectAsState

/**
 * Whether flag is on, as Compose state that follows the manager's later changes.
 */
@Composable
fun rememberFeatureFlagEnabled(featureFlagManager: FeatureFlagManager, flag: FeatureFlag): State<Boolean> =
    featureFlagManager.collectAsState(flag)
