package flagstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.featureflags.compose.collectFeatureFlag
import flags.FeatureFlag
import flags.FeatureFlagManager

/**
 * The flag's value as Compose state: it starts at the value the store holds now and follows each
 * later change.
 */
@Composable
fun FeatureFlagManager.collectAsState(flag: FeatureFlag): State<Boolean> = collectFeatureFlag(flag)
