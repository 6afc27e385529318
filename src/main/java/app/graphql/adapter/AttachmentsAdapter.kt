/*
 * Reads and writes GetBillQuery.Bill, which carries only an attachments object; its contents are
 * delegated to EdgesAdapter, so this adapter sits between BillAdapter and EdgesAdapter in the bill
 * chain.
 */
package app.graphql.adapter

import app.account.models.GetBillQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AttachmentsAdapter : Adapter<GetBillQuery.Bill> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillQuery.Bill {
        var attachments: GetBillQuery.Attachments? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Through nullable(), a null attachments value or an absent key gives a Bill with
                // attachments null; this type has no required field, so fromJson never calls
                // missingField.
                0 -> attachments = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBillQuery.Bill(
            attachments = attachments
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetBillQuery.Bill,
    ) {
        writer.name("attachments")
        EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.attachments)
    }

    private val responseNames: List<String> = listOf(
        "attachments"
    )
}
