/*
 * Backs the contact details form. It mirrors the user details that the repository streams into
 * screen state, and it marks the form as changed whenever an edit differs from the last details
 * received. Its handlers send edits back to the repository and raise dialogs, navigation and
 * analytics. onAttach launches the details observer before it starts the fetch, in the same
 * coroutine scope. The savedDetails field is the baseline shared by the change check, the failure
 * handler and the emission handler.
 */
package energy.octopus.octopusenergy.contactdetails

import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import analytics.AnalyticsScreen
import base.BaseViewModel
import contactstate.ContactDetailsState
import contactstate.toUserDetailsUpdate
import contactstate.withUserDetails
import dialog.DialogModel
import dispatchers.DispatcherProvider
import energy.octopus.octopusenergy.user.domain.UserDetails
import help.HelpTopic
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.Logger
import repository.UserRepository
import sideeffect.CoroutineScopeProvider
import sideeffect.SideEffect
import sideeffect.SideEffectEmitter
import strings.StringProvider
import util.detailsObserver
import util.doOnCompletion
import util.doOnEach
import util.doOnError
import util.doOnStart

class ContactDetailsViewModel(
    private val userRepository: UserRepository,
    private val sideEffectEmitter: SideEffectEmitter,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
    stringProvider: StringProvider,
) :
    BaseViewModel<ContactDetailsState, ContactDetailsViewModel.Action>(
        analyticsProvider = analyticsProvider,
        dispatcherProvider = dispatcherProvider,
        logger = logger,
        stringProvider = stringProvider
    ),
    CoroutineScopeProvider {

    // The latest details received, used to tell whether the form holds unsaved edits
    private var savedDetails: UserDetails? = null

    init {
        setUp()
    }

    override fun onAttach() {
        super.onAttach()

        userRepository
            .details()
            .doOnStart { applyState(state.copy(isLoading = true)) }
            .doOnCompletion { applyState(state.copy(isLoading = false)) }
            .doOnError(::emitFailure)
            .doOnEach(::emitUpdatedDetails)
            .launchIn(coroutineScope)

        // The fetch runs in its own coroutine, so onAttach returns without waiting for it.
        coroutineScope.launch {
            userRepository.fetchDetails()
        }
    }

    override fun onPause() {
        analyticsProvider.trackScreen(AnalyticsScreen.ContactDetailsPaused)
    }

    override fun onDetach() {
        super.onDetach()
        userRepository.stopObserving(detailsObserver())
    }

    /**
     * Refresh sends the edited form to the repository rather than reloading it. Each field action
     * stores the new text and recomputes hasChanges; the other fields are taken from the current
     * state.
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.Refresh -> updateDetails()
            is Action.ContactSupport -> {
                sideEffectEmitter.emit(SideEffect.OpenContactSupport(HelpTopic.SupportContext(stringProvider)))
            }
            is Action.Close -> sideEffectEmitter.emit(SideEffect.Close)
            is Action.GivenNameChanged -> applyState(
                state.copy(
                    givenName = action.givenName,
                    hasChanges = hasChangedDetails(givenName = action.givenName)
                )
            )
            is Action.FamilyNameChanged -> applyState(
                state.copy(
                    familyName = action.familyName,
                    hasChanges = hasChangedDetails(familyName = action.familyName)
                )
            )
            is Action.EmailChanged -> applyState(
                state.copy(
                    email = action.email,
                    hasChanges = hasChangedDetails(email = action.email)
                )
            )
            is Action.MobileChanged -> applyState(
                state.copy(
                    mobile = action.mobile,
                    hasChanges = hasChangedDetails(mobile = action.mobile)
                )
            )
            is Action.PronounsChanged -> applyState(
                state.copy(
                    pronouns = action.pronouns,
                    hasChanges = hasChangedDetails(pronouns = action.pronouns)
                )
            )
        }
    }

    /**
     * Defaults come from the current state, so a caller overrides only the field being edited. For
     * example, with a saved given name of "Ann", typing "Anna" yields true. The id is copied from
     * savedDetails so it never counts as an edit. Before any details arrive, savedDetails is null
     * and the result is always true.
     */
    private fun hasChangedDetails(
        givenName: String = state.givenName,
        familyName: String = state.familyName,
        email: String = state.email,
        mobile: String = state.mobile,
        pronouns: String = state.pronouns
    ): Boolean {
        val details = UserDetails(
            id = savedDetails?.id ?: "",
            givenName = givenName,
            familyName = familyName,
            email = email,
            mobile = mobile,
            pronouns = pronouns
        )

        return details != savedDetails
    }

    /**
     * The update payload is built from the state before hasChanges is reset.
     */
    private fun updateDetails() {
        val updateDetails = toUserDetailsUpdate(state)

        // hasChanges is cleared at once, without waiting for the update call, which is launched
        // and not awaited here.
        applyState(state.copy(hasChanges = false))

        coroutineScope.launch {
            userRepository.update(updateDetails)
        }
    }

    /**
     * The dialog shows the throwable's message, or an empty string when it has none. The form is
     * then reset to the last details received, which discards unsaved edits. If nothing has been
     * received yet, the state is left unchanged.
     */
    private fun emitFailure(failure: Throwable) {
        sideEffectEmitter.showDialog(
            DialogModel.Error.create(stringProvider).copy(message = failure.message.orEmpty())
        )
        val details = savedDetails
        if (details != null) {
            applyState(withUserDetails(state, details))
        }
    }

    private fun emitUpdatedDetails(details: UserDetails) {
        // Each emission is stored in savedDetails, so hasChanges is measured against the latest
        // copy. A later emission that differs from the previous one clears pending side effects.
        val saved = savedDetails
        savedDetails = details
        if (saved != null && saved != details) {
            sideEffectEmitter.clear()
            // This fires only when a later emission differs from the previous one, not on the first load.
            analyticsProvider.track(AnalyticsEvent.ContactDetailsSaved)
        }
        // This runs for every emission, including one equal to the previous one.
        applyState(withUserDetails(state, details))
    }

    override fun createInitialState(): ContactDetailsState =
        ContactDetailsState.initial(stringProvider)

    /**
     * Field actions carry the full new text of a single field. The object actions carry no data.
     */
    sealed class Action {
        object Refresh : Action()
        object ContactSupport : Action()
        object Close : Action()
        data class GivenNameChanged(val givenName: String) : Action()
        data class FamilyNameChanged(val familyName: String) : Action()
        data class EmailChanged(val email: String) : Action()
        data class MobileChanged(val mobile: String) : Action()
        data class PronounsChanged(val pronouns: String) : Action()
    }
}
