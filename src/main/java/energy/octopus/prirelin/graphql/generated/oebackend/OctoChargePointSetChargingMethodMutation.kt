/*
 * Describes a GraphQL mutation that sets a charge point's charging method from one input object
 * and reads back the resulting chargingMethod. serializeVariables sends the whole input as the
 * single $input variable, getMutationText supplies the operation text, and ADAPTER turns the reply
 * into Data.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointSetChargingMethodAdapter
import unnamed.ChargePointSetChargingMethodInput
import unnamed.ChargingMethod
import unnamed.OctoChargePointSetChargingMethodDataAdapter
import unnamed.OctoChargePointSetChargingMethodVariablesSerializer
import unnamed.StringType

data class OctoChargePointSetChargingMethodMutation(val input: ChargePointSetChargingMethodInput) :
   com.apollographql.apollo.api.Mutation<OctoChargePointSetChargingMethodMutation.Data> {
    /**
     * This is a fixed operation identifier tied to the mutation text; the two have to change
     * together.
     */
    override fun id(): String = "cd4c1c255023b192dbc5dcfc40775e7b43ceb87431f3f50e4017f64d72a2318c"

    override fun name(): String = "OctoChargePointSetChargingMethod"

    override fun document(): String = getMutationText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The serializer writes the input object's fields, using customScalarAdapters for any
        // custom scalar types inside it.
        OctoChargePointSetChargingMethodVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    companion object {
        val ADAPTER: Adapter<Data> =
            OctoChargePointSetChargingMethodDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", StringType.compiledType())
                .selections(ChargePointSetChargingMethodAdapter.rootSelections())
                .build()

        fun getMutationText(): String {
            // $ is escaped so that Kotlin keeps it as a GraphQL variable marker rather than a
            // string template.
            return "mutation OctoChargePointSetChargingMethod(\$input: ChargePointSetChargingMethodInput!) { chargePointSetChargingMethod(input: \$input) { __typename chargingMethod } }"
        }
    }

    /**
     * The result object is nullable, so check it before reading chargingMethod, which is non-null
     * once the object exists.
     */
    data class Data(val chargePointSetChargingMethod: ChargePointSetChargingMethod?) : Mutation.Data

    data class ChargePointSetChargingMethod(
        val __typename: String,
        val chargingMethod: ChargingMethod
    )
}
