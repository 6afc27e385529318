// The billing area of the stand-in backend: each account's payment schedules by ledger (J37 billing, J43 payment
// settings, J48 payment method), its refund eligibility and refund requests (J51), its transactions, its
// direct-debit instructions (J46), its card payment instructions (J47), its prepay meters' payment card numbers (J42) and its ledgers' statements and invoices (the billing tab in Germany and Japan). Its schema is stubs/graphql/resources/stubs/graphql/billing.graphqls; the accounts
// themselves are BackendStore's, their ledgers AccountArea's.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class BillingArea : BackendArea {
    override val schemaResource = "/stubs/graphql/billing.graphqls"

    /**
     * A payment schedule of a ledger. Amounts in minor units, dates ISO-8601 (validTo null: open-ended);
     * [scheduleType] DIRECT_DEBIT, CARD_PAYMENT, BACS_TRANSFER or PAYMENT_SLIP; [paymentFrequency] Weekly, Monthly or
     * Planned. [dormant] and [active] are what the query's includeDormant and active filters test.
     */
    data class Schedule(
        val id: String,
        val ledgerNumber: String,
        val paymentAmount: Int,
        val paymentDay: Int?,
        val validFrom: String,
        val validTo: String? = null,
        val scheduleType: String = "DIRECT_DEBIT",
        val paymentFrequency: String = "Monthly",
        val isVariablePaymentAmount: Boolean = false,
        val reason: String = "GENERAL_ACCOUNT_PAYMENT",
        val dormant: Boolean = false,
        val active: Boolean = true,
    )

    /** Payment schedules by account number. */
    val paymentSchedules = ConcurrentHashMap<String, List<Schedule>>()

    /**
     * An account's default payment instruction (New Zealand's current payment method): [instructionType] DIRECT_DEBIT
     * or CARD, [validFrom] an ISO-8601 instant; a direct debit's card fields are empty, a card's bank fields.
     */
    data class DefaultInstruction(
        val id: String,
        val validFrom: String,
        val vendor: String,
        val instructionType: String,
        val accountHolder: String,
        val status: String = "ACTIVE",
        val cardNumber: String = "",
        val cardPaymentNetwork: String? = null,
        val cardType: String? = null,
        val cardExpiryMonth: Int? = null,
        val cardExpiryYear: Int? = null,
        val maskedAccountIdentifier: String? = null,
        val accountType: String? = null,
        val bankCode: String? = null,
        val sortCode: String = "",
    )

    /**
     * The monthly payment the backend recommends for an account's direct debit (Great Britain's live payment adequacy),
     * in minor units: the ongoing amount and the adjustment that clears the balance; their sum is the total.
     */
    data class RecommendedPayment(val ongoing: Int, val adjustment: Int)

    /** A bank as the backend knows it by its code (New Zealand's check of new bank details): its name, BIC and debit schemes. */
    data class Bank(val name: String, val bic: String? = null, val debitSchemes: List<String> = emptyList())

    /** Banks by bank code. */
    val banks = ConcurrentHashMap<String, Bank>()

    /** The path of the direct-debit terms' PDF on the file host (null: none). */
    var directDebitTermsPdf: String? = null

    /** Recommended payments by account number. */
    val recommendedPayments = ConcurrentHashMap<String, RecommendedPayment>()

    /** Default payment instructions by account number. */
    val defaultPaymentInstructions = ConcurrentHashMap<String, DefaultInstruction>()

    /**
     * Whether an account may ask for its credit back, and how much: [reason] is the backend's ineligibility code
     * (e.g. NOT_ENOUGH_CREDIT), amounts in minor units, [reasonToRecommendAmount] e.g. MAX_AVAILABLE_AMOUNT.
     */
    data class RefundStatus(
        val canRequestRefund: Boolean,
        val reason: String?,
        val maximumAmount: Int,
        val recommendedBalance: Int,
        val reasonToRecommendAmount: String,
    )

    /** A refund asked for; [status] as the backend answers it (REQUESTED, ACCEPTED, CANCELLED, REJECTED). */
    data class RefundRequest(val requestId: String, val accountNumber: String, val ledgerNumber: String?, val amount: Int, val status: String)

    /** A posted transaction of an account; [type] Payment, Refund, Credit or Charge, amounts in minor units. */
    data class Transaction(val id: String, val type: String, val title: String, val postedDate: String, val amount: Int, val balanceCarriedForward: Int)

    /** Refund eligibility by account number. */
    val refundStatuses = ConcurrentHashMap<String, RefundStatus>()

    /** Refunds requested, in order. */
    val refundRequests: MutableList<RefundRequest> = java.util.concurrent.CopyOnWriteArrayList()

    /** A direct-debit instruction (a bank mandate); [status] ACTIVE, PROVISIONAL, FAILED or ACCOUNT_CLOSED. */
    data class Instruction(
        val id: String,
        val accountHolder: String,
        val accountNumber: String,
        val sortCode: String,
        val status: String,
    ) {
        val maskedAccountIdentifier: String get() = "****" + accountNumber.takeLast(4)
    }

    /** Direct-debit instructions by account number, newest first. */
    val directDebitInstructions = ConcurrentHashMap<String, List<Instruction>>()

    /** The payment card numbers (PANs) of prepay meters, by account number and meter device id. */
    val paymentAllocationNumbers = ConcurrentHashMap<Pair<String, String>, String>()

    /** A payment instruction stored for a ledger: [vendorReference] is the card SDK's payment method id. */
    data class StoredInstruction(val id: String, val accountNumber: String, val ledgerNumber: String?, val instructionType: String, val vendorReference: String)

    /** The card SDK's setup-intent secrets the backend hands out, by account number and instruction type (CARD, DIRECT_DEBIT). */
    val setupSecrets = ConcurrentHashMap<Pair<String, String>, String>()

    /** Payment instructions stored, in order. */
    val storedInstructions: MutableList<StoredInstruction> = java.util.concurrent.CopyOnWriteArrayList()

    /** Transactions by account number, newest first. */
    val transactions = ConcurrentHashMap<String, List<Transaction>>()

    /** A statement of a ledger (the billing tab in the markets that bill by ledger): its period as ISO-8601 instants. */
    data class Statement(val id: Int, val startAt: String, val endAt: String)

    /** Statements by account number and ledger number, newest first. */
    val ledgerStatements = ConcurrentHashMap<Pair<String, String>, List<Statement>>()

    /** An invoice of a ledger: when it was first issued (an ISO-8601 instant); [pdf] the path of its PDF on the file host (null: none). */
    data class Invoice(val id: Int, val firstIssued: String, val pdf: String? = null)

    /** Invoices by account number and ledger number, newest first. */
    val ledgerInvoices = ConcurrentHashMap<Pair<String, String>, List<Invoice>>()

    /**
     * A bill of an account (J37, J38): [billType] STATEMENT, INVOICE, CREDIT_NOTE, PRE_KRAKEN or COLLECTIVE, dates
     * ISO-8601; [pdf] the path of its PDF on the file host (null: no PDF); [params] a PRE_KRAKEN bill's, as the old
     * system kept them.
     */
    data class Bill(val id: String, val billType: String, val fromDate: String?, val toDate: String?, val issuedDate: String, val pdf: String? = null, val params: String? = null)

    /** Bills by account number, newest first. */
    val bills = ConcurrentHashMap<String, List<Bill>>()

    /** The file host's address that bills' PDF paths are served under (set by whoever starts the file host). */
    var fileHostUrl: String = ""

    /** A payment not taken yet; [status] PENDING or SCHEDULED, [transactionType] e.g. DD_REGULAR_COLLECTION. */
    data class PendingPayment(val id: String, val amount: Int, val paymentDate: String, val status: String = "PENDING", val transactionType: String? = null)

    /** Payments not taken yet by account number. */
    val payments = ConcurrentHashMap<String, List<PendingPayment>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("defaultPaymentInstruction", fetch { env -> defaultPaymentInstructions[env.getArgument<String>("accountNumber")!!] })
                .dataFetcher("livePaymentAdequacy", fetch { env ->
                    recommendedPayments[env.getArgument<String>("accountNumber")!!]?.let { payment ->
                        mapOf("recommendedPayment" to mapOf("adjustment" to payment.adjustment, "ongoing" to payment.ongoing, "total" to payment.ongoing + payment.adjustment))
                    }
                })
        }
        .type("Mutation") {
            it.dataFetcher("generatePaymentAllocationNumber", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                paymentAllocationNumbers[input["accountNumber"] as String to input["deviceId"] as String]?.let { pan -> mapOf("pan" to pan) }
            })
            .dataFetcher("getEmbeddedSecretForNewPaymentInstruction", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                mapOf("secretKey" to setupSecrets[input["accountNumber"] as String to input["instructionType"] as String])
            })
            .dataFetcher("storePaymentInstruction", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val stored = StoredInstruction(
                    id = "PI-${storedInstructions.size + 1}",
                    accountNumber = input["accountNumber"] as String,
                    ledgerNumber = input["ledgerNumber"] as String?,
                    instructionType = input["instructionType"] as String,
                    vendorReference = input["vendorReference"] as String,
                )
                storedInstructions += stored
                mapOf("paymentInstruction" to mapOf("id" to stored.id))
            })
            .dataFetcher("createDirectDebitInstruction", fetch { env -> mapOf("directDebitInstruction" to instructionMap(createInstruction(env.getArgument("input")!!))) })
            .dataFetcher("submitRepaymentRequest", fetch { env -> mapOf("repaymentRequest" to requestRefund(env.getArgument("input")!!)) })
            .dataFetcher("setUpDirectDebitInstruction", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                @Suppress("UNCHECKED_CAST")
                val bank = input["bankDetails"] as Map<String, Any?>
                val account = (bank["iban"] ?: bank["accountNumber"]) as String
                val instruction = addInstruction(input["accountNumber"] as String, bank["accountHolder"] as String? ?: "", account, bank["bankCode"] as String? ?: "")
                mapOf("paymentInstruction" to mapOf("id" to instruction.id, "accountHolder" to instruction.accountHolder, "maskedAccountIdentifier" to instruction.maskedAccountIdentifier))
            })
            .dataFetcher("validateBankDetails", fetch { env ->
                val code = env.getArgument<Map<String, Any?>>("bankDetails")!!["bankCode"] as String?
                val bank = banks[code] ?: error("Unknown bank code $code.")
                mapOf("bankName" to bank.name, "bic" to bank.bic, "availableDebitSchemes" to bank.debitSchemes)
            })
            .dataFetcher("getDirectDebitTermsAndConditionsPdf", fetch {
                directDebitTermsPdf?.let { path -> mapOf("url" to fileHostUrl + path, "expiresAt" to java.time.Instant.now().plusSeconds(3600).toString()) }
            })
            // Spain's: the holder's IBAN for electricity (else gas) becomes the account's new instruction.
            .dataFetcher("updatePaymentDetails", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("newPaymentDetails")!!
                val iban = (input["electricityIban"] ?: input["gasIban"]) as String?
                val number = input["accountNumber"] as String?
                if (iban == null || number == null || store.accounts[number] == null) return@fetch mapOf("success" to false)
                addInstruction(number, input["holderName"] as String? ?: "", iban, "")
                mapOf("success" to true)
            })
            // Great Britain's save of the direct debit (J45) names no supply type, and the amount `amount`: it changes the
            // account's schedules here. A call with a supply type (Germany's) goes on to BackendStore's, as before.
            .dataFetcher("updatePaymentSchedulePaymentAmount", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                mapOf("paymentSchedule" to if (input["supplyType"] != null) store.updateSchedule(input) { copy(paymentAmount = it["paymentAmount"] as Int) }
                    else changeSchedules(input) { copy(paymentAmount = input["amount"] as Int) })
            })
            .dataFetcher("updatePaymentSchedulePaymentDay", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                mapOf("paymentSchedule" to if (input["supplyType"] != null) store.updateSchedule(input) { copy(paymentDay = it["paymentDay"] as Int) }
                    else changeSchedules(input) { copy(paymentDay = input["paymentDay"] as Int) })
            })
        }
        .type("AccountLedger") {
            it.dataFetcher("statements", fetch { env ->
                page(ledgerStatements[ledgerAccount(env) to env.getSource<AccountArea.Ledger>()!!.number].orEmpty(), env) { statement ->
                    mapOf("id" to statement.id, "startAt" to statement.startAt, "endAt" to statement.endAt, "annulledBy" to null)
                }
            })
            .dataFetcher("invoices", fetch { env ->
                page(ledgerInvoices[ledgerAccount(env) to env.getSource<AccountArea.Ledger>()!!.number].orEmpty(), env) { invoice ->
                    mapOf("id" to invoice.id, "firstIssued" to invoice.firstIssued, "annulledBy" to null)
                }
            })
            // The ledger's transactions: the account's, as the seed keeps them by account.
            .dataFetcher("transactions", fetch { env -> page(transactions[ledgerAccount(env)].orEmpty(), env, ::transactionMap) })
        }
        .type("BillInterface") { it.typeResolver { env -> env.schema.getObjectType(if (env.getObject<Map<String, Any?>>()["billType"] == "PRE_KRAKEN") "PreKrakenBillType" else "BillType") } }
        .type("TransactionType") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["__type"] as String) } }
        .type("AccountType") {
            it.dataFetcher("directDebitInstructions", fetch { env ->
                val statuses = env.getArgument<List<Any?>>("statuses")!!.map { status -> status.toString() }
                val instructions = directDebitInstructions[number(env)].orEmpty().filter { it.status in statuses }
                mapOf("edges" to instructions.take(env.getArgument<Int>("first") ?: instructions.size).map { instruction -> mapOf("node" to instructionMap(instruction)) })
            })
            .dataFetcher("requestRefundEligibility", fetch { env ->
                refundStatuses[number(env)]?.let { status -> mapOf("canRequestRefund" to status.canRequestRefund, "reason" to status.reason) }
            })
                .dataFetcher("maximumRefund", fetch { env ->
                    refundStatuses[number(env)]?.let { status ->
                        mapOf(
                            "amount" to status.maximumAmount,
                            "recommendedBalance" to status.recommendedBalance,
                            "reasonToRecommendAmount" to status.reasonToRecommendAmount,
                        )
                    }
                })
                .dataFetcher("transactions", fetch { env ->
                    val all = transactions[number(env)].orEmpty()
                    val start = env.getArgument<String>("after")?.toInt() ?: 0
                    val page = all.drop(start).take(env.getArgument<Int>("first") ?: all.size)
                    mapOf(
                        "edges" to page.map { transaction -> mapOf("node" to transactionMap(transaction)) },
                        "pageInfo" to mapOf("endCursor" to (start + page.size).toString(), "hasNextPage" to (start + page.size < all.size)),
                    )
                })
                .dataFetcher("bills", fetch { env ->
                    val all = bills[number(env)].orEmpty().filter { env.getArgument<Boolean>("includeBillsWithoutPDF") != false || it.pdf != null }
                    page(all, env) { bill -> billMap(bill) }
                })
                .dataFetcher("bill", fetch { env ->
                    val id = env.getArgument<String>("id")!!
                    val billType = env.getArgument<Any>("billType").toString()
                    bills[number(env)].orEmpty().firstOrNull { it.id == id && it.billType == billType }?.let(::billMap)
                        // An invoice of one of the account's ledgers (the app asks for a ledger's invoices as statements).
                        ?: ledgerInvoices.filterKeys { key -> key.first == number(env) }.values.flatten()
                            .firstOrNull { it.id.toString() == id && billType in setOf("INVOICE", "STATEMENT") }
                            ?.let { invoice -> billMap(Bill(id, "INVOICE", null, null, invoice.firstIssued.take(10), invoice.pdf)) }
                })
                .dataFetcher("payments", fetch { env ->
                    val status = env.getArgument<Any>("status")?.toString()
                    val all = payments[number(env)].orEmpty().filter { status == null || it.status == status }
                    mapOf("edges" to all.take(env.getArgument<Int>("first") ?: all.size).map { payment ->
                        mapOf("node" to mapOf(
                            "id" to payment.id, "amount" to payment.amount, "paymentDate" to payment.paymentDate,
                            "status" to payment.status, "transactionType" to payment.transactionType,
                        ))
                    })
                })
                .dataFetcher("paymentSchedules", fetch { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                val ledgerNumber = env.getArgument<String>("ledgerNumber")
                val includeDormant = env.getArgument<Boolean>("includeDormant") ?: false
                val activeOnly = env.getArgument<Boolean>("active") ?: false
                val first = env.getArgument<Int>("first") ?: Int.MAX_VALUE
                val schedules = paymentSchedules[number].orEmpty()
                    .filter { ledgerNumber == null || it.ledgerNumber == ledgerNumber }
                    .filter { includeDormant || !it.dormant }
                    .filter { !activeOnly || it.active }
                    .take(first)
                mapOf("edges" to schedules.map { schedule -> mapOf("node" to scheduleMap(schedule)) })
            })
        }

    /** One page of [all] after the "after" cursor (an offset), [first] long, with its page info. */
    private fun <T> page(all: List<T>, env: DataFetchingEnvironment, node: (T) -> Map<String, Any?>): Map<String, Any?> {
        val start = env.getArgument<String>("after")?.toInt() ?: 0
        val page = all.drop(start).take(env.getArgument<Int>("first") ?: all.size)
        return mapOf(
            "edges" to page.map { item -> mapOf("node" to node(item)) },
            "pageInfo" to mapOf("endCursor" to (start + page.size).toString(), "hasNextPage" to (start + page.size < all.size)),
        )
    }

    private fun billMap(bill: Bill) = mapOf(
        "id" to bill.id,
        "billType" to bill.billType,
        "fromDate" to bill.fromDate,
        "toDate" to bill.toDate,
        "issuedDate" to bill.issuedDate,
        "params" to bill.params,
        "attachments" to mapOf("edges" to listOfNotNull(bill.pdf).map { path -> mapOf("node" to mapOf("temporaryUrl" to fileHostUrl + path)) }),
    )

    /** A refund request is taken (REQUESTED) while the account may ask for one; the account then may not ask again. */
    private fun requestRefund(input: Map<String, Any?>): Map<String, Any?> {
        val accountNumber = input["accountNumber"] as String
        val status = refundStatuses[accountNumber]
        val allowed = status != null && status.canRequestRefund && (input["amountInMinorUnit"] as Int) <= status.maximumAmount
        val request = RefundRequest(
            requestId = "R-${refundRequests.size + 1}",
            accountNumber = accountNumber,
            ledgerNumber = input["ledgerNumber"] as String?,
            amount = input["amountInMinorUnit"] as Int,
            status = if (allowed) "REQUESTED" else "REJECTED",
        )
        refundRequests += request
        if (allowed) refundStatuses[accountNumber] = status!!.copy(canRequestRefund = false, reason = "ALREADY_REQUESTED_REFUND")
        return mapOf("requestId" to request.requestId, "status" to request.status)
    }

    /** New bank details become a new instruction, provisional until the bank confirms it, in front of the older ones. */
    private fun createInstruction(input: Map<String, Any?>): Instruction {
        val accountNumber = input["accountNumber"] as String
        @Suppress("UNCHECKED_CAST")
        val details = input["directDebitInstruction"] as Map<String, Any?>
        return addInstruction(accountNumber, details["accountHolder"] as String, details["accountNumber"] as String, details["sortCode"] as String)
    }

    private fun addInstruction(accountNumber: String, accountHolder: String, bankAccount: String, sortCode: String): Instruction {
        val instruction = Instruction(
            id = "DDI-${directDebitInstructions[accountNumber].orEmpty().size + 1}",
            accountHolder = accountHolder,
            accountNumber = bankAccount,
            sortCode = sortCode,
            status = "PROVISIONAL",
        )
        directDebitInstructions.merge(accountNumber, listOf(instruction)) { old, new -> new + old }
        return instruction
    }

    private fun instructionMap(instruction: Instruction) = mapOf(
        "id" to instruction.id,
        "accountHolder" to instruction.accountHolder,
        "maskedIban" to null,
        "maskedAccountIdentifier" to instruction.maskedAccountIdentifier,
        "sortCode" to instruction.sortCode,
        "status" to instruction.status,
    )

    private fun transactionMap(transaction: Transaction) = mapOf(
        "__type" to transaction.type,
        "id" to transaction.id,
        "postedDate" to transaction.postedDate,
        "balanceCarriedForward" to transaction.balanceCarriedForward,
        "isHeld" to false,
        "title" to transaction.title,
        "amounts" to mapOf("net" to transaction.amount, "gross" to transaction.amount),
        "consumption" to null,
    )

    /** The account number that the query asked for the ledger under (the `account` field's argument). */
    private fun ledgerAccount(env: DataFetchingEnvironment) =
        generateSequence(env.executionStepInfo) { it.parent }.firstNotNullOfOrNull { it.getArgument<String>("accountNumber") }

    private fun number(env: DataFetchingEnvironment) = env.getSource<Map<String, Any?>>()!!["number"] as String?

    /** Changes all the account's active schedules (the account's direct debit); the answer is the first, null without one. */
    private fun changeSchedules(input: Map<String, Any?>, change: Schedule.() -> Schedule): Map<String, Any?>? =
        paymentSchedules.computeIfPresent(input["accountNumber"] as String) { _, schedules ->
            schedules.map { if (it.active && !it.dormant) it.change() else it }
        }?.firstOrNull { it.active && !it.dormant }?.let(::scheduleMap)

    private fun scheduleMap(schedule: Schedule) = mapOf(
        "id" to schedule.id,
        "paymentAmount" to schedule.paymentAmount,
        "paymentDay" to schedule.paymentDay,
        "paymentFrequency" to schedule.paymentFrequency,
        "paymentFrequencyMultiplier" to 1,
        "validTo" to schedule.validTo,
        "validFrom" to schedule.validFrom,
        "isVariablePaymentAmount" to schedule.isVariablePaymentAmount,
        "isPaymentHoliday" to false,
        "reason" to schedule.reason,
        "totalDebtAmount" to 0,
        "paymentAdequacyAdjustment" to null,
        "scheduleType" to schedule.scheduleType,
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
