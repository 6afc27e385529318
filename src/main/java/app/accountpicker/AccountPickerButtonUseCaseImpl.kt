/*
 * Builds the account-picker selection stream for an account from the configured picker type and a
 * feature flag. pickerFor reads both each time it is called. It then routes to the ledger-based
 * stream, the property-based stream, or a single NoSelection. Both streams combine three
 * repository flows and re-emit whenever any source changes. They emit NoSelection unless there is
 * more than one account or more than one candidate item.
 */
package app.accountpicker

import account.AccountRepository
import account.model.Account
import app.logging.AppLogger
import app.navigation3.Selection
import app.navigation3.Selection.LedgerSelection
import app.navigation3.Selection.LedgerSelection.ContentType
import app.navigation3.Selection.NoSelection
import app.navigation3.Selection.PropertySelection
import app.property4.PropertyRepository
import app.ui.config.AccountPickerType
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflag.manager.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import ledger.model.LedgerType
import repository.LedgerRepository
import navigation3.ScreenProvider

class AccountPickerButtonUseCaseImpl(
    private val configuration: ScreenProvider,
    private val accountRepository: AccountRepository,
    private val ledgerRepository: LedgerRepository,
    private val propertyRepository: PropertyRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val logger: AppLogger
) : AccountPickerButtonUseCase {

    override fun pickerFor(account: Account): Flow<Selection> {
        // Config and flag are read when the flow is built, so later changes do not redirect a flow
        // that was already returned.
        val accountPickerType = configuration().homeUi.accountPickerType
        val isLedgerSelectionFlagEnabled = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)

        return when (accountPickerType) {
            AccountPickerType.Ledger ->
                if (isLedgerSelectionFlagEnabled) evreLio(account) else ledgerPicker(account)
            AccountPickerType.Property ->
                evreLio(account)
            AccountPickerType.None ->
                flowOf(NoSelection)
        }
    }

    /**
     * Any ledger type not listed here is logged at info level and mapped to Unknown instead of
     * failing.
     */
    private fun resolvePickerState(type: LedgerType): ContentType =
        when (type) {
            LedgerType.GreatBritain.Gas,
            LedgerType.France.Gas,
            LedgerType.Germany.Gas ->
                ContentType.Gas
            LedgerType.GreatBritain.Electricity,
            LedgerType.France.Electricity,
            LedgerType.Germany.Electricity,
            LedgerType.Japan.Electricity ->
                ContentType.Electricity
            LedgerType.France.SolarWallet ->
                ContentType.Solar
            else -> {
                logger.logInfo("Unknown ledger type for account picker: $type")
                ContentType.Unknown
            }
        }

    /**
     * combine emits only after every source has produced a value, and filterNotNull means nothing
     * is emitted until a selected ledger exists.
     */
    private fun ledgerPicker(account: Account): Flow<Selection> = combine(
        ledgerRepository.getLedgers(account.number),
        ledgerRepository.getSelectedLedger(account.number).filterNotNull(),
        accountRepository.observeAccounts()
    ) { ledgers, selectedLedger, accountsList ->
        val prepaidLedgers = ledgers.filter { it.type.paymentMode is LedgerType.PaymentMode.Prepaid }
        // Only prepaid ledgers count here. For example, one account with one prepaid ledger gives
        // NoSelection, while two accounts with one ledger still show the selected ledger.
        if (accountsList.size <= 1 && prepaidLedgers.size <= 1) {
            NoSelection
        } else {
            LedgerSelection(selectedLedger.type, resolvePickerState(selectedLedger.type))
        }
    }

    /**
     * Counts accounts and properties the same way the ledger picker counts accounts and prepaid
     * ledgers, but shows a postcode instead of a ledger type.
     */
    private fun evreLio(account: Account): Flow<Selection> {
        return combine(
            propertyRepository
                .observeProperties(account.number)
                // Start with an empty list so the picker emits before properties load
                .onStart { emit(emptyList()) },
            propertyRepository.observeProperty(account.number),
            accountRepository.observeAccounts()
        ) { propertyList, property, accounts ->
            if (accounts.size <= 1 && propertyList.size <= 1) {
                // One account with zero or one property loaded, including the initial empty list,
                // hides the picker.
                NoSelection
            } else {
                // A null property or an empty postcode is shown as "--".
                val postcode = property?.postcode?.takeIf { it.isNotEmpty() } ?: "--"
                PropertySelection(postcode = postcode)
            }
        }
    }
}
