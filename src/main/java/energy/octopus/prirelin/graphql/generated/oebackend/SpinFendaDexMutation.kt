/*
 * Describes a GraphQL mutation that spins FendaDex with one required input and reads back a spin
 * reference and the prize. Apollo builds the request from document(), name() and
 * serializeVariables(), and parses the reply through the shared ADAPTER into Data. The prize is
 * selected through a fragment on FendaDexPrize, and its fields sit in a separate type held by
 * Prize instead of being copied into this class.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.SpinWheelOfFortuneDataAdapter
import unnamed.SpinWheelOfFortuneType
import unnamed.SpinWheelOfFortuneVariables
import unnamed.StringType
import unnamed.WheelOfFortunePrizeSegment
import unnamed.WheelOfFortuneSpinInput

data class SpinFendaDexMutation(
    val input: WheelOfFortuneSpinInput
) : Mutation<SpinFendaDexMutation.Data> {

    companion object {
        private val ROOT_FIELD = CompiledField.Builder("data", StringType.type())
            .selections(SpinWheelOfFortuneType.rootSelections()).build()
        private val ADAPTER = SpinWheelOfFortuneDataAdapter.obj()

        /**
         * The raw GraphQL document, as a String.
         */
        fun document(): String = "mutation SpinFendaDex(\$input: WheelOfFortuneSpinInput!) { spinFendaDex(input: \$input) { __typename spinReference prize { __typename ...WheelOfFortunePrizeSegment } } }  fragment WheelOfFortunePrizeSegment on FendaDexPrize { __typename value display }"

    }

    override fun id(): String = "f427326751e2e59d59689b8c9f9c1e1ead5537d5a1cca936335b2e00b2f70af4"

    override fun name(): String = "SpinFendaDex"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = SpinWheelOfFortuneVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val spinFendaDex: SpinFendaDex?
    ) : Mutation.Data

    /**
     * spinReference and prize are each nullable even when spinFendaDex is present, so callers must
     * handle a result that has either one, both or neither.
     */
    data class SpinFendaDex(
        val __typename: String,
        val spinReference: String?,
        val prize: Prize?
    )

    /**
     * value and display come from the fragment and are read through fendaDexPrizeSegment,
     * not as properties here.
     */
    data class Prize(
        val __typename: String,
        val fendaDexPrizeSegment: WheelOfFortunePrizeSegment
    )
}
