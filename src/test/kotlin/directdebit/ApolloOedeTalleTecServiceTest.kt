/*
 * Drives ApolloOedeTalleTecService, built over the app's Kraken client with its endpoint
 * overridden to the loopback backend's URL. Writes are checked directly in backend.store, and
 * reads are checked by seeding the store and then observing through the service.
 */
package directdebit

import app.endpoint.ServerUrlInstrumentationOverrides
import app.market.Market
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/**
 * J43/J44 at the service: the direct-debit service of the German market sends a new payment day and amount to the
 * backend, which keeps them, and shows the account's direct-debit instruction (the start tests save Great Britain's).
 */
class ApolloOedeTalleTecServiceTest {
    private val account = "A-12AB34CD"
    private val backend = GraphQlBackend()
    private val service = ApolloOedeTalleTecService(
        AppGraphQlClients.krakenClient(AppGraphQlClients.endpoint(ServerUrlInstrumentationOverrides(backend.url))),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun changedPaymentDayAndAmountAreStored() = runBlocking {
        // The first update creates a schedule keyed by the account and supply type, whose id joins
        // the two with a dash.
        service.updateDebitSchedule(account, "ELECTRICITY", amount = 85, day = 14)
        assertEquals(
            BackendStore.PaymentSchedule(id = "$account-ELECTRICITY", paymentAmount = 85, paymentDay = 14),
            backend.store.paymentSchedules[account to "ELECTRICITY"],
        )
        // A second update for the same key replaces the day (14 becomes 3) rather than adding
        // another record.
        service.updateDebitSchedule(account, "ELECTRICITY", amount = 85, day = 3)
        assertEquals(3, backend.store.paymentSchedules[account to "ELECTRICITY"]?.paymentDay)
        // Writing electricity must leave the gas entry for the same account absent.
        assertEquals(null, backend.store.paymentSchedules[account to "GAS"])
    }

    @Test
    fun instructionIsShownOnceRefreshed() = runBlocking {
        backend.store.paymentInstructions[account to "ELECTRICITY"] =
            BackendStore.PaymentInstruction(id = "DD-1", accountHolder = "Ada Lovelace", maskedAccountIdentifier = "DE89 **** 3000", sortCode = "37040044")
        // The supply type is set before observing, and the observation emits null until the
        // instruction has been loaded.
        service.updateSupplyType(account, Market.Germany, "ELECTRICITY")
        // first { it != null } skips the null emissions, and the 30-second timeout fails the test
        // instead of letting it hang.
        val shown = withTimeout(30_000) { service.observeSupplyAgreement(account, Market.Germany, "ELECTRICITY").first { it != null } }!!
        assertEquals("DD-1", shown.id)
        assertEquals("Ada Lovelace", shown.accountHolder)
        // The backend's maskedAccountIdentifier is what the service exposes as maskedIban.
        assertEquals("DE89 **** 3000", shown.maskedIban)
        assertEquals("37040044", shown.sortCode)
    }
}
