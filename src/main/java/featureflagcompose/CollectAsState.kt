package featureflagcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlag
import flags.FeatureFlagManager
import flagstate.collectAsState as collectFlagState

/**
 * The flag's value as Compose state, following each change.
 */
@Composable
fun FeatureFlagManager.collectAsState(flag: FeatureFlag): State<Boolean> = collectFlagState(flag)
