/*
 * Defines a GraphQL query that takes one property id and asks whether a SMETS2 installation is
 * allowed there, along with the electricity meter types and gas meter mechanisms on its meter
 * points. id(), name() and document() return the companion constants. serializeVariables passes
 * propertyId to PropertyIdVariablesAdapter3, and adapter() parses the response into the nested
 * data classes, which follow the document's selection from Data to Property to meter points to
 * meters. Most fields are nullable and lists may hold null entries; the FilterNotNull helpers drop
 * those entries.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.PropertiesElectricityMeterMeterType
import app.energy.control.PropertiesGasMeterMechanism
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter5
import app.graphql.adapters2.PropertyIdVariablesAdapter3
import app.graphql4.PropertyMeterPointsSelection

/**
 * propertyId is the only variable and fills $propertyId; as a data class, two queries with the
 * same id are equal.
 */
data class GetSmartMeterInstallationEligibilityForPropertyQuery(
    val propertyId: String,
) : Query<GetSmartMeterInstallationEligibilityForPropertyQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String = "fd299db49b77628221aa8e4c81726b131c83a24a561ab8c52d9cc37528b4ca18"

        /**
         * The \$ escapes keep $propertyId as literal GraphQL variable text rather than a Kotlin
         * string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetSmartMeterInstallationEligibilityForProperty(\$propertyId: ID!) { property(id: \$propertyId) { isSmets2InstallationAllowed electricityMeterPoints { meters { meterType id __typename } id __typename } gasMeterPoints { meters { mechanism id __typename } id __typename } id __typename } }"

        public const val OPERATION_NAME: String = "GetSmartMeterInstallationEligibilityForProperty"
    }

    // Operation id
    override fun id(): String = OPERATION_ID

    // Operation name
    override fun name(): String = Companion.OPERATION_NAME

    // Query document
    override fun document(): String = Companion.OPERATION_DOCUMENT

    // Writes the variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query object, the only holder of propertyId, and forwards withDefaultValues
        // unchanged.
        PropertyIdVariablesAdapter3.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = PropertyAdapter5.obj()

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.type)
        .selections(PropertyMeterPointsSelection.root)
        .build()

    /**
     * A null property means the response carried no property object, so callers must check it
     * before reading eligibility or meters.
     */
    data class Data(
        val property: Property?,
    ) : Query.Data

    /**
     * isSmets2InstallationAllowed has three states: true, false, or null when no value came back.
     */
    data class Property(
        val isSmets2InstallationAllowed: Boolean?,
        val electricityMeterPoints: List<ElectricityMeterPoint?>?,
        val gasMeterPoints: List<GasMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Keeps the list's null/absent distinction: [a, null, b] gives [a, b], and a null list
         * stays null rather than becoming empty.
         */
        fun electricityMeterPointsFilterNotNull(): List<ElectricityMeterPoint>? = electricityMeterPoints?.filterNotNull()

        fun gasMeterPointsFilterNotNull(): List<GasMeterPoint>? = gasMeterPoints?.filterNotNull()
    }

    data class ElectricityMeterPoint(
        val meters: List<Meter?>?,
        val id: String,
        val __typename: String,
    ) {
        /**
         * Gives [m1, m2] for [m1, null, m2], and null for a missing list.
         */
        fun metersFilterNotNull(): List<Meter>? = meters?.filterNotNull()
    }

    /**
     * Only meterType may be null; id and __typename are always present.
     */
    data class Meter(
        val meterType: PropertiesElectricityMeterMeterType?,
        val id: String,
        val __typename: String,
    )

    data class GasMeterPoint(
        val meters: List<Meter1?>?,
        val id: String,
        val __typename: String,
    ) {
        fun metersFilterNotNull(): List<Meter1>? = meters?.filterNotNull()
    }

    /**
     * This is the gas meter shape, carrying mechanism where the electricity Meter carries
     * meterType.
     */
    data class Meter1(
        val mechanism: PropertiesGasMeterMechanism?,
        val id: String,
        val __typename: String,
    )
}
