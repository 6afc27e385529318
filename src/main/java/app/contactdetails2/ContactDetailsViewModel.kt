/*
 * Builds the contact details screen state with Compose. The view model passes its event flow to a
 * top-level composable, which waits for the user's id and contact fields and then derives the
 * edited field values, save progress, a response message and a navigation target from the same
 * events. Each producer collects the event flow in its own LaunchedEffect and keeps its own state,
 * so they interact only through the values passed between them in loadedViewState. Saving sends
 * the edited map through UserRepository and turns failures into SaveErrorMessage cases, while user
 * and metadata fetches start as soon as the composable enters composition.
 */
package app.contactdetails2

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.moveout.MoveOutUrl
import app.mvi.ComposeViewModel
import app.energy3.InternalLink
import app.ui.config.ContactDetailType
import app.ui.config.ContactDetailsFieldConfig
import app.featureflags.FeatureFlagManager
import contactfields.ContactFieldsDataUseCase
import app.user.UserRepository
import navigation3.ScreenProvider
import usermetadata.UserMetadataSource
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import billing.errors.ApiError
import billing.errors.CompositeComponentError
import app.error.DomainException
import app.error.OperationError
import app.user.ContactFields
import featureflag.MyDetailsTransferResponsibilityEnabledFlag
import app.logging.reportError
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.analytics4.AnalyticsEvent
import moveout.MoveOutRepository
import userdetails.UserDetailsRequest

/**
 * ViewModel for the Contact Details screen.
 *
 * This ViewModel manages:
 * - Loading existing contact details
 * - Form field state management
 * - User input handling (field changes, save operations)
 * - Navigation to links
 * - Error handling and user feedback
 *
 * The ViewModel uses sealed state classes to ensure
 * type-safe state management.
 *
 * @param contactFieldsDataUseCase Use case for loading and saving contact details
 * @param metadataRepository Repository for reading user metadata and contact info
 * @param userRepository Repository for accessing user account data
 * @param featureFlagManager Manager for checking feature flag states
 * @param getMoveOutUrl Utility for generating move-out URLs
 * @param analyticsProvider Provider for analytics tracking
 * @param logger Logger for debugging and error reporting
 * @param configuration Screen configuration provider
 */
class ContactDetailsViewModel(
    private val contactFieldsDataUseCase: ContactFieldsDataUseCase,
    private val metadataRepository: UserMetadataSource,
    private val userRepository: UserRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val getMoveOutUrl: MoveOutUrl,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val configuration: ScreenProvider
) : ComposeViewModel<ContactDetailsViewModel.ViewEvent, ContactDetailsViewModel.ViewState>() {

    /**
     * Input from the screen. The same event flow is collected separately by the field, save,
     * response, navigation and analytics producers, and each of them reacts only to the events it
     * matches.
     */
    sealed class ViewEvent {
        data class FieldChanged(val type: ContactDetailType, val value: String) : ViewEvent()
        data object SaveChangesClicked : ViewEvent()
        data object LetUsKnowClicked : ViewEvent()
        data object ResponseMessageDismissed : ViewEvent()
        data object NavigationHandled : ViewEvent()
    }

    /**
     * Both cases expose navigationState and responseState on the base type, so the screen can read
     * them without checking the case first. Loading always carries null for both.
     */
    sealed class ViewState(open val navigationState: NavigationState?, open val responseState: ResponseState?) {
        data object Loading : ViewState(null, null)

        /**
         * saveEnabled is true only while some field differs from the loaded contact details.
         * isSaving is true only while SaveState is Saving.
         */
        data class Loaded(
            override val navigationState: NavigationState?,
            override val responseState: ResponseState?,
            val id: String,
            val fieldConfiguration: List<ContactDetailsFieldConfig>,
            val fieldValues: Map<ContactDetailType, String>,
            val displayTransferDetails: Boolean,
            val saveEnabled: Boolean,
            val isSaving: Boolean
        ) : ViewState(navigationState, responseState)
    }

    /**
     * A one-shot target. It stays set until a NavigationHandled event clears it, so the screen
     * must send that event after opening the link.
     */
    sealed class NavigationState {
        data class OpenLink(val link: InternalLink): NavigationState()
    }

    /**
     * Derived from SaveState outcomes. It persists until ResponseMessageDismissed, even after
     * SaveState later moves back to Saving.
     */
    sealed class ResponseState {
        data object Success : ResponseState()
        data class Error(val message: SaveState.SaveError.SaveErrorMessage) : ResponseState()
    }

    /**
     * The save lifecycle runs Idle, then Saving, then Saved or SaveError. ResponseMessageDismissed
     * returns it to Idle. Only the Saving case reaches ViewState directly, through isSaving.
     */
    sealed class SaveState {
        data object Idle : SaveState()
        data object Saving : SaveState()
        data object Saved : SaveState()
        data class SaveError(val message: SaveErrorMessage) : SaveState() {
            /**
             * GenericErrorMessage covers any DomainException that is not an OperationError. The
             * other two cases come from resolveApiError.
             */
            sealed class SaveErrorMessage {
                data object GenericErrorMessage : SaveErrorMessage()
                data object UpdateUserDetailsErrorUpdatedTooRecently : SaveErrorMessage()
                data object UnknownError : SaveErrorMessage()
            }
        }
    }

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState {
        // configuration() is read on every recomposition, so the field list always follows the
        // current screen configuration.
        return viewState(events, contactFieldsDataUseCase, metadataRepository, userRepository, featureFlagManager, getMoveOutUrl, analyticsProvider, logger, configuration().profileUi.availableContactDetails)
    }
}

/**
 * Takes one message from the error. For a composite error only the first component's message is
 * used, and for an ApiError its own message is used.
 */
private fun resolveApiError(
    operationError: OperationError,
    logger: AppLogger,
): ContactDetailsViewModel.SaveState.SaveError.SaveErrorMessage {
    val firstErrorMessage = when (val error = operationError.error) {
        is CompositeComponentError -> error.componentErrors.first().message
        is ApiError -> error.message
    }

    // This is a case-sensitive substring match, so "User updated too recently, retry later" maps
    // to UpdatedTooRecently, while "user updated too recently" falls through to UnknownError.
    return if (firstErrorMessage.contains("User updated too recently")) {
        ContactDetailsViewModel.SaveState.SaveError.SaveErrorMessage.UpdateUserDetailsErrorUpdatedTooRecently
    } else {
        // Every message without its own case is logged before UnknownError is returned.
        logger.logError(Exception("Missing API error localisation: $firstErrorMessage"))

        ContactDetailsViewModel.SaveState.SaveError.SaveErrorMessage.UnknownError
    }
}

/**
 * Absent mobile, email and name entries are sent as empty strings, while an absent Pronouns entry
 * is sent as null. The GivenNameReading and FamilyNameReading values are not part of the request.
 */
private suspend fun saveContactDetails(
    userId: String,
    fields: Map<ContactDetailType, String>,
    repository: UserRepository,
) {
    repository.updateUserDetails(
        UserDetailsRequest(
            userId = userId,
            mobile = fields[ContactDetailType.Mobile].orEmpty(),
            email = fields[ContactDetailType.Email].orEmpty(),
            pronouns = fields[ContactDetailType.Pronouns],
            firstName = fields[ContactDetailType.GivenName].orEmpty(),
            lastName = fields[ContactDetailType.FamilyName].orEmpty()
        )
    )
}

@Composable
internal fun viewState(
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    contactFieldsDataUseCase: ContactFieldsDataUseCase,
    userMetadataSource: UserMetadataSource,
    userRepository: UserRepository,
    featureFlagManager: FeatureFlagManager,
    moveOutRepository: MoveOutRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger,
    fieldConfigList: List<ContactDetailsFieldConfig>
): ContactDetailsViewModel.ViewState {
    // filterNotNull holds back any pair until a non-null user arrives. combine emits only after
    // both the user id and the contact fields have produced a value, and it re-emits whenever
    // either one changes. The flow is rebuilt only when userRepository changes.
    val userIdAndDetailsFlow = remember(userRepository) {
        userRepository.observeUser()
            .filterNotNull()
            .map { user -> user.userId }
            .combine(contactFieldsDataUseCase()) { userId, contactFields ->
                userId to contactFields
            }
    }
    // The initial null is what keeps the screen in Loading until the first pair arrives.
    val userIdAndDetails = userIdAndDetailsFlow.collectAsState(initial = null)

    // A failed fetch is only reported; the screen stays on Loading until observeUser and the use
    // case both emit. Exceptions other than DomainException are not caught.
    LaunchedEffect(userRepository) {
        try {
            userRepository.fetchUser()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    // Only the refresh is triggered here; this composable never reads the metadata result.
    LaunchedEffect(userMetadataSource) {
        try {
            userMetadataSource.fetchUserMetadata()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    // This call sits before the Loading branch, so analytics collection runs in both states. The
    // other collectors live in loadedViewState and start only once data has loaded.
    trackAnalytics(events, analytics)

    val loaded = userIdAndDetails.value
    return if (loaded == null) {
        ContactDetailsViewModel.ViewState.Loading
    } else {
        val (userId, contactFields) = loaded
        loadedViewState(
            events = events,
            userId = userId,
            contactFields = contactFields,
            userRepository = userRepository,
            featureFlagManager = featureFlagManager,
            moveOutRepository = moveOutRepository,
            logger = logger,
            fieldConfigList = fieldConfigList
        )
    }
}

/**
 * The order matters: the field values feed both the save producer and the save-enabled check, and
 * the save state feeds the response producer.
 */
@Composable
private fun loadedViewState(
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    userId: String,
    contactFields: ContactFields,
    userRepository: UserRepository,
    featureFlagManager: FeatureFlagManager,
    moveOutRepository: MoveOutRepository,
    logger: AppLogger,
    fieldConfigList: List<ContactDetailsFieldConfig>
): ContactDetailsViewModel.ViewState {
    // The flag is read again on every recomposition, not cached.
    val isMyDetailsTransferResponsibilityEnabled = featureFlagManager.getFlagValue(
        MyDetailsTransferResponsibilityEnabledFlag
    )

    val values: Map<ContactDetailType, String> = produceFieldValues(
        events = events,
        fieldConfigList = fieldConfigList,
        latest = contactFields
    )

    val saveState = produceSaveState(
        userId = userId,
        events = events,
        fieldValues = values,
        userRepository = userRepository,
        logger = logger
    )

    val responseState = produceResponseState(saveState = saveState, events = events)

    val navigationState = produceNavigationState(events, moveOutRepository)

    // Edits are compared against the latest contactFields, so a refreshed user changes the
    // baseline even though the edited values are kept.
    val isSaveEnabled = produceIsSavedButtonEnabled(
        fields = values,
        userDetails = contactFields
    )

    return ContactDetailsViewModel.ViewState.Loaded(
        navigationState = navigationState,
        responseState = responseState,
        id = userId,
        fieldConfiguration = fieldConfigList,
        fieldValues = values,
        displayTransferDetails = isMyDetailsTransferResponsibilityEnabled,
        saveEnabled = isSaveEnabled,
        isSaving = saveState == ContactDetailsViewModel.SaveState.Saving,
    )
}

@Composable
private fun produceFieldValues(
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    fieldConfigList: List<ContactDetailsFieldConfig>,
    latest: ContactFields
): Map<ContactDetailType, String> {
    // Starts from the loaded contact details and then follows the user's edits.
    val values = remember(fieldConfigList) {
        // This map is built once per fieldConfigList. Later emissions of contactFields do not
        // overwrite the user's edits. Only the configured types get keys, and null pronunciations
        // or pronouns start as empty strings.
        mutableStateOf(
            fieldConfigList
                .associate { config ->
                    config.type to when (config.type) {
                        ContactDetailType.GivenName -> latest.givenName
                        ContactDetailType.FamilyName -> latest.familyName
                        ContactDetailType.GivenNameReading -> latest.givenNamePronunciation.orEmpty()
                        ContactDetailType.FamilyNameReading -> latest.familyNamePronunciation.orEmpty()
                        ContactDetailType.Email -> latest.email
                        ContactDetailType.Mobile -> latest.mobile
                        ContactDetailType.Pronouns -> latest.pronouns.orEmpty()
                    }
                }
        )
    }

    // Each change stores a new copied map rather than mutating the old one, so the state write
    // triggers recomposition. A type missing from the config is still added.
    LaunchedEffect(key1 = events) {
        events.filterIsInstance<ContactDetailsViewModel.ViewEvent.FieldChanged>().collect { event ->
            values.value = values.value.toMutableMap().apply { put(event.type, event.value) }
        }
    }

    return values.value
}

@Composable
private fun produceIsSavedButtonEnabled(
    fields: Map<ContactDetailType, String>,
    userDetails: ContactFields,
): Boolean {
    // An empty map disables saving. For example, with givenName "Ann" loaded, typing "Anna"
    // enables the button, and typing "Ann" again disables it. A null pronouns value compares equal
    // to "".
    return remember(fields, userDetails) {
        if (fields.isEmpty()) return@remember false

        fields.any { (field, value) ->
            when (field) {
                ContactDetailType.GivenName -> value != userDetails.givenName
                ContactDetailType.FamilyName -> value != userDetails.familyName
                ContactDetailType.GivenNameReading -> value != userDetails.givenNamePronunciation.orEmpty()
                ContactDetailType.FamilyNameReading -> value != userDetails.familyNamePronunciation.orEmpty()
                ContactDetailType.Email -> value != userDetails.email
                ContactDetailType.Mobile -> value != userDetails.mobile
                ContactDetailType.Pronouns -> value != userDetails.pronouns.orEmpty()
            }
        }
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    moveOutRepository: MoveOutRepository): ContactDetailsViewModel.NavigationState? {
    // This is remembered without keys, so a pending target survives changes to events or
    // moveOutRepository.
    val navigationState: MutableState<ContactDetailsViewModel.NavigationState?> = remember {
        mutableStateOf(null)
    }

    LaunchedEffect(key1 = events, key2 = moveOutRepository) {
        events.collect { event: ContactDetailsViewModel.ViewEvent ->
            when (event) {
                is ContactDetailsViewModel.ViewEvent.NavigationHandled -> navigationState.value = null
                is ContactDetailsViewModel.ViewEvent.LetUsKnowClicked -> {
                    // When getUrl returns null the click causes no navigation, though
                    // trackAnalytics still records MoveOut.
                    moveOutRepository.getUrl()?.let { moveOutUrl ->
                        navigationState.value = ContactDetailsViewModel.NavigationState.OpenLink(moveOutUrl)
                    }
                }

                else -> Unit
            }
        }
    }

    return navigationState.value
}

@Composable
private fun produceResponseState(
    saveState: ContactDetailsViewModel.SaveState,
    events: Flow<ContactDetailsViewModel.ViewEvent>
): ContactDetailsViewModel.ResponseState? {
    val responseState = remember { mutableStateOf<ContactDetailsViewModel.ResponseState?>(null) }

    // The effect is keyed on saveState, so each transition reruns it. Idle and Saving leave the
    // current response as it was, which means the previous message stays visible during a new
    // save.
    LaunchedEffect(saveState) {
        when (saveState) {
            is ContactDetailsViewModel.SaveState.SaveError -> responseState.value = ContactDetailsViewModel.ResponseState.Error(
                message = saveState.message
            )

            ContactDetailsViewModel.SaveState.Saved -> responseState.value = ContactDetailsViewModel.ResponseState.Success
            else -> Unit
        }
    }

    // Runs alongside produceSaveState, which handles the same dismissal by resetting SaveState to
    // Idle.
    LaunchedEffect(key1 = events) {
        events.filterIsInstance<ContactDetailsViewModel.ViewEvent.ResponseMessageDismissed>().collect {
            responseState.value = null
        }
    }

    return responseState.value
}

@Composable
private fun produceSaveState(
    userId: String,
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    fieldValues: Map<ContactDetailType, String>,
    userRepository: UserRepository,
    logger: AppLogger,
): ContactDetailsViewModel.SaveState {
    val saveState: MutableState<ContactDetailsViewModel.SaveState> = remember {
        mutableStateOf(ContactDetailsViewModel.SaveState.Idle)
    }
    // The latest fieldValues are read through an updated state, so a later click saves the map
    // current at that time. An edit during a save does not restart this collector.
    val currentFieldValues = rememberUpdatedState(fieldValues)
    // The collect lambda suspends for the whole save, so this collector handles no later event,
    // including a repeated SaveChangesClicked, until the request returns. The same lambda also
    // handles ResponseMessageDismissed by setting SaveState to Idle.
    LaunchedEffect(events, userRepository, logger) {
        events.collect { event: ContactDetailsViewModel.ViewEvent ->
            when (event) {
                is ContactDetailsViewModel.ViewEvent.SaveChangesClicked -> {
                    // Set before the call so that isSaving is true for the whole request.
                    saveState.value = ContactDetailsViewModel.SaveState.Saving

                    try {
                        saveContactDetails(
                            userId = userId,
                            fields = currentFieldValues.value,
                            repository = userRepository
                        )

                        saveState.value = ContactDetailsViewModel.SaveState.Saved
                    } catch (e: DomainException) {
                        // Only DomainException is caught. Any other exception leaves this handler
                        // without moving SaveState out of Saving.
                        val message = when (e) {
                            is OperationError -> resolveApiError(e, logger)
                            else -> ContactDetailsViewModel.SaveState.SaveError.SaveErrorMessage.GenericErrorMessage
                        }

                        saveState.value = ContactDetailsViewModel.SaveState.SaveError(message)
                    }
                }

                is ContactDetailsViewModel.ViewEvent.ResponseMessageDismissed -> saveState.value = ContactDetailsViewModel.SaveState.Idle
                else -> Unit
            }
        }
    }

    return saveState.value
}

@Composable
private fun trackAnalytics(
    events: Flow<ContactDetailsViewModel.ViewEvent>,
    analytics: AnalyticsProvider
) {
    // Each click is tracked when it arrives, whatever the outcome of the save or of the URL
    // lookup.
    LaunchedEffect(events, analytics) {
        events.collect { event ->
            when (event) {
                is ContactDetailsViewModel.ViewEvent.LetUsKnowClicked -> analytics.track(
                    event = AnalyticsEvent.MoveOut
                )

                is ContactDetailsViewModel.ViewEvent.SaveChangesClicked -> analytics.track(
                    event = AnalyticsEvent.UpdatePersonalDetails
                )

                else -> Unit
            }
        }
    }
}
