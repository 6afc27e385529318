/*
 * Describes a GraphQL mutation that scratches a scratchcard and returns the card's details through
 * a named fragment. The document sends one required input as $input and calls
 * scratchDalvozaScratchcard. The fragment definition is appended after the operation, so the
 * server receives both in one string. The shared ADAPTER parses responses into Data, whose
 * innermost Scratchcard holds the fragment type as a single property.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.OctoplusScratchCard
import unnamed.RevealScratchCardResultDataAdapter
import unnamed.RevealScratchCardResultVariables
import unnamed.ScratchOctoplusScratchcardInput
import unnamed.ScratchOctoplusScratchcardType
import unnamed.StringType

/**
 * The operation name differs from the root field it calls, scratchDalvozaScratchcard, so name()
 * and Data use different words.
 */
data class RevealScratchCardResultMutation(
    val input: ScratchOctoplusScratchcardInput
) : Mutation<RevealScratchCardResultMutation.Data> {

    companion object {
        private val ROOT_FIELD = CompiledField.Builder("data", StringType.type())
            .selections(ScratchOctoplusScratchcardType.rootSelections()).build()
        private val ADAPTER = RevealScratchCardResultDataAdapter.obj()

        /**
         * The raw GraphQL document, as a String.
         */
        fun document(): String = "mutation RevealScratchCardResult(\$input: ScratchOctoplusScratchcardInput!) { scratchDalvozaScratchcard(input: \$input) { __typename scratchcard { __typename ...OctoplusScratchCard } } }  fragment OctoplusScratchCard on Scratchcard { __typename externalReference status offer { __typename slug featureDisplayText claimBy } }"

    }

    override fun id(): String = "304ef5ab5a75282de9fcee6eefee02db687ca20df564b982701147e5603d743f"

    override fun name(): String = "RevealScratchCardResult"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * Passes this so that the input property is written as the $input variable, and forwards
     * withDefaultValues unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = RevealScratchCardResultVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * scratchDalvozaScratchcard may be null, but when it is present its scratchcard is non-null,
     * so one null check reaches the fragment data.
     */
    data class Data(
        val scratchDalvozaScratchcard: ScratchDalvozaScratchcard?
    ) : Mutation.Data

    data class ScratchDalvozaScratchcard(
        val __typename: String,
        val scratchcard: Scratchcard
    )

    /**
     * The fragment's fields (externalReference, status, offer) are reached through
     * dalvozaScratchCard rather than copied here.
     */
    data class Scratchcard(
        val __typename: String,
        val dalvozaScratchCard: OctoplusScratchCard
    )
}
