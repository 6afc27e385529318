/*
 * Converts the gasAgreement union of GetWelvaRiaForGasBrisaTecQuery between JSON and GasAgreement.
 * Reading takes two passes. The first pass picks out only __typename. Then, for each inline
 * fragment whose type condition matches that typename, the reader is rewound and the fragment
 * adapter reads the same object again. Writing emits __typename and then lets each present
 * fragment add its own fields.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery.GasAgreement
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery.OnElectricityAgreementType
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType
import app.graphql.runtime.GraphQlApi.TypeConditions

object AgreementUnionAdapter2 : Adapter<GasAgreement> {
    /**
     * Only __typename is looked up in the first pass; the fragment adapters read every other key
     * after a rewind.
     */
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasAgreement {
        var onElectricityAgreementType: OnElectricityAgreementType? = null
        var onGasAgreementType: OnGasAgreementType? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A union cannot be resolved without its typename, so a missing one throws
        // IllegalStateException with this message.
        check(typename != null) { "__typename was not found" }
        if (TypeConditions.matches(
                TypeConditions.typeConditionsOf("ElectricityAgreementType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // Fragment fields are read again from the start of the object
            reader.rewind()
            onElectricityAgreementType = IdAdapter.fromJson(reader, customScalarAdapters)
        }
        // This check is independent of the electricity one, so each fragment stays null unless its
        // own condition matches the typename.
        if (TypeConditions.matches(
                TypeConditions.typeConditionsOf("GasAgreementType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // The first pass, and possibly the electricity fragment, have already moved the reader
            // past the fields, so it must start over.
            reader.rewind()
            onGasAgreementType = TariffAdapter4.fromJson(reader, customScalarAdapters)
        }

        return GasAgreement(typename, onElectricityAgreementType, onGasAgreementType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasAgreement) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment adapters, so their fields go into the same object
        // as __typename. A null fragment adds nothing.
        if (value.onElectricityAgreementType != null) {
            IdAdapter.toJson(writer, customScalarAdapters, value.onElectricityAgreementType)
        }
        if (value.onGasAgreementType != null) {
            TariffAdapter4.toJson(writer, customScalarAdapters, value.onGasAgreementType)
        }
    }
}
