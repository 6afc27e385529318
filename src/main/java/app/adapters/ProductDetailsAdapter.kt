/*
 * Reads and writes the displayName and params fields carried by both matched product types. It
 * works inside the object that ProductAdapter has already opened and rewound, so it neither begins
 * nor ends an object itself.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * Holds the fields shared by the two product typenames that ProductAdapter matches. ProductAdapter
 * calls b only after reader.rewind().
 */
object ProductDetailsAdapter : Adapter<GetProductAgreementsForPropertyQuery.OnProductInterface> {
    /**
     * Position 0 selects displayName and 1 selects params in fromJson; the __typename met again
     * after the rewind is skipped by selectName.
     */
    private val RESPONSE_NAMES = listOf(
        "displayName",
        "params"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductAgreementsForPropertyQuery.OnProductInterface {
        var displayName: String? = null
        var params: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                // params is declared Any?, so it holds whatever NullableAnyAdapter yields; nothing here
                // inspects it.
                1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // displayName is required, so if the rewound object lacks it missingField throws, while a
        // missing params just stays null.
        return GetProductAgreementsForPropertyQuery.OnProductInterface(
            displayName = displayName
                ?: missingField(reader, "displayName"),
            params = params
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyQuery.OnProductInterface
    ) {
        // These pairs go into the same object as ProductAdapter's __typename, so a product is
        // written flat, with its fields beside __typename.
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("params")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
    }
}
