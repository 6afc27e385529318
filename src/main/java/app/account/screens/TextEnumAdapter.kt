package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.RepaymentRequestStatus

/**
 * Serializes RepaymentRequestStatus as its rawValue string. A null from nextString() makes
 * fromJson throw NullPointerException.
 */
object TextEnumAdapter : Adapter<RepaymentRequestStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RepaymentRequestStatus = RepaymentRequestStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RepaymentRequestStatus,
    ) {
        writer.value(value.rawValue)
    }
}
