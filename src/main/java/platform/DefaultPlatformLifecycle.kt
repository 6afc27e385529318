package platform

import androidx.compose.runtime.Composable
import app.mvi.PlatformLifecycle

/** Same as [currentPlatformLifecycle]. */
@Composable
fun defaultPlatformLifecycle(): PlatformLifecycle = currentPlatformLifecycle()
