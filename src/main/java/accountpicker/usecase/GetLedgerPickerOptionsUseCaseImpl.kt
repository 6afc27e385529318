/*
 * Builds a live list of picker entries, one per property of every observed account, each listing
 * the energy ledger types that have a matching meter point. Account, property, ledger and meter
 * streams are chained with flatMapLatest and combine, so an emission from any of them rebuilds the
 * affected part.
 */
package accountpicker.usecase

import account.AccountRepository
import account.model.Account
import account.picker.LedgerPickerAccount
import app.property3.Property
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import repository.LedgerRepository
import ledger.model.Ledger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetLedgerPickerOptionsUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val ledgerRepository: LedgerRepository,
    private val meterRepository: PropertyMetersRepository,
) : AccountListProvider {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<List<LedgerPickerAccount>> =
        accountRepository.observeAccounts().flatMapLatest { accounts ->
            val flows = accounts.map { account ->
                ledgersOptions(account)
            }
            // Combine over an empty list never emits, so having no accounts is sent as an explicit
            // empty list; otherwise the per-account lists are concatenated in account order.
            if (flows.isEmpty()) flowOf(emptyList<LedgerPickerAccount>()) else combine(flows) { it.toList().flatten() }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun ledgersOptions(account: Account): Flow<List<LedgerPickerAccount>> {
        // Properties and ledgers are paired so that a change in either restarts the per-property
        // meter streams below.
        val propertiesAndLedgers = propertyRepository
            .observeProperties(account.number)
            .combine(ledgerRepository.getLedgers(account.number)) { properties, ledgers -> properties to ledgers }
        return propertiesAndLedgers.flatMapLatest { (properties, ledgers) ->
            if (properties.isNotEmpty()) {
                val flows = properties.map { property ->
                    propertyLedgerOptions(account, property, ledgers)
                }
                // Emits only after every property's meter stream has emitted once, and keeps the
                // properties in their order.
                combine(flows) { it.toList() }
            } else {
                flowOf(emptyList())
            }
        }
    }

    private fun propertyLedgerOptions(
        account: Account,
        property: Property,
        ledgers: List<Ledger>,
    ): Flow<LedgerPickerAccount> {
        val meters = meterRepository.observeMeters(property.id)
        return meters.map { meterPoints ->
            val matches = LedgerMeterMatcher.matchMeters(ledgers, meterPoints)
            // Null matches are dropped first, so the !! below cannot fail; for example, two energy
            // ledger types with only one matching meter give one option.
            val options = matches
                .filterValues { it != null }
                .map { (ledger, meter) ->
                    LedgerPickerAccount.Option(
                        title = meter!!.supplyPointId,
                        account = account,
                        propertyId = property.id,
                        ledgerType = ledger.type,
                    )
                }
                .toList()
            LedgerPickerAccount(
                account = account,
                address = property.address,
                options = options
            )
        }
    }
}
