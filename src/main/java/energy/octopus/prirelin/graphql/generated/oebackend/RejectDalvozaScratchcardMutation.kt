/*
 * Describes a GraphQL mutation that rejects a scratchcard by sending one required input and
 * reading back that card's externalReference. Requests go out through document(), name() and
 * serializeVariables(), which writes input as the $input variable. Replies come back through the
 * shared ADAPTER into Data. The operation name and root field use RejectDalvozaScratchcard, while
 * the input, type, adapter and variables classes carry a different name, so searching by one name
 * finds only part of the flow.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.RejectOctoplusScratchcardDataAdapter
import unnamed.RejectOctoplusScratchcardInput
import unnamed.RejectOctoplusScratchcardType
import unnamed.RejectOctoplusScratchcardVariables
import unnamed.StringType

data class RejectDalvozaScratchcardMutation(
    val input: RejectOctoplusScratchcardInput
) : Mutation<RejectDalvozaScratchcardMutation.Data> {

    companion object {
        private val ROOT_FIELD = CompiledField.Builder("data", StringType.type())
            .selections(RejectOctoplusScratchcardType.rootSelections()).build()
        /**
         * obj() wraps the data adapter as an object adapter, and keeping it in the companion means
         * it is built once and handed out by every adapter() call.
         */
        private val ADAPTER = RejectOctoplusScratchcardDataAdapter.obj()

        /**
         * The raw GraphQL document, as a String.
         */
        fun document(): String = "mutation RejectDalvozaScratchcard(\$input: RejectOctoplusScratchcardInput!) { rejectDalvozaScratchcard(input: \$input) { __typename scratchcard { __typename externalReference } } }"

    }

    override fun id(): String = "eb3a90fc8643dd33ca35bbe5d2722e07583468c63d2552700a919dcb2bfe5a84"

    override fun name(): String = "RejectDalvozaScratchcard"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = RejectOctoplusScratchcardVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * rejectDalvozaScratchcard is nullable, but once present its scratchcard is not, unlike
     * chargePoint in OnboardChargePointMutation.
     */
    data class Data(
        val rejectDalvozaScratchcard: RejectDalvozaScratchcard?
    ) : Mutation.Data

    data class RejectDalvozaScratchcard(
        val __typename: String,
        val scratchcard: Scratchcard
    )

    data class Scratchcard(
        val __typename: String,
        val externalReference: String
    )
}
