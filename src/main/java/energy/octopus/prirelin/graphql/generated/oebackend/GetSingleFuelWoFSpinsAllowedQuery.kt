/*
 * Describes a GraphQL query that asks how many spins an account is allowed for a single fuel type.
 * The two constructor values become the required $accountNumber and $fuelType variables through
 * serializeVariables. ADAPTER parses the reply into Data, where both the wrapping object and the
 * count inside it are optional.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.FuelType
import unnamed.GetSingleFuelWoFSpinsAllowedDataAdapter
import unnamed.GetSingleFuelWoFSpinsAllowedVariablesSerializer
import unnamed.WheelOfFortuneSpinsAllowedAdapter

data class GetSingleFuelWoFSpinsAllowedQuery(
    val accountNumber: String,
    val fuelType: FuelType
) : Query<GetSingleFuelWoFSpinsAllowedQuery.Data> {
    /**
     * This is a fixed operation identifier that Apollo can use instead of the query text, so it
     * must match the text below.
     */
    override fun id(): String = "4d687d5052389a983873703195341e950774e738fbb3a35f0b93c1bd1910705d"

    override fun name(): String = "GetSingleFuelWoFSpinsAllowed"

    override fun document(): String = getQueryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Both constructor values are passed on through this query object, and withDefaultValues
        // is forwarded unchanged.
        GetSingleFuelWoFSpinsAllowedVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    companion object {
        val ADAPTER: Adapter<Data> =
            GetSingleFuelWoFSpinsAllowedDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ControllerListAdapter.compiledType())
                .selections(WheelOfFortuneSpinsAllowedAdapter.rootSelections())
                .build()

        fun getQueryText(): String {
            // The text selects only spinsAllowed and __typename. A property added to
            // FendaDexSpinsAllowed stays unfilled unless this text and the data adapter also
            // request it.
            return "query GetSingleFuelWoFSpinsAllowed(\$accountNumber: String!, \$fuelType: FuelType!) { fendaDexSpinsAllowed(accountNumber: \$accountNumber, fuelType: \$fuelType) { __typename spinsAllowed } }"
        }
    }

    /**
     * This is null when the server returns no object for fendaDexSpinsAllowed. spinsAllowed
     * inside it may be null as well, so callers check both levels.
     */
    data class Data(val fendaDexSpinsAllowed: FendaDexSpinsAllowed?) : Query.Data

    /**
     * __typename is non-null because the query always selects it.
     */
    data class FendaDexSpinsAllowed(
        val __typename: String,
        val spinsAllowed: Int?
    )
}
