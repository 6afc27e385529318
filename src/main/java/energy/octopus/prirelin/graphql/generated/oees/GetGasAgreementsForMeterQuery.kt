/*
 * Builds the gas counterpart of the electricity agreement query: it looks up a gas supply point by
 * meterId and reads its active agreement through the same AgreementInfo fragment. The response
 * nests as Data, then GasSupplyPoint, then ActiveAgreement, then AgreementInfo.
 * GasQueryDataAdapter parses it, and GasQuerySerializer writes the meterId variable.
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
import unnamed.GasQueryDataAdapter
import unnamed.GasQuerySerializer
import unnamed.GasSupplyPointField

data class GetGasAgreementsForMeterQuery(
    val meterId: String
) : Query<GetGasAgreementsForMeterQuery.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun id(): String = DOCUMENT_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this instance to GasQuerySerializer, which writes meterId as the only variable.
        GasQuerySerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * A null gasSupplyPoint or a null activeAgreement each leaves no agreement to read, so callers
     * must check both.
     */
    data class Data(
        val gasSupplyPoint: GasSupplyPoint?
    ) : Query.Data

    data class GasSupplyPoint(
        val __typename: String,
        val activeAgreement: ActiveAgreement?,
        val id: String?
    )

    /**
     * This is nested inside the query class, so it does not clash with the electricity query's
     * ActiveAgreement in the same package.
     */
    data class ActiveAgreement(
        val __typename: String,
        val agreementInfo: AgreementInfo
    )

    companion object DocumentHolder {
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", DataType.type())
            .selections(GasSupplyPointField.root())
            .build()

        private val ADAPTER: Adapter<Data> = GasQueryDataAdapter.obj()

        /**
         * Apart from the root field name gasSupplyPoint and the operation name, this matches the
         * electricity document, including the AgreementInfo fragment text.
         */
        const val OPERATION_DOCUMENT: String = "query GetGasAgreementsForMeter(\$meterId: ID!) { gasSupplyPoint(id: \$meterId) { __typename activeAgreement { __typename ...AgreementInfo } id } }  fragment AgreementInfo on Agreement { __typename id validFrom validTo product { __typename code displayName } }"

        const val OPERATION_NAME: String = "GetGasAgreementsForMeter"

        const val DOCUMENT_ID: String = "07dc1541a7e3440adc871734f86f4138b80b6a20dad1236fa84610fa6c8c0aaf"
    }
}
