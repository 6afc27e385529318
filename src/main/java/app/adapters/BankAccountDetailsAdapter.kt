package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery

/**
 * Reads and writes GetAccountPaymentInstructionsNode one field at a time. The read side and the
 * write side must cover the same nine fields.
 */
object BankAccountDetailsAdapter : M4.a_2<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode> {
    /**
     * Order matters here. The index from reader.c3 picks the when branch, so entry 0 must stay
     * "status" and entry 8 must stay "instructionType". If you reorder this list without
     * reordering the branches, values land in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "status",
        "sortCode",
        "iban",
        "accountHolder",
        "cardExpiryYear",
        "cardExpiryMonth",
        "maskedAccountIdentifier",
        "maskedIban",
        "instructionType"
    )

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode {
        var status: String? = null
        var sortCode: String? = null
        var iban: String? = null
        var accountHolder: String? = null
        var cardExpiryYear: Int? = null
        var cardExpiryMonth: Int? = null
        var maskedAccountIdentifier: String? = null
        var maskedIban: String? = null
        var instructionType: String? = null

        // The loop runs until c3 gives an index outside 0..8, so fields can arrive in any order.
        // If a name repeats, the later value replaces the earlier one.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> status = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> sortCode = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> iban = M4.b_2.a.b(reader, customScalarAdapters)
                3 -> accountHolder = M4.b_2.a.b(reader, customScalarAdapters)
                4 -> cardExpiryYear = M4.b_2.k.b(reader, customScalarAdapters)
                5 -> cardExpiryMonth = M4.b_2.k.b(reader, customScalarAdapters)
                6 -> maskedAccountIdentifier = M4.b_2.i.b(reader, customScalarAdapters)
                7 -> maskedIban = M4.b_2.i.b(reader, customScalarAdapters)
                8 -> instructionType = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If status, sortCode, iban or accountHolder was never read, it goes to M4.f_2.a with its
        // name. The card expiry, masked and instructionType fields just stay null.
        return GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode(
            status = status ?: M4.f_2.a(reader, "status"),
            sortCode = sortCode ?: M4.f_2.a(reader, "sortCode"),
            iban = iban ?: M4.f_2.a(reader, "iban"),
            accountHolder = accountHolder ?: M4.f_2.a(reader, "accountHolder"),
            cardExpiryYear = cardExpiryYear,
            cardExpiryMonth = cardExpiryMonth,
            maskedAccountIdentifier = maskedAccountIdentifier,
            maskedIban = maskedIban,
            instructionType = instructionType
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode) {
        writer.N("status")
        M4.b_2.a.a(writer, customScalarAdapters, value.status)
        writer.N("sortCode")
        M4.b_2.a.a(writer, customScalarAdapters, value.sortCode)
        writer.N("iban")
        M4.b_2.a.a(writer, customScalarAdapters, value.iban)
        writer.N("accountHolder")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountHolder)
        writer.N("cardExpiryYear")
        M4.b_2.k.a(writer, customScalarAdapters, value.cardExpiryYear)
        writer.N("cardExpiryMonth")
        M4.b_2.k.a(writer, customScalarAdapters, value.cardExpiryMonth)
        writer.N("maskedAccountIdentifier")
        M4.b_2.i.a(writer, customScalarAdapters, value.maskedAccountIdentifier)
        writer.N("maskedIban")
        M4.b_2.i.a(writer, customScalarAdapters, value.maskedIban)
        writer.N("instructionType")
        M4.b_2.i.a(writer, customScalarAdapters, value.instructionType)
    }
}
