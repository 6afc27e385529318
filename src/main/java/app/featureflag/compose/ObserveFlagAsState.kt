package app.featureflag.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import flags.FeatureFlagManager2
import flagstate.collectAsState

/**
 * The value of the flag [key] as Compose state, following each change.
 */
@Composable
fun FeatureFlagManager2.observeFlagAsState(key: flags.FeatureFlag): State<Boolean> = collectAsState(key)
