/*
 * Converts the top-level data of GetCommsDeliveryPreferenceQuery, which has two nullable sections:
 * viewer, handled by EmailAdapter, and account, handled by AddressAdapter. Each is wrapped with
 * obj().nullable(), so either may be JSON null or absent without failing the whole response.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetCommsDeliveryPreferenceQuery

object ViewerAdapter2 : Adapter<GetCommsDeliveryPreferenceQuery.Data> {
    private val RESPONSE_NAMES = listOf("viewer", "account")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCommsDeliveryPreferenceQuery.Data {
        var viewer: GetCommsDeliveryPreferenceQuery.Viewer? = null
        var account: GetCommsDeliveryPreferenceQuery.Account? = null
        // Index 0 routes to viewer and 1 to account, so the two sections may arrive in either
        // order. The else branch exits once selectName returns no listed index.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null viewer skips EmailAdapter entirely, so its required-email check applies
                // only when a viewer object is present.
                0 -> viewer = EmailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> account = AddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetCommsDeliveryPreferenceQuery.Data(
            viewer = viewer,
            account = account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommsDeliveryPreferenceQuery.Data
    ) {
        // Both keys are always written, with JSON null for an absent section.
        writer.name("viewer")
        EmailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
        writer.name("account")
        AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
