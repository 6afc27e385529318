/*
 * Maps one ActiveAgreement of GetProductAgreementsForPropertyQuery to and from JSON.
 * MeterPointAdapter calls it for each meter point's activeAgreement. fromJson collects the fields
 * in whatever order they arrive, then throws if a required one never came. toJson writes every
 * field, nulls included, in RESPONSE_NAMES order.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.billing.graphql.GetProductAgreementsForPropertyQuery.ActiveAgreement

// Converts the active agreement between JSON and its Kotlin object
object AgreementAdapter : Adapter<ActiveAgreement> {
    /**
     * Positions are the indices selectName returns and must match the when branches in fromJson.
     * Reordering this list without the branches assigns values to the wrong fields.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "validFrom",
            "validTo",
            "displayName",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ActiveAgreement {
        // All locals start null. After the loop, a null validFrom, displayName or typename means
        // the field never arrived, while id and validTo may legitimately stay null.
        var id: String? = null
        var validFrom: kotlinx.datetime.LocalDate? = null
        var validTo: kotlinx.datetime.LocalDate? = null
        var displayName: String? = null
        var typename: String? = null
        // The else branch ends reading this object as soon as selectName returns anything outside
        // 0 to 4.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse agreement ID (nullable string)
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Parse valid from date (required)
                1 -> validFrom = K4.a_2.a.fromJson(reader, customScalarAdapters)
                // Parse valid to date (nullable)
                2 -> validTo = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                // Parse display name (required)
                3 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the constructor below only sees non-null validFrom, displayName
        // and typename. For example, an agreement sent with "validTo": null passes, but one
        // lacking displayName fails at the second check.
        if (validFrom == null) {
            missingField(reader, "validFrom")
        }
        if (displayName == null) {
            missingField(reader, "displayName")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return ActiveAgreement(
            id = id,
            validFrom = validFrom,
            validTo = validTo,
            displayName = displayName,
            __typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveAgreement,
    ) {
        // Nullable fields are written as explicit JSON null rather than omitted, so fromJson can
        // read this output back.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("validFrom")
        // validFrom uses the same adapter as fromJson. validTo uses its nullable() wrapper, which
        // writes null instead of delegating when the value is null.
        K4.a_2.a.toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
