/*
 * Maps the product of an agreement node, whose one field displayName is required, between JSON and
 * GetAgreementsForMeterQuery.Product.
 */
package adapters3

import app.agreements.GetAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductAdapter : Adapter<GetAgreementsForMeterQuery.Product> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "displayName"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAgreementsForMeterQuery.Product {
        var displayName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // StringAdapter, unlike NullableStringAdapter, expects a non-null string here.
                0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without displayName throws through missingField, so a product can only be
        // built with its name. The product itself may still be null one level up, in
        // AgreementAdapter.
        return GetAgreementsForMeterQuery.Product(
            displayName = displayName ?: missingField(reader, "displayName")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAgreementsForMeterQuery.Product
    ) {
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
