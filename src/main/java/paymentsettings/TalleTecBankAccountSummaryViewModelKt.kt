/*
 * Builds the bank account summary screen's UI state from composable functions that react to a flow
 * of user events. viewState records the screen view and returns Loading until the current account
 * arrives. Then accountLoaded combines remembered screen details, display information, the
 * disclaimer acceptance flag, the update request's network state and a pending navigation target
 * into a Loaded state. Two separate collectors read the same events flow: one tracks disclaimer
 * acceptance, and the other turns clicks into navigation targets and submits the update through
 * handleUpdateBankDetailsAction. A navigation target stays set until a NavigationHandled event
 * clears it.
 */
package paymentsettings

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.directdebit.model.TalleTecBankDetailsConfirmation
import bankdetails.model.BankDetailsUpdateResultScreenArg
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Holds the latest DisclaimerAcceptance value, starting at false, so an update click submits
 * nothing until an acceptance event with isAccepted true arrives; collection restarts if a
 * different events flow instance is passed.
 */
@Composable
private fun electronicSignatureInstructionState(
    events: Flow<TalleTecBankAccountSummaryViewModel.Event>
): State<Boolean> {
    val electronicSignatureState = remember { mutableStateOf(false) }
    LaunchedEffect(events) {
        events.filterIsInstance<TalleTecBankAccountSummaryViewModel.Event.DisclaimerAcceptance>()
            .collect { electronicSignatureState.value = it.isAccepted }
    }

    return electronicSignatureState
}

@Composable
private fun produceNavigationState(
    events: Flow<TalleTecBankAccountSummaryViewModel.Event>,
    account: Account,
    confirmation: TalleTecBankDetailsConfirmation,
    electronicSignatureState: State<Boolean>,
    updateBankDetailsState: MutableState<Resource<Unit>?>,
    updateTalleTecAccountDetails: talletec.BankDetailsSubmitter
): TalleTecBankAccountSummaryViewModel.NavigationState? {
    // Remembered across recompositions, so a navigation target survives until an event replaces or
    // clears it.
    val navigationState = remember { mutableStateOf<TalleTecBankAccountSummaryViewModel.NavigationState?>(null) }

    // The acceptance flag is an effect key, so each change cancels this collector and starts a new
    // one that captures the new flag; if a submission is in flight at that moment, the
    // CancellationException branch resets the network state to null.
    LaunchedEffect(events, account, confirmation, electronicSignatureState.value, updateTalleTecAccountDetails) {
        // collect handles events one at a time, so while a submission suspends, later events such
        // as NavigationHandled wait until it finishes.
        events.collect {
            when (it) {
                is TalleTecBankAccountSummaryViewModel.Event.NavigationHandled -> {
                    navigationState.value = null
                }

                is TalleTecBankAccountSummaryViewModel.Event.ElectronicSignatureLinkClicked -> {
                    navigationState.value = TalleTecBankAccountSummaryViewModel.NavigationState
                        .OpenElectronicSignatureLink(it.url)
                }

                is TalleTecBankAccountSummaryViewModel.Event.EditDetails ->
                    navigationState.value = TalleTecBankAccountSummaryViewModel
                        .NavigationState.EditBankDetails

                is TalleTecBankAccountSummaryViewModel.Event.UpdateClicked -> {
                    // When the disclaimer has not been accepted, the handler returns null, which
                    // also clears any navigation target already pending.
                    navigationState.value = handleUpdateBankDetailsAction(
                        account = account,
                        confirmation = confirmation,
                        updateBankDetailsState = updateBankDetailsState,
                        updateTalleTecAccountDetails = updateTalleTecAccountDetails,
                        electronicSignatureState = electronicSignatureState.value,
                    )
                }
                else -> {}
            }
        }
    }

    // Reading the state during composition makes the caller recompose whenever the target changes.
    return navigationState.value
}

@Composable
fun viewState(
    events: Flow<TalleTecBankAccountSummaryViewModel.Event>,
    confirmation: TalleTecBankDetailsConfirmation,
    updateTalleTecAccountDetails: talletec.BankDetailsSubmitter,
    accountFlows: AccountRepository,
    getScreenDetails: talletec.PaymentScreenProvider,
    getConfirmationDisplayedInformation: talletec.ConfirmationDetailsBuilder,
    analyticsProvider: AnalyticsProvider
): TalleTecBankAccountSummaryViewModel.UiState {
    // Keyed on the provider, so the screen is tracked once per provider instance instead of on
    // every recomposition.
    LaunchedEffect(analyticsProvider) {
        analyticsProvider.trackScreen(AnalyticsScreen.TalleTecBankAccountSummary)
    }

    // remember keeps the same flow per repository, so recomposition does not restart collection;
    // the null initial value makes the first frame Loading.
    val getAccount = remember(accountFlows) { accountFlows.observeCurrentAccount() }.collectAsState(null)

    val account = getAccount.value

    // If the account later becomes null again, accountLoaded leaves composition and its remembered
    // states, including any network state, are discarded.
    return if (account == null) {
        TalleTecBankAccountSummaryViewModel.UiState.Loading
    } else {
        accountLoaded(
            events = events,
            account = account,
            confirmation = confirmation,
            updateTalleTecAccountDetails = updateTalleTecAccountDetails,
            getScreenDetails = getScreenDetails,
            getConfirmationDisplayedInformation = getConfirmationDisplayedInformation,
        )
    }
}

@Composable
private fun accountLoaded(
    events: Flow<TalleTecBankAccountSummaryViewModel.Event>,
    account: Account,
    confirmation: TalleTecBankDetailsConfirmation,
    updateTalleTecAccountDetails: talletec.BankDetailsSubmitter,
    getScreenDetails: talletec.PaymentScreenProvider,
    getConfirmationDisplayedInformation: talletec.ConfirmationDetailsBuilder,
): TalleTecBankAccountSummaryViewModel.UiState {
    // Owned here and written only by handleUpdateBankDetailsAction; null means no update is
    // running or has finished.
    val updateBankDetailsState = remember { mutableStateOf<Resource<Unit>?>(null) }

    // The provider is invoked once per provider instance, and its result shadows the parameter
    // name from here on.
    val getScreenDetails = remember(getScreenDetails) { getScreenDetails() }

    // Display details are rebuilt only when the confirmation or the builder changes.
    val displayedInformation = remember(confirmation, getConfirmationDisplayedInformation) {
        getConfirmationDisplayedInformation.buildDetails(confirmation)
    }

    val electronicSignatureState = electronicSignatureInstructionState(events)

    val navigationState = produceNavigationState(
        events = events,
        account = account,
        confirmation = confirmation,
        electronicSignatureState = electronicSignatureState,
        updateBankDetailsState = updateBankDetailsState,
        updateTalleTecAccountDetails = updateTalleTecAccountDetails
    )

    // A new Loaded value is built only when one of these keys changes; otherwise the previously
    // remembered instance is returned.
    return remember(
        updateBankDetailsState.value,
        getScreenDetails,
        displayedInformation,
        confirmation,
        electronicSignatureState.value,
        navigationState
    ) {
        derivedStateOf {
            TalleTecBankAccountSummaryViewModel.UiState.Loaded(
                navigationState = navigationState,
                confirmation = confirmation,
                displayedInfo = displayedInformation,
                hasAcceptedElectronicSignature = electronicSignatureState.value,
                screenDetails = getScreenDetails,
                updateBankDetailsNetworkState = updateBankDetailsState.value,
            )
        }.value
    }
}

// Returns null while the electronic signature instruction has not been accepted.
private suspend fun handleUpdateBankDetailsAction(
    account: Account,
    confirmation: TalleTecBankDetailsConfirmation,
    updateBankDetailsState: MutableState<Resource<Unit>?>,
    updateTalleTecAccountDetails: talletec.BankDetailsSubmitter,
    electronicSignatureState: Boolean,
): TalleTecBankAccountSummaryViewModel.NavigationState? {
    return when (confirmation) {
        is TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation -> {
            // For example, with the flag false nothing is submitted, the network state keeps its
            // current value and null is returned.
            val navigationState = if (electronicSignatureState) {
                try {
                    // Loading is set before the suspend call so the UI shows progress. Every
                    // completed outcome replaces it with Success or Error; cancellation clears it.
                    updateBankDetailsState.value = Resource.Loading
                    updateTalleTecAccountDetails.submit(
                        accountNumber = account.number,
                        details = confirmation.instruction
                    )
                    // Reached only if submit returns without throwing.
                    updateBankDetailsState.value = Resource.Success(Unit)
                    TalleTecBankAccountSummaryViewModel.NavigationState.UpdateResult(
                        BankDetailsUpdateResultScreenArg.Success
                    )
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so the coroutine still ends, and the state goes
                    // back to null rather than Error, so a cancelled submission is not shown as a
                    // failure.
                    if (throwable is CancellationException) {
                        updateBankDetailsState.value = null
                        throw throwable
                    }
                    // Any other throwable is caught and its message passed on as is; for example,
                    // an exception with message "timeout" gives Failure(errorMessage = "timeout"),
                    // and a null message gives a null errorMessage.
                    updateBankDetailsState.value = Resource.Error(throwable)
                    TalleTecBankAccountSummaryViewModel.NavigationState.UpdateResult(
                        BankDetailsUpdateResultScreenArg.Failure(errorMessage = throwable.message)
                    )
                }
            } else null

            navigationState
        }
    }
}
