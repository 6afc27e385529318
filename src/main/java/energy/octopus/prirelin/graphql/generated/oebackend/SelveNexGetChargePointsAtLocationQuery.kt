/*
 * Describes one GraphQL query that fetches the charge points at an account's location, optionally
 * narrowed by property, and tells the Apollo runtime how to send it and read the reply. A caller
 * builds an instance holding the variables and hands it to the client. The runtime then reads
 * name, id and document, and writes the variables through serializeVariables. It parses the
 * response with the shared adapter into Data, ChargePointsAtLocation and ChargePoint. The adapter
 * and root field live in the companion, so every instance reuses them.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargePointsQueryArguments
import unnamed.ChargePointsQueryDataAdapter
import unnamed.ChargePointsQueryVariablesSerializer
import unnamed.ControllerListAdapter
import unnamed.OeChargePoint

data class SelveNexGetChargePointsAtLocationQuery(
    val accountNumber: String,
    val propertyId: String?,
) : Query<SelveNexGetChargePointsAtLocationQuery.Data> {
    /**
     * Built once when the class loads and shared by all instances, since neither value reads any
     * instance property.
     */
    companion object {
        private val dataAdapter = ChargePointsQueryDataAdapter.obj()

        private val dataRootField = CompiledField.Builder("data", ControllerListAdapter.type)
            .selections(ChargePointsQueryArguments.root)
            .build()

        /**
         * The backslashes keep \$accountNumber and \$propertyId as literal GraphQL variables
         * rather than Kotlin string templates. propertyId is declared without !, so null is
         * allowed, matching the String? property.
         */
        fun documentText(): String =
            "query SelveNexGetChargePointsAtLocation(\$accountNumber: String!, \$propertyId: String) { chargePointsAtLocation(accountNumber: \$accountNumber, propertyId: \$propertyId) { __typename chargePoints { __typename ...oeChargePoint } } }  fragment oeChargePoint on OnboardedChargePoint { __typename deviceUUID model controlMode chargingMethod operationalState boostEndTime firmwareVersion onboarding { __typename accountNumber propertyId externalDeviceId } configuration { __typename isAwayMode isRandomDelayEnabled isConnected LEDBrightnessPercentage isChargeCableAutoLockAvailable isChargeCableAutoLockEnabled isEcoModeEnabled } }"
    }

    override fun id(): String =
        "c2f56119cbb474a6f4a5b16e559482f6d8dfac5afeebc503cf66ae427468bae9"

    override fun name(): String = "SelveNexGetChargePointsAtLocation"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = dataAdapter

    override fun rootField(): CompiledField = dataRootField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ChargePointsQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val chargePointsAtLocation: ChargePointsAtLocation,
    ) : Query.Data

    data class ChargePointsAtLocation(
        val __typename: String,
        val chargePoints: List<ChargePoint>,
    )

    data class ChargePoint(
        val __typename: String,
        val oeChargePoint: OeChargePoint,
    )
}
