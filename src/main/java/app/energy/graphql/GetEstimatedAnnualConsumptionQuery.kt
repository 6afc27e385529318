/*
 * Describes a GraphQL query for a property by id, with the estimated annual consumption and active
 * flag of each agreement under its gas and electricity malos. The query object holds propertyId,
 * hands variable writing to PropertyVariablesWriter and parsing to PropertyAdapter, and supplies a
 * fixed operation id, name, document and root selection set. The nested classes follow the
 * response: Data holds a Property, whose two malo lists hold GasMalo and ElectricityMalo, and each
 * malo has its own agreement list. Gas and electricity use separate classes of identical shape,
 * and each class compares and hashes by all of its fields.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.PropertyAdapter
import app.graphql.adapter2.PropertyVariablesWriter
import app.graphql2.QueryOperation
import graphql.queries.PropertyGasAndElectricityMalosQuery

/**
 * Only propertyId takes part in equals and hashCode, so the query's hash is just
 * propertyId.hashCode().
 */
class GetEstimatedAnnualConsumptionQuery(
  val propertyId: String,
) : Query<GetEstimatedAnnualConsumptionQuery.Data> {
  override fun adapter(): Adapter<Data> = PropertyAdapter.obj()

  /**
   * Constant operation identifier, not computed from document() here.
   */
  override fun id(): String = "080a905011b0516ad9bcc237ef205239a9ac94645b72934becf3996cc2dfc606"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query instance, which holds propertyId, and forwards withDefaultValues
    // unchanged.
    PropertyVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with the selections of this query.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryOperation.queryType).selections(
      PropertyGasAndElectricityMalosQuery.selections
    ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetEstimatedAnnualConsumptionQuery) return false
    if (propertyId != other.propertyId) return false
    return true
  }

  override fun name(): String = "getEstimatedAnnualConsumption"

  override fun hashCode(): Int = propertyId.hashCode()

  override fun toString(): String =
      "GetEstimatedAnnualConsumptionQuery(propertyId=$propertyId)"

  class Data(
    val property: Property?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (property != other.property) return false
      return true
    }

    override fun hashCode(): Int = property?.hashCode() ?: 0

    override fun toString(): String = "Data(property=$property)"
  }

  /**
   * Both malo lists and their entries may be null, while __typename is non-null and always
   * compared; the document requests id and __typename explicitly.
   */
  class Property(
    val gasMalos: List<GasMalo?>?,
    val electricityMalos: List<ElectricityMalo?>?,
    val id: String?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Property) return false
      if (gasMalos != other.gasMalos) return false
      if (electricityMalos != other.electricityMalos) return false
      if (id != other.id) return false
      if (__typename != other.__typename) return false
      return true
    }

    /**
     * Nulls contribute 0, so a Property with only __typename set hashes to exactly
     * __typename.hashCode(), since 31 * 0 stays 0 through the first three steps.
     */
    override fun hashCode(): Int {
      var result = gasMalos?.hashCode() ?: 0
      result = 31 * result + (electricityMalos?.hashCode() ?: 0)
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Property(gasMalos=$gasMalos, electricityMalos=$electricityMalos, id=$id, __typename=$__typename)"
  }

  class GasMalo(
    val agreements: List<GasAgreement?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GasMalo) return false
      if (agreements != other.agreements) return false
      return true
    }

    override fun hashCode(): Int = agreements?.hashCode() ?: 0

    override fun toString(): String = "GasMalo(agreements=$agreements)"
  }

  class GasAgreement(
    val estimatedAnnualConsumption: Int?,
    val isActive: Boolean?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GasAgreement) return false
      if (estimatedAnnualConsumption != other.estimatedAnnualConsumption) return false
      if (isActive != other.isActive) return false
      return true
    }

    /**
     * The Int value itself seeds the hash; e.g. estimatedAnnualConsumption 1000 with isActive true
     * gives 31 * 1000 + 1231 = 32231, 1231 being the JVM hash of true, and a null isActive gives
     * 31000.
     */
    override fun hashCode(): Int {
      var result = estimatedAnnualConsumption ?: 0
      result = 31 * result + (isActive?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Agreement(estimatedAnnualConsumption=$estimatedAnnualConsumption, isActive=$isActive)"
  }

  class ElectricityMalo(
    val agreements: List<ElectricityAgreement?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ElectricityMalo) return false
      if (agreements != other.agreements) return false
      return true
    }

    override fun hashCode(): Int = agreements?.hashCode() ?: 0

    override fun toString(): String = "ElectricityMalo(agreements=$agreements)"
  }

  /**
   * Same fields and hashing as GasAgreement, but equals checks for ElectricityAgreement, so a gas
   * agreement and an electricity agreement with identical values never compare equal.
   */
  class ElectricityAgreement(
    val estimatedAnnualConsumption: Int?,
    val isActive: Boolean?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ElectricityAgreement) return false
      if (estimatedAnnualConsumption != other.estimatedAnnualConsumption) return false
      if (isActive != other.isActive) return false
      return true
    }

    override fun hashCode(): Int {
      var result = estimatedAnnualConsumption ?: 0
      result = 31 * result + (isActive?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Agreement1(estimatedAnnualConsumption=$estimatedAnnualConsumption, isActive=$isActive)"
  }

  companion object {
    /**
     * The selection order, gasMalos, electricityMalos, id, __typename, matches the Property
     * fields; ${'$'} emits a literal dollar sign in the Kotlin string.
     */
    fun document(): String =
        "query getEstimatedAnnualConsumption(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { gasMalos { agreements { estimatedAnnualConsumption isActive } } electricityMalos { agreements { estimatedAnnualConsumption isActive } } id __typename } }"
  }
}
