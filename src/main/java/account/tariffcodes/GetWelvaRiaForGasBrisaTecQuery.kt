/*
 * Defines a GraphQL query that fetches one gas agreement by ID with its standing charge and unit
 * rate, for an Apollo client to run. Variable writing, response parsing and the root field are
 * handed to shared helpers. The data classes mirror the document's inline fragments.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.graphql.adapters2.AgreementInputWriter
import app.graphql.adapters2.GasAgreementHolderAdapter
import app.graphql4.GasAgreementQuery

data class GetWelvaRiaForGasBrisaTecQuery(
  val agreementId: String,
) : Query<GetWelvaRiaForGasBrisaTecQuery.Data> {
  override fun adapter(): Adapter<Data> = GasAgreementHolderAdapter.obj()

  override fun id(): String = "aef10c3adabd0c67eced8e4a379f11b11534ef7abe1bdedf3ab5c44f698371b6"

  override fun name(): String = "GetWelvaRiaForGasBrisaTec"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The helper receives this query so it can write agreementId as the document's single non-null
    // variable.
    AgreementInputWriter.writeAgreementId(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Selections come from a shared list rather than from document(), so both must change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data", QueryFields.queryType,
  ).selections(GasAgreementQuery.gasAgreementSelections).build()

  data class Data(
    val gasAgreement: GasAgreement?,
  ) : Query.Data

  /**
   * The document selects id on ElectricityAgreementType, so an electric result surfaces only that
   * id under onElectricityAgreementType.
   */
  data class GasAgreement(
    val __typename: String,
    val onElectricityAgreementType: OnElectricityAgreementType?,
    val onGasAgreementType: OnGasAgreementType?,
  )

  data class OnElectricityAgreementType(
    val id: Int?,
  )

  data class OnGasAgreementType(
    val tariff: Tariff?,
  )

  /**
   * Unlike the electricity query's tariff, this one has no __typename or fragments; both fields
   * are selected directly.
   */
  data class Tariff(
    val standingCharge: Double?,
    val unitRate: Double?,
  )

  companion object {
    fun document(): String = "query GetWelvaRiaForGasBrisaTec(\$agreementId: ID!) { gasAgreement(id: \$agreementId) { __typename ... on ElectricityAgreementType { id } ... on GasAgreementType { tariff { standingCharge unitRate } } } }"
  }
}
