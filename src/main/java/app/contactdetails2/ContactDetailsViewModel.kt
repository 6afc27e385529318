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

    sealed class ViewEvent {
        /**
         * Carries the raw text for one field, keyed by the same type used in Loaded.fieldValues.
         */
        data class FieldChanged(val type: ContactDetailType, val value: String) : ViewEvent()
        data object SaveChangesClicked : ViewEvent()
        data object LetUsKnowClicked : ViewEvent()
        data object ResponseMessageDismissed : ViewEvent()
        data object NavigationHandled : ViewEvent()
    }

    /**
     * Navigation and response state sit on the base class so callers can read them from any state
     * without casting. Loading always holds null for both.
     */
    sealed class ViewState(open val navigationState: NavigationState?, open val responseState: ResponseState?) {
        data object Loading : ViewState(null, null)

        /**
         * fieldConfiguration sets which fields appear, and fieldValues holds their current text by
         * type. saveEnabled and isSaving are separate flags.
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

    sealed class NavigationState {
        data class OpenLink(val link: InternalLink): NavigationState()
    }

    sealed class ResponseState {
        data object Success : ResponseState()
        /**
         * Reuses the message type from SaveState.SaveError, so a save error and the response shown
         * share one set of cases.
         */
        data class Error(val message: SaveState.SaveError.SaveErrorMessage) : ResponseState()
    }

    /**
     * Save progress is kept apart from ViewState. Only its error message type is exposed in the
     * screen state.
     */
    sealed class SaveState {
        data object Idle : SaveState()
        data object Saving : SaveState()
        data object Saved : SaveState()
        data class SaveError(val message: SaveErrorMessage) : SaveState() {
            sealed class SaveErrorMessage {
                data object GenericErrorMessage : SaveErrorMessage()
                data object UpdateUserDetailsErrorUpdatedTooRecently : SaveErrorMessage()
                data object UnknownError : SaveErrorMessage()
            }
        }
    }

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState {
        // Hands every dependency to the composable viewState function. The contact-details config
        // is read again on each recomposition, not cached in this class.
        return viewState(events, contactFieldsDataUseCase, metadataRepository, userRepository, featureFlagManager, getMoveOutUrl, analyticsProvider, logger, configuration().profileUi.availableContactDetails)
    }
}
