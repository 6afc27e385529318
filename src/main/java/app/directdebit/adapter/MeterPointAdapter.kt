/*
 * Maps one MeterPoint of GetProductAgreementsForPropertyQuery and nests two child adapters:
 * AgreementAdapter for the optional activeAgreement and RegisterAdapter for each element of
 * registers. PropertyAdapter calls it once per element of meterPoints. The child adapters are
 * wrapped with obj() to handle the object braces, nullable() to allow JSON null, and list() to
 * read or write an array.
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
import app.billing.graphql.GetProductAgreementsForPropertyQuery.ActiveAgreement
import app.billing.graphql.GetProductAgreementsForPropertyQuery.MeterPoint
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Register

// Converts a meter point between JSON and its Kotlin object
object MeterPointAdapter : Adapter<MeterPoint> {
    /**
     * Indices returned by selectName map onto these positions, so the order must match the when
     * branches.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "activeAgreement",
            "registers",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MeterPoint {
        var id: String? = null
        var activeAgreement: ActiveAgreement? = null
        var registers: kotlin.collections.List<Register>? = null
        var typename: String? = null
        // The loop keeps reading until selectName yields an index outside the list, which sends
        // control to the else branch and out of the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse meter point ID (nullable string)
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Parse active agreement (nullable)
                1 -> activeAgreement = AgreementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Parse registers list (required)
                2 -> registers = RegisterAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // registers must be present but may be empty: [] yields an empty list, while an absent
        // field throws. activeAgreement is not checked, so a meter point without an agreement
        // keeps null.
        if (registers == null) {
            missingField(reader, "registers")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return MeterPoint(
            id = id,
            activeAgreement = activeAgreement,
            registers = registers,
            __typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MeterPoint,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("activeAgreement")
        // Nested values go through the same wrapped adapters as in fromJson. A null
        // activeAgreement is written as JSON null, and registers as an array of objects.
        AgreementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.activeAgreement)
        writer.name("registers")
        RegisterAdapter.obj().list().toJson(writer, customScalarAdapters, value.registers)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
