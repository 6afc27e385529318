/*
 * Describes the GraphQL mutation that updates a device's boost charge, for the Apollo runtime to
 * send and parse. The whole request goes in the single UpdateBoostChargeInput variable, written in
 * serializeVariables. The result comes back through the adapter as Data, holding the device's id,
 * provider and device type.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.UpdateBoostChargeSelections
import app.energy2.KrakenFlexDeviceType
import app.energy2.MutationSchema
import app.energy2.ProviderChoice
import app.energy2.UpdateBoostChargeInput
import app.graphql.adapter5.InputVariablesAdapter2
import app.graphql.adapter5.UpdateBoostChargeDataAdapter

data class FlexUpdateBoostChargeMutation(
    val input: UpdateBoostChargeInput,
) : Mutation<FlexUpdateBoostChargeMutation.Data> {
    companion object FlexUpdateBoostChargeDocument {
        fun document(): String =
            "mutation FlexUpdateBoostCharge(\$input: UpdateBoostChargeInput!) { updateBoostCharge(input: \$input) { id provider deviceType } }"
    }

    override fun adapter(): Adapter<Data> = UpdateBoostChargeDataAdapter.obj()

    override fun id(): String = "e8a71ca3159ffebf06aac2c8edbc4100e971b111b05843e6e36aa55046bb8e48"

    override fun document(): String = FlexUpdateBoostChargeDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // withDefaultValues is passed through, so the variables writer decides whether input
        // fields left at their defaults are written.
        InputVariablesAdapter2.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationSchema.type)
            .selections(UpdateBoostChargeSelections.root)
            .build()
    }

    override fun name(): String = "FlexUpdateBoostCharge"



    /**
     * All three fields are non-null, so any returned device has its id, provider and device type.
     */
    data class UpdateBoostCharge(
        val id: String,
        val provider: ProviderChoice,
        val deviceType: KrakenFlexDeviceType,
    ) {

    }

    /**
     * Only this wrapper is nullable, so a null updateBoostCharge is the one way the result can
     * come back empty.
     */
    data class Data(
        val updateBoostCharge: UpdateBoostCharge?,
    ) : Mutation.Data
}
