/*
 * Supplies an account's ledgers by watching Apollo's normalized cache, and refreshes that cache
 * from the network. getLedgers reads the cache only, so it emits whenever the cached
 * GetLedgersQuery result for that account changes. refreshLedgers runs the same query over the
 * network, and its response is written to the cache that the watch reads. The watch therefore sees
 * only data that is already cached, such as a refreshLedgers response.
 */
package ledger.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.account.models.GetLedgersQuery
import app.money2.Currency2
import app.money2.Money
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.model.BillingDocumentType
import ledger.model.Ledger
import ledger.model.LedgerAgreement
import ledger.model.LedgerNumber

class ApolloKrakenLedgerService(
    private val client: ApolloClient,
    private val ledgerCodeToLedgerType: LedgerCodeMapper
) : KrakenLedgerService {
    override fun getLedgers(
        accountNumber: String,
        currency: Currency2
    ): Flow<List<Ledger>> =
        client.query(
            GetLedgersQuery(accountNumber)
        ).fetchPolicy(
            FetchPolicy.CacheOnly
        ).watch()
            .map {
                // A response that carries GraphQL errors fails the flow here instead of mapping
                // partial data.
                mapResponseToLedgers(
                    data = it.dataAssertNoErrors,
                    ledgerCodeToLedgerType,
                    currency
                )
            }

    /**
     * The result is discarded; the point of the call is to store the network response in the
     * normalized cache, which then emits through any getLedgers watch for the same account.
     */
    override suspend fun refreshLedgers(accountNumber: String) {
        client.query(
            GetLedgersQuery(accountNumber)
        ).fetchPolicy(
            FetchPolicy.NetworkOnly
        ).await()
    }
}

/**
 * Maps the response from the GetLedgersQuery into a list of Ledger models.
 * Ledgers with an unknown ledger type or without a number are skipped.
 *
 * @param data The response data from the GetLedgersQuery.
 * @return A list of Ledger models.
 */
private fun mapResponseToLedgers(
    data: GetLedgersQuery.GetLedgersData,
    ledgerCodeToLedgerType: LedgerCodeMapper,
    currency: Currency2
) =
    data.account?.ledgersCopy?.mapNotNull {
        // A missing type is replaced with an empty code so the lookup still runs; if the lookup
        // returns null, the check below drops the ledger.
        val ledgerCode = it.ledgerType ?: ""
        val ledgerType = ledgerCodeToLedgerType.findLedgerType(ledgerCode)
        // Ledgers with an unrecognised type or no number are dropped, which is why the non-null
        // assertion on number below cannot fail.
        if (ledgerType == null || it.number == null) return@mapNotNull null

        // A missing balance becomes zero in the given currency, and a missing acceptsPayments flag
        // becomes false.
        Ledger(
            name = it.name,
            number = LedgerNumber(it.number!!),
            balance = Money(it.balance?.toLong() ?: 0, currency),
            type = ledgerType,
            acceptsPayments = it.acceptsPayments ?: false,
            billingDocumentType = when {
                // Statements take priority: a ledger that supports both statements and invoices
                // maps to Statement, and null flags count as unsupported.
                it.supportsStatements == true -> BillingDocumentType.Statement
                it.supportsInvoices == true -> BillingDocumentType.Invoice
                else -> BillingDocumentType.None
            },
            associatedAgreements = it.agreements?.edges?.map { edge ->
                LedgerAgreement(
                    isActive = edge?.node?.isActive ?: false,
                    propertyId = edge?.node?.supplyPoint?.property?.id
                )
            } ?: emptyList()
        )
    }.orEmpty()
