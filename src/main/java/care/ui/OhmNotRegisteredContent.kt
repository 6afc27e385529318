package care.ui

import androidx.compose.runtime.Composable
import app.callato.CallatoViewState

/**
 * What the care screen shows while the property has no registered home mini: the onboarding that
 * offers to set one up, [onSetUpClicked] starting it.
 */
@Composable
internal fun OhmNotRegisteredContent(
    viewState: CallatoViewState.ErrorOhmNotRegistered,
    onSetUpClicked: () -> Unit,
) = CallatoOnboarding(viewState = viewState, onStartOnboardingClicked = onSetUpClicked)
