// The prepay top-up area of the stand-in backend: the prepay smart meters of each account with the credit on them (their
// balance snapshot, J41 and J42), and the card top-ups credited to them (J41). Its schema is stubs/graphql/resources/stubs/graphql/prepaytopup.graphqls;
// the accounts themselves are BackendStore's, the card payment intents PaymentsArea's.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PrepayTopUpArea : BackendArea {
    override val schemaResource = "/stubs/graphql/prepaytopup.graphqls"

    /** A prepay smart meter of [accountNumber] with [credit] on it, in minor units. */
    data class Meter(val accountNumber: String, val credit: Int)

    /** Prepay smart meters by device id. */
    val meters = ConcurrentHashMap<String, Meter>()

    /** A top-up credited to the meter [deviceId]: [amount] in minor units, paid by the card payment intent [paymentIntentId]. */
    data class TopUp(val accountNumber: String, val deviceId: String, val amount: Int, val paymentIntentId: String?)

    /** Top-ups credited, in order. */
    val topUps: MutableList<TopUp> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("prepayBalanceSnapshot", DataFetcher { env ->
                meters[env.getArgument<String>("deviceId")!!]?.let { meter ->
                    mapOf("creditInPence" to meter.credit, "debtInPence" to 0, "asAt" to java.time.Instant.now().toString())
                }
            })
        }
        .type("Mutation") {
            it.dataFetcher("addCreditToSmartMeter", DataFetcher { env -> addCredit(store, env.getArgument("input")!!) })
        }

    /**
     * A known account's own meter gets the amount added to its credit and the top-up is kept; any other meter, or an
     * amount that is not positive, is refused with an error.
     */
    private fun addCredit(store: BackendStore, input: Map<String, Any?>): Map<String, Any?> {
        val accountNumber = input["accountNumber"] as String
        val deviceId = input["deviceId"] as String
        val amount = input["amount"] as Int
        val meter = meters[deviceId]
        if (store.accounts[accountNumber] == null || meter == null || meter.accountNumber != accountNumber) {
            throw GraphqlErrorException.newErrorException().message("No prepay meter $deviceId on account $accountNumber.").build()
        }
        if (amount <= 0) throw GraphqlErrorException.newErrorException().message("The top-up amount must be positive.").build()
        meters[deviceId] = meter.copy(credit = meter.credit + amount)
        topUps += TopUp(accountNumber, deviceId, amount, input["paymentIntentId"] as String?)
        return mapOf("amount" to amount)
    }
}
