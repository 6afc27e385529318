/*
 * Reads and writes the viewer of GetCampaignsQuery. Its only field, accounts, is a nullable JSON
 * array of nullable account objects, and AccountSummaryAdapter (imported here as
 * CampaignAccountAdapter) handles each element.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetCampaignsQuery
import app.graphql.adapter.AccountSummaryAdapter as CampaignAccountAdapter

object AccountsListAdapter : Adapter<GetCampaignsQuery.Viewer> {
    private val RESPONSE_NAMES = listOf("accounts")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCampaignsQuery.Viewer {
        var accounts: List<GetCampaignsQuery.Account?>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The adapters compose from the inside out. obj() reads each element's object, the
            // inner nullable() allows null entries, list() reads the array, and the outer
            // nullable() allows the whole array to be null. For example, [null, {...}] yields a
            // two-element list whose first entry is null.
            accounts = ((CampaignAccountAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        }
        return GetCampaignsQuery.Viewer(accounts = accounts)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCampaignsQuery.Viewer
    ) {
        // Uses the same composition as the read, so a null list is written as null and null
        // entries are written as null inside the array.
        writer.name("accounts")
        ((CampaignAccountAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.accounts)
    }
}
