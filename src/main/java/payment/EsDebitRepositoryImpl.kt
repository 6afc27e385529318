package payment

import app.directdebit.model.TalleTecAccountDetails
import app.dalvetia.LordeRioInfo
import app.market.Market
import billing.BillingAddress
import directdebit.DirectDebitSetupService
import ledger.model.Ledger

class EsDebitRepositoryImpl(
    private val esTalleTecService: DirectDebitSetupService,
) : EsDebitRepository {
    override suspend fun addBillingAddress(
        accountNumber: String,
        kraken: LordeRioInfo,
        details: TalleTecAccountDetails,
        ledger: Ledger?,
        billingAddress: BillingAddress?,
    ) {
        when (kraken) {
            Market.Spain -> {
                // Both are nullable in the interface but required here: a null ledger or billing
                // address throws IllegalArgumentException before the service is called.
                esTalleTecService.setupDirectDebit(
                    accountNumber = accountNumber,
                    details = details,
                    ledger = requireNotNull(ledger),
                    billingAddress = requireNotNull(billingAddress),
                )
            }
            else -> TODO("Not implemented for market $kraken")
        }
    }
}
