/*
 * Converts the account object of the meter-consents response between JSON and
 * GetMeterConsentsQuery.Account. AgreementEdgesAdapter3 reads the nested agreements, and this
 * adapter reads the number and __typename strings itself. fromJson collects the fields in any
 * order into locals and builds the Account after the loop ends. toJson writes the three fields
 * back in a fixed order.
 */
package adapters3

import app.agreements.GetMeterConsentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountDataAdapter : Adapter<GetMeterConsentsQuery.Account> {
    /**
     * The position of each name here is the index that the when in fromJson matches, so the list
     * and the branches must change together.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "agreements",
        "number",
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMeterConsentsQuery.Account {
        var agreements: GetMeterConsentsQuery.Agreements? = null
        var number: String? = null
        var typename: String? = null
        // A field that appears twice keeps its last value, because each branch simply reassigns
        // its local.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> agreements = AgreementEdgesAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // agreements and number stay null when they are absent. A missing __typename makes
        // missingField throw, so no Account is returned.
        return GetMeterConsentsQuery.Account(
            agreements = agreements,
            number = number,
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Account
    ) {
        writer.name("agreements")
        AgreementEdgesAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
