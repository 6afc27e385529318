/*
 * Maps the Property object that PropertyResponseAdapter reads for the root field of
 * GetProductAgreementsForPropertyQuery, and passes each meterPoints element to MeterPointAdapter.
 * Unlike registers inside a meter point, the meterPoints array itself is nullable, so only
 * __typename is enforced here.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.GetProductAgreementsForPropertyQuery.MeterPoint
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Property

// Converts a property between JSON and its Kotlin object
object PropertyAdapter : Adapter<Property> {
    /**
     * Positions are the selectName indices used by the when branches, so the two must be kept in
     * step.
     */
    private val RESPONSE_NAMES =
        listOf(
            "meterPoints",
            "id",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Property {
        // A null here covers both an absent field and a JSON null, while [] gives an empty list;
        // both reach Property unchanged.
        var meterPoints: kotlin.collections.List<MeterPoint>? = null
        var id: String? = null
        var typename: String? = null
        // Reading stops once selectName returns an index outside the list, via the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse meter points list (nullable)
                0 -> meterPoints = (MeterPointAdapter.obj().list()).nullable().fromJson(reader, customScalarAdapters)
                // Parse property ID (nullable)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This is the only required field: an object carrying just __typename still builds a
        // Property with null meterPoints and id. missingField throws, so typename is non-null
        // below.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Property(
            meterPoints = meterPoints,
            id = id,
            __typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Property,
    ) {
        // The parentheses make nullable() wrap the whole list adapter. A null list is written as
        // null, while its elements get no null handling.
        writer.name("meterPoints")
        (MeterPointAdapter.obj().list()).nullable().toJson(writer, customScalarAdapters, value.meterPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
