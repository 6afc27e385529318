/*
 * Defines a GraphQL query that fetches one property's meter point, with that meter point's
 * agreements and each agreement's product. An instance holds propertyId and meterPointId, and
 * serializeVariables hands the instance to MeterPointVariablesAdapter to write the request
 * variables. adapter() parses the response into nested data classes: Data, then Property,
 * MeterPoint, Agreement and Product. The opt-in is required because Agreement uses
 * kotlin.time.Instant, which is still experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.api.adapters.MeterPointVariablesAdapter
import app.api.adapters.PropertyWrapperAdapter
import app.query.PropertyDetailsQuery

data class GetElectricityAgreementForMeterQuery(
  val propertyId: String,
  val meterPointId: String,
) : Query<GetElectricityAgreementForMeterQuery.Data> {
  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = PropertyWrapperAdapter.obj()


  // Operation id.
  override fun id(): String = "83d409c455e652c78bf9985f22efbe0b264bf70c4a17f3be50e14c6c8c9fcf1c"

  // GraphQL document of the operation.
  override fun document(): String = QueryDocument.document()

  // Writes the operation variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance and the caller's withDefaultValues flag straight to the shared adapter,
    // which writes the variables.
    MeterPointVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  }

  // Root field of the response.
  override fun rootField(): CompiledField = CompiledField.Builder("data", graphql.types.Query.query).selections(PropertyDetailsQuery.selections).build()

  // Operation name.
  override fun name(): String = "GetElectricityAgreementForMeter"

  /**
   * property is nullable, so a response with no property becomes Data(property = null) rather than
   * failing.
   */
  data class Data(
    val property: Property?,
  ) : Query.Data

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
   * validFrom is non-null but validTo may be null. The document asks with
   * includeFutureActiveAgreements: false, so this list never includes future agreements.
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
     * The dollar signs are escaped so Kotlin reads $propertyId and $meterPointId as literal text,
     * not string templates. Both variables are declared ID!, so both are required.
     */
    fun document(): String = "query GetElectricityAgreementForMeter(\$propertyId: ID!, \$meterPointId: ID!) { property(id: \$propertyId) { meterPoints(meterPointId: \$meterPointId) { agreements(includeFutureActiveAgreements: false) { isExportingGenerationReadings validFrom validTo product { displayName fullName isWholesale id __typename } id __typename } id __typename } id __typename } }"
  }
}
