/*
 * Builds a GraphQL query that looks up an electricity supply point by meterId and reads its active
 * agreement through the shared AgreementInfo fragment. The response nests as Data, then
 * ElectricitySupplyPoint, then ActiveAgreement, then AgreementInfo. ElectricityQueryDataAdapter
 * parses this tree, and ElectricityQuerySerializer writes the single meterId variable.
 */
package energy.octopus.prirelin.graphql.generated.oees

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementInfo
import unnamed.DataType
import unnamed.ElectricityQueryDataAdapter
import unnamed.ElectricityQuerySerializer
import unnamed.ElectricitySupplyPointField

data class GetElectricityAgreementsForMeterQuery(
    val meterId: String
) : Query<GetElectricityAgreementsForMeterQuery.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun id(): String = DOCUMENT_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes meterId as the query's only variable by passing this instance to
        // ElectricityQuerySerializer.
        ElectricityQuerySerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Callers face two nullable levels, the supply point and then activeAgreement; agreementInfo
     * is guaranteed only once an ActiveAgreement exists.
     */
    data class Data(
        val electricitySupplyPoint: ElectricitySupplyPoint?
    ) : Query.Data

    data class ElectricitySupplyPoint(
        val __typename: String,
        val activeAgreement: ActiveAgreement?,
        val id: String?
    )

    data class ActiveAgreement(
        val __typename: String,
        val agreementInfo: AgreementInfo
    )

    companion object DocumentHolder {
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", DataType.type())
            .selections(ElectricitySupplyPointField.root())
            .build()

        private val ADAPTER: Adapter<Data> = ElectricityQueryDataAdapter.obj()

        /**
         * The fragment definition follows the operation in the same string, so both are sent
         * together. The meterId variable is declared ID!, which makes it required.
         */
        const val OPERATION_DOCUMENT: String = "query GetElectricityAgreementsForMeter(\$meterId: ID!) { electricitySupplyPoint(id: \$meterId) { __typename activeAgreement { __typename ...AgreementInfo } id } }  fragment AgreementInfo on Agreement { __typename id validFrom validTo product { __typename code displayName } }"

        const val OPERATION_NAME: String = "GetElectricityAgreementsForMeter"

        const val DOCUMENT_ID: String = "e752da5985070a28a4dac5a759341b039da2f59c95f5db0cfa477aaaaae88701"
    }
}
