package flagstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import flags.FeatureFlag
import flags.FeatureFlagManager

/**
 * The flag's value as Compose state: it starts at the value the store holds now and follows each
 * later change.
 */
@Composable
fun FeatureFlagManager.collectAsState(flag: FeatureFlag): State<Boolean> {
    val values = remember(this, flag) { observe(flag) }
    return values.collectAsState(initial = isEnabled(flag))
}
