/*
 * Builds the delivery preferences screen state during composition. It records analytics, waits for
 * an account number and then a load result, and only on success reads delivery methods and
 * preferences. User events update the selected method and preferences, which drive the update
 * request and the submit button. Any step whose input is still null yields Loading.
 */
package app.myaccount

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.settings2.DeliveryPreferenceEvent
import app.settings2.DeliveryPreferencesState
import app.ui.config.flattenSections
import preferences.repository.LantaRelRepository
import kotlinx.coroutines.flow.Flow

class LantaRelViewModel(
    private val accountRepository: AccountRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val lantaRelRepository: LantaRelRepository,
    private val logger: AppLogger,
) : ComposeViewModel<DeliveryPreferenceEvent, DeliveryPreferencesState>() {

    @Composable
    override fun viewState(events: Flow<DeliveryPreferenceEvent>): DeliveryPreferencesState {
        // This runs before the account number check, so it runs on every composition, including
        // those that end in Loading.
        trackAnalytics(analyticsProvider)

        // A null account number returns here, so loadingState and the loaded branch are not
        // composed until a number arrives.
        val accountNumber = accountNumber(accountRepository = accountRepository) ?: return DeliveryPreferencesState.Loading

        val loadState = loadingState(
            accountNumber = accountNumber,
            lantaRelRepository = lantaRelRepository,
            logger = logger,
            events = events
        )

        return when(loadState) {

            LoadState.Loading -> DeliveryPreferencesState.Loading
            is LoadState.Failure -> DeliveryPreferencesState.LoadingError(error = loadState.exception)
            LoadState.Success -> {
                // Success alone is not enough. If the delivery method data or the preferences are
                // still null, the screen stays in Loading instead of showing a partial form.
                loadedViewState(events, accountNumber) ?: DeliveryPreferencesState.Loading
            }
        }

    }

    @Composable
    private fun loadedViewState(
        events: Flow<DeliveryPreferenceEvent>,
        accountNumber: String
    ): DeliveryPreferencesState.Loaded? {
        val deliveryMethod = deliveryMethodData(accountNumber = accountNumber, lantaRelRepository = lantaRelRepository)
        val preferences = preferences(lantaRelRepository)

        // Both values must be present. If either is null, the caller falls back to Loading.
        if (deliveryMethod == null || preferences == null)
            return null

        val selectedDeliveryMethod = selectedDeliveryMethod(
            preferredMethod = deliveryMethod.preferredMethod,
            events = events
        )

        val selectedPreferences = selectedPreferences(
            preferences = preferences,
            events = events
        )

        // This receives the flattened selection, so the update works on a flat list rather than on
        // sections.
        val updatingState = updatingState(
            accountNumber = accountNumber,
            lantaRelRepository = lantaRelRepository,
            selectedDeliveryMethod = selectedDeliveryMethod,
            selectedPreferences = selectedPreferences.flattenSections(),
            logger = logger,
            events = events
        )

        // Enabling depends on the flattened initial and selected preferences, the preferred and
        // selected method, and the update state.
        val submitButtonEnabled = isSubmitButtonEnabled(
            initial = preferences.flattenSections(),
            selected = selectedPreferences.flattenSections(),
            preferredDeliveryMethod = deliveryMethod.preferredMethod,
            selectedDeliveryMethod = selectedDeliveryMethod,
            updatingState = updatingState
        )

        val navigation = navigationState(events)

        return DeliveryPreferencesState.Loaded(
            isSubmitButtonEnabled = submitButtonEnabled,
            preferredDeliveryMethod = remember(deliveryMethod.preferredMethod) {
                deliveryMethod.preferredMethod.toDeliveryMethodModel()
            },
            availableDeliveryMethods = remember(deliveryMethod.availableMethods) {
                deliveryMethod.availableMethods.toDeliveryMethodModelListOf()
            },
            preferences = remember (selectedPreferences, updatingState) {
                selectedPreferences.toPreferenceItemsOf(updatingState)
            },
            updatingState = updatingState,
            navigationState = navigation
        )
    }
}
