/*
 * Maps one payment-instruction node between JSON and GetAccountPaymentInstructionsNode. fromJson
 * reads keys into locals until selectName reports no more known keys, then builds the node,
 * requiring four string fields and leaving the other five optional. toJson writes all nine fields
 * in RESPONSE_NAMES order, with the same adapter for each field that fromJson uses, so a written
 * node reads back with the same values.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.operations.GetAccountPaymentInstructionsQuery

object BankAccountDetailsAdapter : Adapter<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode> {
    /**
     * Position in this list selects the when branch in fromJson: 0 is status and 8 is
     * instructionType. Adding a name means adding a branch with the matching index.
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode {
        var status: String? = null
        var sortCode: String? = null
        var iban: String? = null
        var accountHolder: String? = null
        var cardExpiryYear: Int? = null
        var cardExpiryMonth: Int? = null
        var maskedAccountIdentifier: String? = null
        var maskedIban: String? = null
        var instructionType: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The four required fields use StringAdapter, which expects a string value; the
                // optional ones use NullableStringAdapter or NullableIntAdapter, which accept JSON
                // null.
                0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> sortCode = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> iban = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> accountHolder = StringAdapter.fromJson(reader, customScalarAdapters)
                // Expiry year and month are both nullable ints, so either may be absent or null
                // without the read failing.
                4 -> cardExpiryYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> cardExpiryMonth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> maskedAccountIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> maskedIban = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> instructionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key that never appeared leaves its local null. For status, sortCode, iban and
        // accountHolder that null reaches missingField, which throws naming the field; e.g. a node
        // lacking iban fails even when the other eight fields are present.
        return GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode(
            status = status ?: missingField(reader, "status"),
            sortCode = sortCode ?: missingField(reader, "sortCode"),
            iban = iban ?: missingField(reader, "iban"),
            accountHolder = accountHolder ?: missingField(reader, "accountHolder"),
            cardExpiryYear = cardExpiryYear,
            cardExpiryMonth = cardExpiryMonth,
            maskedAccountIdentifier = maskedAccountIdentifier,
            maskedIban = maskedIban,
            instructionType = instructionType
        )
    }

    /**
     * Writes name/value pairs only; the caller must have opened the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode) {
        writer.name("status")
        StringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("sortCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.sortCode)
        writer.name("iban")
        StringAdapter.toJson(writer, customScalarAdapters, value.iban)
        writer.name("accountHolder")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
        writer.name("cardExpiryYear")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardExpiryYear)
        writer.name("cardExpiryMonth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardExpiryMonth)
        writer.name("maskedAccountIdentifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountIdentifier)
        writer.name("maskedIban")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskedIban)
        writer.name("instructionType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.instructionType)
    }
}
