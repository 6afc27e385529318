/*
 * Holds a shared composable lambda that turns a login failure reason into a localized message and
 * shows it through showLoginError, inside an animated-visibility scope.
 */
package app.login.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.login.viewmodel.AuthState

object LoginScreenSingletons {
    val errorMessageContent: @Composable AnimatedVisibilityScope.(AuthState.LoginFailed.LoginFailureReason) -> Unit =
        { error ->
            renderLabel(error)
        }

    @Composable
    private fun AnimatedVisibilityScope.renderLabel(error: AuthState.LoginFailed.LoginFailureReason) {
        // The resource id is chosen by validationMessageResId for the given reason, and trim
        // strips surrounding whitespace.
        val message = stringResource(validationMessageResId(error)).trim()

        showLoginError(message)
    }
}
