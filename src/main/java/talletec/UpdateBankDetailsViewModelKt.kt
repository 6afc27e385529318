/*
 * Turns a stream of screen events into the bank details screen's state for the selected ledger.
 * The composable waits for the ledger, then refreshes the bank details in an effect, then waits
 * for the market's field list; each wait returns Loading and a failed refresh returns Error. After
 * that, one long-running effect collects events: field edits change the remembered field list, and
 * a click either validates the fields for the summary screen or saves them through the submitter.
 * Per-click states drive the updating flag and the toast, and updateBankDetailsEntry does one save
 * with a billing address built from the same fields.
 */
package talletec

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import billing.BillingAddress
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import kraken.dashboard.config.DirectDebitScheme
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecProvider
import repository.LedgerRepository
import payment.DebitDetailsSource

/**
 * Builds the bank details form for the selected ledger: the bank details are refreshed first, then
 * the form fields of the market are shown and edited, and the details are either checked and sent
 * on to the summary screen (when the summary is enabled) or saved straight away.
 */
@Composable
internal fun createViewState(
    events: Flow<ScreenEvent>,
    account: Account,
    ledgerRepository: LedgerRepository,
    talleTecValidationRepository: DebitDetailsSource?,
    refreshBankDetailsUseCase: RefreshBankDetailsUseCase,
    krakenSelectionRepository: KrakenSelectionRepository,
    updateTalleTecAccountDetails: BankDetailsSubmitter,
    bankAccountFieldsUseCase: BankAccountFieldsUseCase,
    configuration: AppConfiguration,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): ScreenState {
    // Remembered per repository, so the selection is read once and a later change to it is not
    // seen while the same repository instance is passed.
    val kraken = remember(krakenSelectionRepository) { krakenSelectionRepository.selectedKraken }
    // Null until the selected ledger is known, which keeps the screen loading.
    val ledger = remember(ledgerRepository, account) {
        ledgerRepository.getSelectedLedger(account.number)
    }.collectAsState(null).value ?: return ScreenState.Loading

    val refreshResult = remember { mutableStateOf<ScreenState.RefreshResult>(ScreenState.RefreshResult.Refreshing) }
    LaunchedEffect(account, ledger, kraken, refreshBankDetailsUseCase) {
        // Reset on every restart, so a new account, ledger or market shows Loading again instead
        // of the previous outcome.
        refreshResult.value = ScreenState.RefreshResult.Refreshing
        refreshResult.value = try {
            refreshBankDetailsUseCase.refresh(account.number, ledger, kraken)
            ScreenState.RefreshResult.Success
        } catch (e: DomainException) {
            // Only DomainException becomes a Failure; its exception is logged here, and the screen
            // below only shows Error.
            logger.reportError(e)
            ScreenState.RefreshResult.Failure(e)
        }
    }
    // Returning early leaves every later remember and effect out of the composition, so while a
    // refresh reruns, the field edits, message and navigation state are dropped and start fresh
    // after the next Success, and no events are collected until then.
    when (refreshResult.value) {
        ScreenState.RefreshResult.Refreshing -> return ScreenState.Loading
        is ScreenState.RefreshResult.Failure -> return ScreenState.Error
        ScreenState.RefreshResult.Success -> Unit
    }

    // Null until the use case first emits the market's fields.
    val bankAccountFields = remember(bankAccountFieldsUseCase, account, ledger) {
        bankAccountFieldsUseCase.getBankAccountFields(account, ledger)
    }.collectAsState(null).value ?: return ScreenState.Loading
    // A new field list from the use case replaces what was typed so far.
    val fields = remember(bankAccountFields, kraken) {
        // A change of the selected market also remaps the fields by its country, discarding edits.
        bankAccountFields.mapAccounts(kraken.country).toMutableStateList()
    }

    val talleTec = configuration.talleTec
    val uiConfiguration = configuration.updateBankDetailsUi
    val isSummaryEnabled = SummaryEnabledProperty(uiConfiguration)

    val navigationState = remember { mutableStateOf<ScreenState.NavigationState?>(null) }
    val message = remember { mutableStateOf<ScreenState.Message?>(null) }
    // The state of the check or the save in progress, null before the first click.
    val confirmation = remember { mutableStateOf<MutableState<ConfirmationState>?>(null) }
    // Each click stores a fresh inner state here, so isUpdating follows only the latest check or
    // save.
    val saveResult = remember { mutableStateOf<MutableState<ScreenState.SaveResult>?>(null) }

    // Restarts when the field list instance is replaced, so handlers edit and read the current
    // list; events are handled one at a time, each waiting until the previous block returns.
    LaunchedEffect(events, fields) {
        events.collect { event ->
            NavigationStateAction(navigationState)(event)
            when (event) {
                is ScreenEvent.FieldUpdated -> ReplaceAccountFieldAction(fields)(event)
                is ScreenEvent.ToastMessageShown -> ClearMessageAction(message)(event)
                is ScreenEvent.UpdateDetailsClicked -> {
                    // Sent for every click, before either path runs.
                    analyticsProvider.sendEvent(AnalyticsEvent.UpdateTalleTecBankDetails)
                    // The fields are read once, so the details sent are those shown at the click.
                    if (isSummaryEnabled && talleTecValidationRepository != null) {
                        val state = mutableStateOf<ConfirmationState>(ConfirmationState.Validating)
                        confirmation.value = state
                        ConfirmBankDetailsAction(state, talleTecValidationRepository, account, kraken, fields.toList())(event)
                        // The outcome is read right after the action returns; anything other than
                        // Valid, including a state still at Validating, shows the unknown error
                        // toast.
                        when (val result = state.value) {
                            is ConfirmationState.Valid ->
                                navigationState.value = ScreenState.NavigationState.SummaryScreen(result.confirmation)
                            else -> message.value = ScreenState.Message.UnknownError
                        }
                    } else {
                        val state = mutableStateOf<ScreenState.SaveResult>(ScreenState.SaveResult.Updating)
                        saveResult.value = state
                        UpdateStateAction(state, updateTalleTecAccountDetails, talleTec.updateTalleTecPaymentConstraint, logger, account, fields.toList())(event)
                        // Updating means the action returned without settling, so no toast is
                        // shown.
                        message.value = when (state.value) {
                            ScreenState.SaveResult.Success -> ScreenState.Message.Success
                            is ScreenState.SaveResult.Failure -> ScreenState.Message.UnknownError
                            ScreenState.SaveResult.Updating -> null
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    val isGoCardless = talleTec.provider == TalleTecProvider.GoCardless
    return ScreenState.Loaded(
        navigationState = navigationState.value,
        fields = fields.toList(),
        screenTitle = if (talleTec.method == DirectDebitScheme.SEPA) {
            ScreenState.ScreenTitle.SEPA
        } else {
            ScreenState.ScreenTitle.Common
        },
        message = message.value,
        infoPanel = when {
            // Checked in order: a hidden panel wins, so GoCardless only picks which panel is
            // shown.
            !uiConfiguration.showInfoPanel -> null
            isGoCardless -> ScreenState.InfoPanel.GoCardless
            else -> ScreenState.InfoPanel.PotentialMissedPayment
        },
        privacyNotice = if (uiConfiguration.showPrivacyNotice && isGoCardless) ScreenState.PrivacyNotice.GoCardless else null,
        legalNotice = talleTec.creditor
            ?.takeIf { uiConfiguration.showLegalNotice }
            ?.let { ScreenState.LegalNotice.TalleTec(creditorName = it.name, identification = it.identification) },
        continueButton = when {
            // The summary flag wins over the API operation: with it on, SetupTalleTecAPI still
            // gives Continue; with it off, SetupTalleTecAPI gives Save and any other operation
            // gives UpdateChanges.
            isSummaryEnabled -> ScreenState.Action.Continue
            talleTec.updateTalleTecPaymentConstraint == TalleTecApiOperation.SetupTalleTecAPI -> ScreenState.Action.Save
            else -> ScreenState.Action.UpdateChanges
        },
        explainer = if (uiConfiguration.showExplainer) ScreenState.Explainer.AccountSwitchService else null,
        isSummaryEnabled = isSummaryEnabled,
        isUpdating = confirmation.value?.value is ConfirmationState.Validating ||
            saveResult.value?.value is ScreenState.SaveResult.Updating,
    )
}

/**
 * Sends the form's bank details. The update operation also sends the billing address when the
 * market's form has address fields. A DomainException is reported and returned as a failure.
 */
internal suspend fun updateBankDetailsEntry(
    submitter: BankDetailsSubmitter,
    operation: TalleTecApiOperation,
    logger: AppLogger,
    account: Account,
    fields: List<FormField>,
): ScreenState.SaveResult = try {
    // Only the update operation sends an address, and even then it is null when the form has no
    // first address line; every other operation sends null.
    val address = if (operation == TalleTecApiOperation.UpdatePaymentDetailsAPI) fields.toBillingAddress() else null
    submitter.submit(account.number, fields.toBankDetails(), address)
    ScreenState.SaveResult.Success
} catch (e: DomainException) {
    // Other exception types are not caught and reach the caller.
    logger.reportError(e)
    ScreenState.SaveResult.Failure(e)
}

/** Null when the form has no address, otherwise the holder, address lines, town and postal code. */
private fun List<FormField>.toBillingAddress(): BillingAddress? {
    // The first address line alone decides whether an address exists; a missing holder or postal
    // code becomes an empty string, missing lines and town stay null, and billingAddress5 is
    // always null.
    val addressLine1 = filterIsInstance<FormField.AddressLine1>().firstOrNull() ?: return null
    return BillingAddress(
        billingName = filterIsInstance<FormField.AccountHolder>().firstOrNull()?.value.orEmpty(),
        billingAddress1 = addressLine1.value,
        billingAddress2 = filterIsInstance<FormField.AddressLine2>().firstOrNull()?.value,
        billingAddress3 = filterIsInstance<FormField.AddressLine3>().firstOrNull()?.value,
        townCity = filterIsInstance<FormField.TownCity>().firstOrNull()?.value,
        billingPostcode = filterIsInstance<FormField.PostalCode>().firstOrNull()?.value.orEmpty(),
        billingAddress5 = null,
    )
}
