/*
 * Converts the electricity readings response data between JSON and
 * GetSmartElectricityReadingsQuery.ElectricityReadingsData, which holds a single nullable account
 * object whose fields PropertyAdapter3 handles inside the obj and nullable wrappers.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetSmartElectricityReadingsQuery

object AccountAdapter : Adapter<GetSmartElectricityReadingsQuery.ElectricityReadingsData> {
    private val FIELD_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.ElectricityReadingsData {
        var account: GetSmartElectricityReadingsQuery.Account? = null

        while (true) {
            // Only index 0, the account key, is handled; a missing account is not reported through
            // missingField, so the result simply holds null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> account = PropertyAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSmartElectricityReadingsQuery.ElectricityReadingsData(account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.ElectricityReadingsData) {
        // The key is always written, so a null account comes out as an explicit JSON null through
        // the nullable wrapper.
        writer.name("account")
        PropertyAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }

}
