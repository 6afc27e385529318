/*
 * Backs the pre-onboarding screen: it exposes fixed localized content through a state flow and
 * emits one navigation destination when the user continues. onContinue first sends an analytics
 * event and marks the screen as seen. Then, on the io dispatcher, it checks whether a user is
 * logged in and emits GO_TO_SELECT_INTEGRATION if one is, otherwise GO_TO_LOGIN. The content is
 * built once at construction and never replaced.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import bk.IsUserLoggedIn
import ed.toStringId
import gj.Strings
import hk.UserHasJustSeenPrepareForOnboarding
import jj.StringProvider
import kk.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lf.BaseViewModel
import nj.OnboardingContent
import tf.AnalyticsEventSender

@Suppress("LongParameterList")
class PrepareForOnboardingViewModel(
    private val isUserLoggedIn: IsUserLoggedIn,
    private val analyticsEventSender: AnalyticsEventSender,
    private val userHasJustSeenPrepareForOnboarding: UserHasJustSeenPrepareForOnboarding,
    private val dispatcherProvider: DispatcherProvider,
    stringProvider: StringProvider,
) : BaseViewModel() {
    enum class OnboardingDestination {
        GO_TO_LOGIN, GO_TO_SELECT_INTEGRATION
    }

    /**
     * With no replay, a destination emitted while nothing collects is dropped, and emit waits for
     * active collectors to take it.
     */
    private val _events = MutableSharedFlow<OnboardingDestination>()
    val events: SharedFlow<OnboardingDestination> = _events

    fun onContinue() {
        analyticsEventSender.sendEvent("io_pass_value_prop")
        // This runs synchronously before the coroutine, so the screen counts as seen even if the
        // destination is never delivered.
        userHasJustSeenPrepareForOnboarding()
        viewModelScope.launch(dispatcherProvider.io) {
            _events.emit(
                if (isUserLoggedIn()) {
                    OnboardingDestination.GO_TO_SELECT_INTEGRATION
                } else {
                    OnboardingDestination.GO_TO_LOGIN
                },
            )
        }
    }

    /**
     * stringProvider is only a constructor parameter, not a stored property, because it is read
     * only in this initializer; the three description strings keep this fixed order.
     */
    private val mutableUiState =
        MutableStateFlow(
            OnboardingContent(
                title = stringProvider.get(Strings.prepareForOnboardingTitle().toStringId()),
                tag = stringProvider.get(Strings.prepareForOnboardingTag().toStringId()),
                heading = stringProvider.get(Strings.prepareForOnboardingHeading().toStringId()),
                description =
                listOf(
                    stringProvider.get(Strings.prepareForOnboardingDescription1().toStringId()),
                    stringProvider.get(Strings.prepareForOnboardingDescription2().toStringId()),
                    stringProvider.get(Strings.prepareForOnboardingDescription3().toStringId()),
                ),
                animatedHeading = stringProvider.get(Strings.prepareForOnboardingAnimatedHeading().toStringId()),
                continueButton = stringProvider.get(Strings.prepareForOnboardingContinue().toStringId()),
            ),
        )

    val uiState: StateFlow<OnboardingContent>
        get() = mutableUiState
}
