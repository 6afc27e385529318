package app.login.viewmodel

import androidx.compose.runtime.MutableState

/**
 * The shape an email address must have before the login button is enabled (the same shape as
 * android.util.Patterns.EMAIL_ADDRESS).
 */
internal val EMAIL_PATTERN = Regex(
    "[a-zA-Z0-9+._%\\-]{1,256}" +
        "@" +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
        "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
)

/**
 * Publishes whether the login button may be pressed.
 */
internal fun setLoginEnabled(enabled: MutableState<Boolean?>, isEnabled: Boolean) {
    enabled.value = isEnabled
}
