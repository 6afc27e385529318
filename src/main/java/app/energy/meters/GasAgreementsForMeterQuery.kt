/*
 * Defines a GraphQL query for the Apollo runtime that fetches the active agreement of one gas
 * supply point, identified by meterId. It follows the same call path as the electricity agreements
 * query: query text, variable serialization through GasMeterSerializer, parsing into Data through
 * GasSupplyPointDataAdapter, and root-field selections. Only the root field, gasSupplyPoint, and
 * the helper types differ.
 */
package app.energy.meters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.agreement3.AgreementInfo
import app.graphql.adapter4.GasMeterSerializer
import app.graphql.adapter4.GasSupplyPointDataAdapter
import app.schema.QueryType
import graphql.selections2.GasSupplyPointSelections

data class GasAgreementsForMeterQuery(val meterId: String) :
    Query<GasAgreementsForMeterQuery.Data> {
  override fun document(): String = QueryDocument.document()

  override fun name(): String = "GetGasAgreementsForMeter"

  override fun id(): String =
      "ab167e8e1993c13cd3f20b0ba9903d83e076c75143373c213dc82ae095515e24"

  override fun adapter(): Adapter<Data> = GasSupplyPointDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GasMeterSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
      .selections(GasSupplyPointSelections.getSelections()).build()

  /**
   * This override prints the operation name as the prefix, GetGasAgreementsForMeterQuery, instead
   * of the data class default of GasAgreementsForMeterQuery.
   */
  override fun toString(): String = "GetGasAgreementsForMeterQuery(meterId=$meterId)"

  data class Data(
    val gasSupplyPoint: GasSupplyPoint?,
  ) : Query.Data

  data class GasSupplyPoint(
    val activeAgreement: ActiveAgreement?,
    val id: String?,
    val __typename: String,
  )

  /**
   * agreementInfo is non-null, so whenever activeAgreement is present, its fragment data is
   * expected alongside it.
   */
  data class ActiveAgreement(
    val __typename: String,
    val agreementInfo: AgreementInfo,
  )

  companion object QueryDocument {
    /**
     * The AgreementInfo fragment text is copied in the electricity query. A change to the
     * fragment's fields has to be made in both documents.
     */
    fun document(): String =
        "query GetGasAgreementsForMeter(\$meterId: ID!) { gasSupplyPoint(id: \$meterId) { activeAgreement { __typename ...AgreementInfo } id __typename } }  fragment AgreementInfo on Agreement { id validFrom validTo product { displayName } }"
  }
}
