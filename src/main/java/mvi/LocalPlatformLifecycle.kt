package mvi

import androidx.compose.runtime.Composable
import app.mvi.PlatformLifecycle

/** The lifecycle of the platform host this composition runs in. */
@Composable
fun localPlatformLifecycle(): PlatformLifecycle = app.mvi.currentPlatformLifecycle()
