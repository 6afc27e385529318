/*
 * Describes a GraphQL mutation that starts a boost charge on a charge point from one input object
 * and reports whether it succeeded. serializeVariables writes the input as $input, getMutationText
 * supplies the text sent to the server, and ADAPTER parses the reply into Data with a nullable
 * result object.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointStartBoostChargeAdapter
import unnamed.ChargePointStartBoostChargeInput
import unnamed.OctoChargePointStartBoostChargingDataAdapter
import unnamed.OctoChargePointStartBoostChargingVariablesSerializer
import unnamed.StringType

data class OctoChargePointStartBoostChargingMutation(val input: ChargePointStartBoostChargeInput) :
   com.apollographql.apollo.api.Mutation<OctoChargePointStartBoostChargingMutation.Data> {
    /**
     * This is a fixed operation identifier that must stay matched to the mutation text returned by
     * document().
     */
    override fun id(): String = "54d389e272c0d89b301ace863eeb1a3029d975b50607513fcc03dfef24a3c988"

    override fun name(): String = "OctoChargePointStartBoostCharging"

    override fun document(): String = getMutationText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The single input object is written as the $input variable, and withDefaultValues and
        // customScalarAdapters are passed through unchanged.
        OctoChargePointStartBoostChargingVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    companion object {
        val ADAPTER: Adapter<Data> =
            OctoChargePointStartBoostChargingDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", StringType.compiledType())
                .selections(ChargePointStartBoostChargeAdapter.rootSelections())
                .build()

        fun getMutationText(): String {
            // The text requests only success and __typename, so any new result field must be added
            // here and in the adapter.
            return "mutation OctoChargePointStartBoostCharging(\$input: ChargePointStartBoostChargeInput!) { chargePointStartBoostCharge(input: \$input) { __typename success } }"
        }
    }

    /**
     * A null result object is a separate case from success being false. Callers need to check the
     * object first.
     */
    data class Data(val chargePointStartBoostCharge: ChargePointStartBoostCharge?) : Mutation.Data

    data class ChargePointStartBoostCharge(val __typename: String, val success: Boolean)
}
