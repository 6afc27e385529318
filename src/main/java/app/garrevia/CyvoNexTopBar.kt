package app.garrevia

import androidx.compose.runtime.Composable

/**
 * Top bar of the loading and error states, which have no screen of their own to say whether back
 * is allowed: it offers close. Like the system back handler, it ignores taps while isLoading.
 */
@Composable
internal fun CyvoNexTopBar(isLoading: Boolean, onBack: () -> Unit, onClose: () -> Unit) {
    RegularToolbar(
        allowBack = false,
        onBack = { if (!isLoading) onBack() },
        onClose = { if (!isLoading) onClose() },
    )
}
