/*
 * Moves RepaymentRequestStatus between JSON and Kotlin, using safeValueOf for incoming strings and
 * rawValue for outgoing ones.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.RepaymentRequestStatus

object TextEnumAdapter : Adapter<RepaymentRequestStatus> {
    /**
     * Reads exactly one string token. A null result throws at the !!, so null must be handled
     * first by a nullable() wrapper.
     */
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
