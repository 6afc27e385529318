package featureflag.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import featureflag.FeatureFlagManager
import flagstate.collectAsState

/**
 * The value of the flag [key] as Compose state, following each change.
 */
@Composable
fun FeatureFlagManager.collectFlagAsState(key: flags.FeatureFlag): State<Boolean> = collectAsState(key)
