/*
 * Builds a live list of picker entries, one per account, each pairing the account's properties
 * with an optional formatted balance. The accounts stream drives everything: on each new account
 * list, a per-account flow is built that merges that account's properties stream with a balance
 * stream. These per-account flows are then combined into one list in account order. A feature flag
 * decides whether balances are observed at all.
 */
package accountpicker.usecase

import account.AccountRepository
import account.model.Account
import account.picker.EvreLioAccount
import account.picker.EvreLioAccount.EvreLioState
import app.featureflag.FeatureFlagManager2
import app.money.MoneyFormatter
import app.property4.PropertyRepository
import app.money2.usecase.CurrentBalanceUseCase
import featureflag.LocalLedgerSelectionEnabledFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

internal class EvreLioOptionsUseCase(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val currentBalance: CurrentBalanceUseCase,
    private val moneyFormatter: MoneyFormatter,
    private val featureFlagManager: FeatureFlagManager2,
) : LedgerPickerOptionsSource {
    override fun invoke(): Flow<List<EvreLioAccount>> {
        val accounts = accountRepository.observeAccounts()
        // flatMapLatest drops the per-account flows built for an older account list as soon as a
        // newer list arrives.
        return accounts.flatMapLatest { list: List<Account> ->
            val options = list.map(::createAccountOptions)

            // combine over zero flows would never emit a list, so an empty account list is mapped
            // to a single empty result instead.
            if (options.isEmpty()) flowOf(emptyList<EvreLioAccount>()) else combine(options) { it.toList() }
        }
    }

    /**
     * This is a getter, so the flag is read again for every account each time the account list
     * changes.
     */
    private val useLedgerSelectionV2 get() = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)

    private fun createAccountOptions(account: Account): Flow<EvreLioAccount> {
        // With the flag on, the balance stream is a single null, so every entry's balance stays
        // null.
        val balance = if (useLedgerSelectionV2) {
            flowOf(null)
        } else {
            currentBalance.observeBalance(account)
        }
        // Start with an empty list so the combined flow emits before properties arrive
        val properties =
            propertyRepository.observeProperties(account.number)
                .onStart { emit(emptyList()) }

        // This emits only after both streams have produced a value; the empty start value
        // satisfies that for properties at once.
        return combine(properties, balance) { list, money ->
            val options = if (list.isNotEmpty()) {
                list.map {
                    EvreLioState.Property(
                        account = account,
                        title = it.address,
                        propertyId = it.id,
                    )
                }
            } else {
                // Before properties load, or when an account has none, the account still gets
                // exactly one Empty option.
                listOf(EvreLioState.Empty(account = account))
            }
            EvreLioAccount(
                account = account,
                balance = money?.let(moneyFormatter::formatWithNonBreakingMinus),
                options = options,
            )
        }
    }
}
