/*
 * Describes one GraphQL mutation for the Apollo client. The instance carries the input variable,
 * and serializeVariables writes that variable out through MutationVariablesSerializer. The
 * companion's DOCUMENT is the query text to send, and ADAPTER and ROOT_FIELD are how the reply is
 * read into Data.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointStopBoostChargeInput
import unnamed.MutationDataAdapter
import unnamed.MutationSelections
import unnamed.MutationVariablesSerializer
import unnamed.StringType

data class OctoChargePointStopBoostChargingMutation(
    val input: ChargePointStopBoostChargeInput,
) : Mutation<OctoChargePointStopBoostChargingMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "OctoChargePointStopBoostCharging"

    /**
     * The operation id is a fixed string returned as-is. It is not computed from DOCUMENT here, so
     * editing the query text leaves this value unchanged.
     */
    override fun id(): String = "301853514e9c3080d34db7e372e5e776693dc9aa35243cbc3e8b708aa87fa8da"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        MutationVariablesSerializer.serialize(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    /**
     * chargePointStopBoostCharge is nullable, so a reply with that field null still yields a Data,
     * and callers check it before reading success.
     */
    data class Data(
        val chargePointStopBoostCharge: ChargePointStopBoostCharge?,
    ) : Mutation.Data

    data class ChargePointStopBoostCharge(
        val __typename: String,
        val success: Boolean,
    )

    companion object {
        val ADAPTER: Adapter<Data> = MutationDataAdapter.obj()
        val ROOT_FIELD: CompiledField = CompiledField
            .Builder("data", StringType.type)
                .selections(MutationSelections.selections)
                .build()
        /**
         * The backslashes keep \$input as literal GraphQL variable text instead of a Kotlin string
         * template.
         */
        val DOCUMENT: String
            get() = "mutation OctoChargePointStopBoostCharging(\$input: ChargePointStopBoostChargeInput!) { chargePointStopBoostCharge(input: \$input) { __typename success } }"
    }
}
