/*
 * Maps RequestableRepaymentMethod to and from its JSON string form: decoding hands the string to
 * safeValueOf, and encoding writes rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.RequestableRepaymentMethod

object CodeEnumAdapter : Adapter<RequestableRepaymentMethod> {
    /**
     * A JSON null makes the !! throw, so nullable fields wrap this adapter with nullable(), as
     * PaymentInputAdapter does for method.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RequestableRepaymentMethod = RequestableRepaymentMethod.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RequestableRepaymentMethod,
    ) {
        writer.value(value.rawValue)
    }
}
