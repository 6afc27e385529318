/*
 * Converts the account object of the billing history query, holding an optional bills connection,
 * an optional number and a required __typename. fromJson fills the three fields in whatever order
 * they arrive, delegating bills to BillConnectionAdapter, then rejects a result without
 * __typename. toJson writes the three names in a fixed order, each name followed at once by its
 * value.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Account with its bills connection, number and __typename
object BillsAccountAdapter : Adapter<GetBillingHistoryQuery.Account> {
    /**
     * Branch numbers in fromJson are positions in this list: 0 is bills, 1 is number and 2 is
     * __typename.
     */
    private val FIELD_NAMES = listOf("bills", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillingHistoryQuery.Account {
        var bills: GetBillingHistoryQuery.Bills? = null
        var number: String? = null
        var __typename: String? = null

        while (true) {
            val index = reader.selectName(FIELD_NAMES)
            when (index) {
                -1 -> break
                // A null bills value is kept as null; only a bills object reaches
                // BillConnectionAdapter, and then its own required edges and pageInfo checks
                // apply.
                0 -> bills = BillConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absent bills or number leave nulls; only a missing __typename makes missingField throw.
        if (__typename == null) { missingField(reader, "__typename") }
        return GetBillingHistoryQuery.Account(bills = bills, number = number, __typename = __typename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBillingHistoryQuery.Account) {
        writer.name("bills"); BillConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bills)
        writer.name("number"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
