/*
 * Converts GetBillQuery.Account, the outer object of the bill data, holding a nested bill, an
 * account number and __typename. Reading nests several levels: this adapter hands bill to
 * AttachmentsAdapter, which hands attachments to EdgesAdapter, which hands each edge to
 * NodeAdapter; writing follows the same chain.
 */
package app.graphql.adapter

import app.account.models.GetBillQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BillAdapter : Adapter<GetBillQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillQuery.Account {
        var bill: GetBillQuery.Bill? = null
        var number: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A null or missing bill is accepted, and so is a null number on the next line.
                0 -> bill = AttachmentsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is required; missingField throws if the response never supplied it.
        return GetBillQuery.Account(
            bill = bill,
            number = number,
            __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetBillQuery.Account,
    ) {
        // Keys are written in responseNames order, every one even when its value is null.
        writer.name("bill")
        AttachmentsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.bill)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val responseNames: List<String> = listOf(
        "bill",
        "number",
        "__typename"
    )
}
