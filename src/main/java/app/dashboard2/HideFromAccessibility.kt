package app.dashboard2

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Hides the element from accessibility services (Compose UI 1.7 names this invisibleToUser; 1.8
 * adds hideFromAccessibility).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun SemanticsPropertyReceiver.hideFromAccessibility() = invisibleToUser()
