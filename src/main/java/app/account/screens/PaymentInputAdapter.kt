/*
 * Serializes a RequestRepaymentInput for a GraphQL request, interleaving required and optional
 * fields in a fixed order: accountNumber, ledgerNumber, amountInMinorUnit, method,
 * instructionReference, idempotencyKey, reason. Required values go straight through StringAdapter
 * or IntAdapter, while Optional ones are written only when Present. The method enum is encoded by
 * CodeEnumAdapter as its rawValue. The caller must open the enclosing object, and fromJson always
 * throws because the type is input-only.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.banking.RequestRepaymentInput

object PaymentInputAdapter : Adapter<RequestRepaymentInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RequestRepaymentInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RequestRepaymentInput,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        if (value.ledgerNumber is Optional.Present) {
            writer.name("ledgerNumber")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.ledgerNumber as Optional.Present,
            )
        }
        // IntAdapter writes a whole JSON number, for example 1250, with no fractional part.
        writer.name("amountInMinorUnit")
        IntAdapter.toJson(writer, customScalarAdapters, value.amountInMinorUnit)
        if (value.method is Optional.Present) {
            writer.name("method")
            // nullable() lets Present(null) be written as null before CodeEnumAdapter, which
            // cannot take null, is reached; otherwise the rawValue string is written.
            CodeEnumAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.method as Optional.Present,
            )
        }
        if (value.instructionReference is Optional.Present) {
            writer.name("instructionReference")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.instructionReference as Optional.Present,
            )
        }
        // This field is required, so it is written on every call, even when every optional field
        // is Absent.
        writer.name("idempotencyKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotencyKey)
        if (value.reason is Optional.Present) {
            writer.name("reason")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.reason as Optional.Present,
            )
        }
    }
}
