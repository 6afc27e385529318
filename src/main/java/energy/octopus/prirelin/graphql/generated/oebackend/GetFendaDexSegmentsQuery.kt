/*
 * Describes a GraphQL query that fetches the prize segments for one account and hands the Apollo
 * runtime everything it needs to run it. The runtime writes accountNumber through
 * serializeVariables, sends the text from getQueryText (or the fixed id), and parses the reply
 * with ADAPTER into Data. Each returned item becomes one FendaDexSegment that carries its fragment
 * data.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.GetWheelOfFortuneSegmentsDataAdapter
import unnamed.GetWheelOfFortuneSegmentsVariablesSerializer
import unnamed.WheelOfFortunePrizeSegment
import unnamed.WheelOfFortuneSegmentsFieldAdapter

data class GetFendaDexSegmentsQuery(val accountNumber: String) : Query<GetFendaDexSegmentsQuery.Data> {
    /**
     * This is a fixed operation identifier that Apollo can send in place of the full text, so it
     * has to stay in step with the string returned by document().
     */
    override fun id(): String = "2d2905586cc4530bfced651745497218bc230bb111807abef32850df783af2f8"

    override fun name(): String = "GetFendaDexSegments"

    override fun document(): String = getQueryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        GetWheelOfFortuneSegmentsVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    companion object {
        val ADAPTER: Adapter<Data> =
            GetWheelOfFortuneSegmentsDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ControllerListAdapter.compiledType())
                .selections(WheelOfFortuneSegmentsFieldAdapter.rootSelections())
                .build()

        fun getQueryText(): String {
            // The backslash before each $ stops Kotlin from reading $accountNumber as a string
            // template, so the literal GraphQL variable is sent. The fields are spread through the
            // fragment, which is why value and display arrive nested.
            return "query GetFendaDexSegments(\$accountNumber: String!) { fendaDexSegments(accountNumber: \$accountNumber) { __typename ...WheelOfFortunePrizeSegment } }  fragment WheelOfFortunePrizeSegment on FendaDexPrize { __typename value display }"
        }
    }

    /**
     * The list is nullable, so a missing list and an empty list are separate cases for callers.
     */
    data class Data(val fendaDexSegments: List<FendaDexSegment>?) : Query.Data

    /**
     * The fragment's fields, value and display, sit under fendaDexPrizeSegment rather than
     * as direct properties of this class.
     */
    data class FendaDexSegment(
        val __typename: String,
        val fendaDexPrizeSegment: WheelOfFortunePrizeSegment
    )
}
