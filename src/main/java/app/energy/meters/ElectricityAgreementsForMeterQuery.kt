/*
 * Defines a GraphQL query for the Apollo runtime that fetches the active agreement of one
 * electricity supply point, identified by meterId. The runtime takes the query text from
 * document(), writes meterId through serializeVariables, parses the JSON reply into Data with
 * adapter(), and reads the field selections from rootField(). Data nests ElectricitySupplyPoint,
 * which nests ActiveAgreement, whose agreement fields come from the shared AgreementInfo type.
 */
package app.energy.meters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.agreement3.AgreementInfo
import app.graphql.adapter4.ElectricityMeterSerializer
import app.graphql.adapter4.ElectricitySupplyPointDataAdapter
import app.schema.QueryType
import graphql.selections2.ElectricitySupplyPointSelections

data class ElectricityAgreementsForMeterQuery(val meterId: String) :
    Query<ElectricityAgreementsForMeterQuery.Data> {
  override fun document(): String = QueryDocument.document()

  override fun name(): String = "GetElectricityAgreementsForMeter"

  override fun id(): String =
      "308e42564955c83e644167511d56c5c6e5dbb7e28f401a56003a3edb1e2f74fa"

  /**
   * ElectricitySupplyPointDataAdapter does the parsing, so its output must keep the shape of Data
   * and the nested classes below.
   */
  override fun adapter(): Adapter<Data> = ElectricitySupplyPointDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ElectricityMeterSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
      .selections(ElectricitySupplyPointSelections.getSelections()).build()

  override fun toString(): String = "GetElectricityAgreementsForMeterQuery(meterId=$meterId)"

  /**
   * The supply point and its activeAgreement are both nullable, so callers must check each one
   * before reading agreementInfo.
   */
  data class Data(
    val electricitySupplyPoint: ElectricitySupplyPoint?,
  ) : Query.Data

  data class ElectricitySupplyPoint(
    val activeAgreement: ActiveAgreement?,
    val id: String?,
    val __typename: String,
  )

  data class ActiveAgreement(
    val __typename: String,
    val agreementInfo: AgreementInfo,
  )

  companion object QueryDocument {
    /**
     * meterId is declared as a non-null ID, which matches the non-null Kotlin property, and the
     * selected fields must stay in step with the data classes.
     */
    fun document(): String =
        "query GetElectricityAgreementsForMeter(\$meterId: ID!) { electricitySupplyPoint(id: \$meterId) { activeAgreement { __typename ...AgreementInfo } id __typename } }  fragment AgreementInfo on Agreement { id validFrom validTo product { displayName } }"
  }
}
