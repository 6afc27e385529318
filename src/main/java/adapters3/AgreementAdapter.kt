/*
 * Maps one agreement node of the agreements-for-meter query, where the node's GraphQL type decides
 * which type-specific parts are present. fromJson first reads the shared fields and __typename in
 * one pass. Then, for the electricity type and for the gas type, if the type's condition matches
 * that __typename, it rewinds the reader and hands the whole object to the matching type adapter.
 * toJson writes the shared fields and then lets each present type part add its own fields to the
 * same JSON object.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package adapters3

import app.agreements.GetAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object AgreementAdapter : Adapter<GetAgreementsForMeterQuery.Node> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "__typename",
        "id",
        "validFrom",
        "validTo",
        "product"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAgreementsForMeterQuery.Node {
        var typename: String? = null
        var id: Int? = null
        // validFrom and validTo hold kotlin.time.Instant values, which the file-level
        // ExperimentalTime opt-in allows. Both are read and written through the same
        // nullable-wrapped adapter.
        var validFrom: kotlin.time.Instant? = null
        var validTo: kotlin.time.Instant? = null
        var product: GetAgreementsForMeterQuery.Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> validFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
                3 -> validTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
                4 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The type checks below need __typename, so if the key never appeared, reading stops here
        // with an IllegalStateException carrying this message.
        check(typename != null) {
            "__typename was not found"
        }
        // The fragment adapters read the same object again from its start
        var onElectricitySpecificAgreementType: GetAgreementsForMeterQuery.OnElectricitySpecificAgreementType? = null
        // evaluate decides from typename, the false variables and the deferred fragment
        // identifiers whether this type applies. For typename "GasSpecificAgreementType" this
        // branch is skipped and only the gas branch below runs.
        if (possibleTypes("ElectricitySpecificAgreementType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Both branches rewind because each read, the first loop included, leaves the reader
            // at the end of the object. Without the rewind, the type adapter's selectName loop
            // would find no fields left.
            reader.rewind()
            onElectricitySpecificAgreementType = ElectricityAgreementTypeAdapter.fromJson(reader, customScalarAdapters)
        }
        var onGasSpecificAgreementType: GetAgreementsForMeterQuery.OnGasSpecificAgreementType? = null
        if (possibleTypes("GasSpecificAgreementType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onGasSpecificAgreementType = GasAgreementTypeAdapter.fromJson(reader, customScalarAdapters)
        }
        // A node whose typename matches neither type carries null for both type parts. The
        // positional arguments must follow the constructor's parameter order.
        return GetAgreementsForMeterQuery.Node(typename, id, validFrom, validTo, product, onElectricitySpecificAgreementType, onGasSpecificAgreementType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAgreementsForMeterQuery.Node
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("validFrom")
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("product")
        ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        // The type parts are written without a name of their own, so their fields land in this
        // same JSON object beside the shared ones. A null part writes nothing.
        value.onElectricitySpecificAgreementType?.also {
            ElectricityAgreementTypeAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onGasSpecificAgreementType?.also {
            GasAgreementTypeAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
