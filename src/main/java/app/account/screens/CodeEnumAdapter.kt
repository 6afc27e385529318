package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.RequestableRepaymentMethod

/**
 * Serializes RequestableRepaymentMethod as its rawValue string. PaymentInputAdapter wraps it in
 * nullable() so that method may be null.
 */
object CodeEnumAdapter : Adapter<RequestableRepaymentMethod> {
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
