package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.d
import kotlin.time.Instant
import Q4.g_2
import app.api.adapters.MeterPointVariablesAdapter
import app.api.adapters.PropertyWrapperAdapter
import schema.Query
import app.query.PropertyDetailsQuery

/**
 * Field order and nullability in these classes follow the selection set in the document, so
 * editing either means editing the other.
 */
data class GetElectricityAgreementForMeterQuery(
  val propertyId: String,
  val meterPointId: String,
) : Z_2<GetElectricityAgreementForMeterQuery.Data> {
  // Adapter that reads the response data.
  override fun a(): M4.a_2<Data> = PropertyWrapperAdapter.d()


  // Operation id.
  override fun b(): String = "83d409c455e652c78bf9985f22efbe0b264bf70c4a17f3be50e14c6c8c9fcf1c"

  // GraphQL document of the operation.
  override fun c(): String = QueryDocument.document()

  // Writes the operation variables.
  override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // Both variables are declared ID! in the document, so neither propertyId nor meterPointId may
    // be left out.
    MeterPointVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  }

  // Root field of the response.
  override fun e(): M4.t = M4.t.a_2("data", Query.query).e(PropertyDetailsQuery.selections).c()

  // Operation name.
  override fun f(): String = "GetElectricityAgreementForMeter"

  data class Data(
    val property: Property?,
  ) : Z_2.a_2

  data class Property(
    val meterPoints: List<MeterPoint>?,
    val id: String?,
    val __typename: String,
  )

  data class MeterPoint(
    val agreements: List<Agreement>?,
    val id: String,
    val __typename: String,
  )

  /**
   * validFrom is always present, while validTo and product can be null.
   */
  data class Agreement(
    val isExportingGenerationReadings: Boolean?,
    val validFrom: Instant,
    val validTo: Instant?,
    val product: Product?,
    val id: String,
    val __typename: String,
  )

  data class Product( val displayName: String,
    val fullName: String,
    val isWholesale: Boolean?,
    val id: String,
    val __typename: String,
  )

  companion object QueryDocument {
    /**
     * The backslashes keep Kotlin from interpolating the variable names. The query asks for
     * agreements with includeFutureActiveAgreements set to false.
     */
    fun document(): String = "query GetElectricityAgreementForMeter(\$propertyId: ID!, \$meterPointId: ID!) { property(id: \$propertyId) { meterPoints(meterPointId: \$meterPointId) { agreements(includeFutureActiveAgreements: false) { isExportingGenerationReadings validFrom validTo product { displayName fullName isWholesale id __typename } id __typename } id __typename } id __typename } }"
  }
}
