package platform

import androidx.compose.runtime.Composable
import app.mvi.LocalPlatformLifecycle
import app.mvi.PlatformLifecycle

/**
 * The lifecycle of the view model whose view state is being composed.
 */
@Composable
fun currentPlatformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle
