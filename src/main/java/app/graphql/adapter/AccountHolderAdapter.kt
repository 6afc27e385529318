/*
 * Maps the top-level data of the billing history query, which holds a single optional account. The
 * account is passed to BillsAccountAdapter, which in turn reads the bills connection through
 * BillConnectionAdapter, its edges through BillEdgeAdapter and its page info through
 * PageInfoAdapter3.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Data holding the optional account
object AccountHolderAdapter : Adapter<GetBillingHistoryQuery.Data> {
    /**
     * Held in the object so that the same list is handed to selectName on every pass of the loop
     * instead of being built again each time.
     */
    private val FIELD_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBillingHistoryQuery.Data {
        var account: GetBillingHistoryQuery.Account? = null
        while (true) {
            val index = reader.selectName(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> {
                    account = BillsAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return GetBillingHistoryQuery.Data(account = account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBillingHistoryQuery.Data) {
        writer.name("account")
        BillsAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
