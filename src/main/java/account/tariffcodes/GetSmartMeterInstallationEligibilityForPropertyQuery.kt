package account.tariffcodes

import M4.d
import app.energy.control.PropertiesElectricityMeterMeterType
import app.energy.control.PropertiesGasMeterMechanism
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter5
import app.graphql.adapters2.PropertyIdVariablesAdapter3
import app.graphql4.PropertyMeterPointsSelection

data class GetSmartMeterInstallationEligibilityForPropertyQuery(
    val propertyId: String,
) : M4.Z_2<GetSmartMeterInstallationEligibilityForPropertyQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String = "fd299db49b77628221aa8e4c81726b131c83a24a561ab8c52d9cc37528b4ca18"

        val OPERATION_DOCUMENT: String
            get() = "query GetSmartMeterInstallationEligibilityForProperty(\$propertyId: ID!) { property(id: \$propertyId) { isSmets2InstallationAllowed electricityMeterPoints { meters { meterType id __typename } id __typename } gasMeterPoints { meters { mechanism id __typename } id __typename } id __typename } }"

        public const val OPERATION_NAME: String = "GetSmartMeterInstallationEligibilityForProperty"
    }

    // Operation id
    override fun b(): String = OPERATION_ID

    // Operation name
    override fun f(): String = Companion.OPERATION_NAME

    // Query document
    override fun c(): String = Companion.OPERATION_DOCUMENT

    // Writes the variables as JSON
    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        PropertyIdVariablesAdapter3.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Response adapter
    override fun a(): M4.a_2<Data> = PropertyAdapter5.d()

    // Root field of the response
    override fun e(): M4.t = M4.t.a_2("data", QueryFields.type)
        .e(PropertyMeterPointsSelection.root)
        .c()

    data class Data(
        val property: Property?,
    ) : M4.Z_2.a_2

    data class Property(
        val isSmets2InstallationAllowed: Boolean?,
        val electricityMeterPoints: List<ElectricityMeterPoint?>?,
        val gasMeterPoints: List<GasMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        fun electricityMeterPointsFilterNotNull(): List<ElectricityMeterPoint>? = electricityMeterPoints?.filterNotNull()

        fun gasMeterPointsFilterNotNull(): List<GasMeterPoint>? = gasMeterPoints?.filterNotNull()
    }

    data class ElectricityMeterPoint(
        val meters: List<Meter?>?,
        val id: String,
        val __typename: String,
    ) {
        fun metersFilterNotNull(): List<Meter>? = meters?.filterNotNull()
    }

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

    data class Meter1(
        val mechanism: PropertiesGasMeterMechanism?,
        val id: String,
        val __typename: String,
    )
}
