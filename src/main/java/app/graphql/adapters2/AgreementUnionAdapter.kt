/*
 * Decodes and encodes an agreement object whose concrete shape depends on its __typename. fromJson
 * first scans the object for __typename alone. Then, for each type condition that
 * TypeConditions.matches accepts, it rewinds the reader and hands the whole object to that
 * fragment's adapter: IdentifierAdapter for GasAgreementType and TariffWrapperAdapter for
 * ElectricityAgreementType. A fragment whose condition does not match stays null in the result.
 * toJson mirrors this by writing __typename and then letting each present fragment adapter write
 * its own fields into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery
import app.graphql.runtime.GraphQlApi.TypeConditions

object AgreementUnionAdapter : Adapter<GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement> {
    /**
     * Only __typename is selected in this first pass; the fragment fields are read later, after a
     * rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement {
        var __typename: String? = null

        // The loop runs until selectName stops returning index 0. No beginObject is called here,
        // so the reader must already be inside the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException, since without it no fragment can be
        // chosen.
        val typename = __typename ?: error("__typename was not found")

        var onElectricityAgreementType: GetWelvaRiaForElectricityBrisaTecQuery.OnElectricityAgreementType? = null
        var onGasAgreementType: GetWelvaRiaForElectricityBrisaTecQuery.OnGasAgreementType? = null
        if (TypeConditions.matches(
                TypeConditions.typeSet("GasAgreementType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // Rewinding lets the fragment adapter read the object from its first field, including
            // the fields the typename scan passed over.
            reader.rewind()
            // Handle GasAgreementType
            onGasAgreementType = IdentifierAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.typeSet("ElectricityAgreementType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            // Handle ElectricityAgreementType
            onElectricityAgreementType = TariffWrapperAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement(
            __typename = typename,
            onGasAgreementType = onGasAgreementType,
            onElectricityAgreementType = onElectricityAgreementType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written before the fragment adapters, so their fields are merged inline,
        // after __typename, into the object the caller opened.
        value.onGasAgreementType?.let { IdentifierAdapter.toJson(writer, customScalarAdapters, it) }
        value.onElectricityAgreementType?.let { TariffWrapperAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
