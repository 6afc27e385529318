/*
 * Describes one GraphQL mutation that onboards a charge point with a single required input and
 * reads back that charge point's deviceUUID. Apollo builds the request from document(), id() and
 * name(), and writes input as the $input variable through serializeVariables(). It then parses the
 * reply through adapter() into Data. ROOT_FIELD and ADAPTER live in the companion, so every
 * instance returns the same two objects.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.OnboardChargePointDataAdapter
import unnamed.OnboardChargePointInput
import unnamed.OnboardChargePointType
import unnamed.OnboardChargePointVariables
import unnamed.StringType

data class OnboardChargePointMutation(
    val input: OnboardChargePointInput
) : Mutation<OnboardChargePointMutation.Data> {

    companion object {
        /**
         * Built once when the companion loads: a field named data that carries rootSelections() as
         * its child selections, which Apollo reads through rootField() to know what the response
         * holds.
         */
        private val ROOT_FIELD = CompiledField.Builder("data", StringType.type())
            .selections(OnboardChargePointType.rootSelections()).build()
        private val ADAPTER = OnboardChargePointDataAdapter.obj()

        /**
         * The raw GraphQL document, as a String.
         */
        fun document(): String = "mutation OnboardChargePoint(\$input: OnboardChargePointInput!) { onboardChargePoint(input: \$input) { __typename chargePoint { __typename deviceUUID } } }"

    }

    /**
     * Returned unchanged on each call and never computed from document() at runtime.
     */
    override fun id(): String = "dd80606b7d111cd1d3d3df728adb1cc9f76cd9e4ae0019c4b6b684b3348e3d8c"

    override fun name(): String = "OnboardChargePoint"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = OnboardChargePointVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * onboardChargePoint and its chargePoint may each be null, so reaching deviceUUID takes two
     * null checks, while deviceUUID itself is non-null once chargePoint is present.
     */
    data class Data(
        val onboardChargePoint: OnboardChargePoint?
    ) : Mutation.Data

    data class OnboardChargePoint(
        val __typename: String,
        val chargePoint: ChargePoint?
    )

    data class ChargePoint(
        val __typename: String,
        val deviceUUID: String
    )
}
