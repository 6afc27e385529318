// The payments area of the stand-in backend: each account's payment instructions (the current payment method, J43),
// the convenience-store (konbini) payment method with its payment day and its payment link (J50) and the one-off card
// payments started for the card SDK (J40). Its schema is
// stubs/graphql/resources/stubs/graphql/payments.graphqls; the accounts themselves are BackendStore's.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class PaymentsArea : BackendArea {
    override val schemaResource = "/stubs/graphql/payments.graphqls"

    /**
     * A payment instruction of an account: [instructionType] the backend's DIRECT_DEBIT, CARD or KONBINI, [status] ACTIVE
     * or INACTIVE; [paymentDay] the day of the month a konbini payment slip falls due.
     */
    data class Instruction(
        val instructionType: String,
        val status: String,
        val accountHolder: String = "",
        val maskedAccountIdentifier: String? = null,
        val sortCode: String = "",
        val iban: String = "",
        val cardExpiryMonth: Int? = null,
        val cardExpiryYear: Int? = null,
        val paymentDay: Int? = null,
        val reference: String? = null,
    )

    /** Payment instructions by account number, newest first. */
    val instructions = ConcurrentHashMap<String, List<Instruction>>()

    /** The file host that serves each konbini sign-up's payment slip (Seed.fileHost); none when null. */
    var slips: FileHost? = null

    /**
     * A one-off payment started for the card SDK: [retrievalToken] is the payment intent's id, [secretToken] the client
     * secret the SDK confirms it with; [amount] in minor units, [ledgerNumber] null when the account is billed as a whole.
     */
    data class StandalonePayment(
        val retrievalToken: String,
        val secretToken: String,
        val accountNumber: String,
        val ledgerNumber: String?,
        val amount: Int,
        val description: String,
    )

    /** One-off payments started, in order. */
    val standalonePayments: MutableList<StandalonePayment> = java.util.concurrent.CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("AccountType") {
            it.dataFetcher("paymentInstructions", fetch { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                val all = instructions[number].orEmpty()
                mapOf("edges" to all.take(env.getArgument<Int>("first") ?: all.size).map { instruction -> mapOf("node" to instructionMap(instruction)) })
            })
        }
        .type("Query") {
            // The payment link of the account's active konbini method: its slip on the file host.
            it.dataFetcher("latestKonbiniPaymentLink", fetch { env ->
                val konbini = instructions[env.getArgument<String>("accountNumber")].orEmpty()
                    .firstOrNull { i -> i.instructionType == "KONBINI" && i.status == "ACTIVE" }
                konbini?.reference?.let { reference -> mapOf("url" to slips?.url("/konbini/$reference.pdf")) }
            })
        }
        .type("Mutation") {
            it.dataFetcher("createKonbiniPaymentMethod", fetch { env -> createKonbini(store, env.getArgument("input")!!) })
                .dataFetcher("initiateStandalonePayment", fetch { env -> startPayment(store, env.getArgument("input")!!) })
        }
        .type("CreateKonbiniPaymentMethodResult") {
            it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["__type"] as String) }
        }

    /**
     * A known account gets a new active konbini instruction with the payment day asked for; the instructions it had become inactive. Otherwise the backend answers with an error message.
     */
    private fun createKonbini(store: BackendStore, input: Map<String, Any?>): Map<String, Any?> {
        val accountNumber = input["accountNumber"] as String?
        val paymentDay = input["paymentDay"] as Int?
        if (accountNumber == null || store.accounts[accountNumber] == null) {
            return mapOf("__type" to "CommonError", "message" to "Account not found.")
        }
        val old = instructions[accountNumber].orEmpty()
        val reference = "KONBINI-${old.count { it.instructionType == "KONBINI" } + 1}"
        instructions[accountNumber] =
            listOf(Instruction("KONBINI", "ACTIVE", paymentDay = paymentDay, reference = reference)) + old.map { it.copy(status = "INACTIVE") }
        slips?.files?.set("/konbini/$reference.pdf", "%PDF-1.4\n% konbini payment slip $reference of $accountNumber, due on day $paymentDay\n%%EOF\n".encodeToByteArray())
        return mapOf("__type" to "KonbiniPaymentMethodCreated", "reference" to reference)
    }

    /** A known account gets a new payment intent for the amount; an unknown one gets none. */
    private fun startPayment(store: BackendStore, input: Map<String, Any?>): Map<String, Any?> {
        val accountNumber = input["accountNumber"] as String
        if (store.accounts[accountNumber] == null) return mapOf("payment" to null)
        val number = standalonePayments.size + 1
        val payment = StandalonePayment(
            retrievalToken = "pi_$number",
            secretToken = "pi_${number}_secret_$accountNumber",
            accountNumber = accountNumber,
            ledgerNumber = input["ledgerNumber"] as String?,
            amount = input["amount"] as Int,
            description = input["description"] as String,
        )
        standalonePayments += payment
        return mapOf("payment" to mapOf("retrievalToken" to payment.retrievalToken, "secretToken" to payment.secretToken))
    }

    private fun instructionMap(instruction: Instruction) = mapOf(
        "status" to instruction.status,
        "sortCode" to instruction.sortCode,
        "iban" to instruction.iban,
        "accountHolder" to instruction.accountHolder,
        "cardExpiryYear" to instruction.cardExpiryYear,
        "cardExpiryMonth" to instruction.cardExpiryMonth,
        "maskedAccountIdentifier" to instruction.maskedAccountIdentifier,
        "maskedIban" to null,
        "instructionType" to instruction.instructionType,
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
