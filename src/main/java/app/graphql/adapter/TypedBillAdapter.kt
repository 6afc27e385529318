/*
 * Reads a bill node whose concrete shape depends on its __typename and maps it to BillNode,
 * filling preKrakenBill only when the type matches. fromJson first scans the object for __typename
 * alone, then rewinds the reader so that BillAdapter2 can read the same object from its start.
 * toJson writes the typename followed by BillAdapter2's keys, flattened into that same object.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

// Type-matching adapter for [GetPreKrakenBillingHistoryQuery.BillNode]. Applies [BillAdapter2] for
// "PreKrakenBillType", null otherwise.
internal object TypedBillAdapter : Adapter<GetPreKrakenBillingHistoryQuery.BillNode> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetPreKrakenBillingHistoryQuery.BillNode {
        var typeName: String? = null
        var preKrakenBill: GetPreKrakenBillingHistoryQuery.PreKrakenBill? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename the type check cannot be made, so reading fails instead of returning
        // a node.
        if (typeName == null) {
            throw IllegalStateException("__typename was not found")
        }

        if (possibleTypes("PreKrakenBillType").evaluate(
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // The first pass has already moved past the object's keys, so the reader must be
            // rewound to the object's start. This requires a reader that can replay the current
            // object.
            reader.rewind()
            preKrakenBill = BillAdapter2.fromJson(reader, customScalarAdapters)
        }

        return GetPreKrakenBillingHistoryQuery.BillNode(
            typeName = typeName,
            preKrakenBill = preKrakenBill,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetPreKrakenBillingHistoryQuery.BillNode,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
        // The bill fields are written into the current object rather than nested under a key,
        // matching how fromJson reads them.
        if (value.preKrakenBill != null) {
            BillAdapter2.toJson(writer, customScalarAdapters, value.preKrakenBill)
        }
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
