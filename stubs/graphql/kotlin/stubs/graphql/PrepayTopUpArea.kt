// The prepay top-up area of the stand-in backend: the prepay smart meters of each account with the credit on them (their
// balance snapshot, J41 and J42), and the top-ups credited to them (J41), which are their prepay ledgers' credit transfers
// (the billing tab's prepay history, J37). Its schema is stubs/graphql/resources/stubs/graphql/prepaytopup.graphqls;
// the accounts themselves are BackendStore's, the card payment intents PaymentsArea's, the meters of a property
// MeterReadingArea's (a meter's smart device is the prepay meter).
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

    /**
     * A top-up credited to the meter [deviceId]: [amount] in minor units, paid by the card payment intent [paymentIntentId],
     * on [date] (ISO-8601), with the meter's top-up reference [utrn] if one was issued.
     */
    data class TopUp(
        val accountNumber: String,
        val deviceId: String,
        val amount: Int,
        val paymentIntentId: String?,
        val date: String = java.time.LocalDate.now().toString(),
        val utrn: String? = null,
    )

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
        .type("ElectricityMeterType") { it.dataFetcher("prepayLedgers", DataFetcher { env -> ledger(env.getSource()!!, "smartImportElectricityMeter") }) }
        .type("GasMeterType") { it.dataFetcher("prepayLedgers", DataFetcher { env -> ledger(env.getSource()!!, "smartGasMeter") }) }

    /**
     * The prepay ledger of a meter (MeterReadingArea's) whose smart device, under [deviceField], is a prepay meter here:
     * the top-ups credited to it, newest first, as its credit transfers; null for any other meter. Payments are not kept
     * apart from them.
     */
    private fun ledger(meter: Map<String, Any?>, deviceField: String): Map<String, Any?>? {
        val deviceId = (meter[deviceField] as Map<*, *>?)?.get("deviceId") as String? ?: return null
        if (!meters.containsKey(deviceId)) return null
        val transfers = topUps.withIndex().filter { it.value.deviceId == deviceId }.sortedByDescending { it.value.date }.map { (index, topUp) ->
            mapOf("id" to "CT-${index + 1}", "netAmount" to topUp.amount, "createdDate" to topUp.date, "utrn" to topUp.utrn)
        }
        return mapOf("paymentLedger" to mapOf("payments" to emptyList<Any>(), "creditTransfers" to transfers))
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
