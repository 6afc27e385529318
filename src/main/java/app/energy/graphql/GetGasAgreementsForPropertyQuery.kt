/*
 * Describes a GraphQL query for a property's gas malos, with each malo number and its agreements,
 * including id, active flag, validity period and product display name. The query holds propertyId,
 * hands variable writing to PropertyIdInputAdapter and parsing to PropertyFieldAdapter, and
 * supplies a fixed operation id, name, document and root selection set. The nested classes follow
 * the response, Data to Property to GasMalo to Agreement to Product, and each compares and hashes
 * by all of its fields. Property and GasMalo also offer helpers that drop null list entries, and
 * the file-wide opt-in covers the kotlin.time.Instant fields in Agreement.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.PropertyFieldAdapter
import app.graphql.adapter2.PropertyIdInputAdapter
import app.graphql2.QueryOperation
import graphql.queries.PropertyGasMalosQuery

/**
 * Only propertyId takes part in equals and hashCode, so instances with the same propertyId compare
 * equal.
 */
class GetGasAgreementsForPropertyQuery(
  val propertyId: String,
) : Query<GetGasAgreementsForPropertyQuery.Data> {
  override fun adapter(): Adapter<Data> = PropertyFieldAdapter.obj()

  /**
   * Constant operation identifier, not computed from document() here.
   */
  override fun id(): String = "253319411f841ef43e07f6acf77441aaefc073d4cc88d2c4305e575c9a35d001"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query instance, which holds propertyId, and forwards withDefaultValues
    // unchanged.
    PropertyIdInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with the selections of this query.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryOperation.queryType).selections(
      PropertyGasMalosQuery.selections
    ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetGasAgreementsForPropertyQuery) return false
    if (propertyId != other.propertyId) return false
    return true
  }

  /**
   * Matches the operation name in document() exactly, including its capital first letter.
   */
  override fun name(): String = "GetGasAgreementsForProperty"

  override fun hashCode(): Int = propertyId.hashCode()

  override fun toString(): String =
      "GetGasAgreementsForPropertyQuery(propertyId=$propertyId)"

  /**
   * A null property hashes to 0, so two Data with no property compare equal and hash alike.
   */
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
   * gasMalosFilterNotNull returns null only when gasMalos is null; an empty list, or one holding
   * only nulls, yields a new empty list.
   */
  class Property(
    val gasMalos: List<GasMalo?>?,
    val id: String?,
    val __typename: String,
  ) {
    // The gas malos without null entries, or null when there are none.
    fun gasMalosFilterNotNull(): List<GasMalo>? = gasMalos?.filterNotNull()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Property) return false
      if (gasMalos != other.gasMalos) return false
      if (id != other.id) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int {
      var result = gasMalos?.hashCode() ?: 0
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Property(gasMalos=$gasMalos, id=$id, __typename=$__typename)"
  }

  /**
   * agreementsFilterNotNull follows the same rule: it returns null only when agreements is null,
   * and otherwise a new list without the null entries.
   */
  class GasMalo(
    val maloNumber: String?,
    val agreements: List<Agreement?>?,
  ) {
    // The agreements without null entries, or null when there are none.
    fun agreementsFilterNotNull(): List<Agreement>? = agreements?.filterNotNull()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GasMalo) return false
      if (maloNumber != other.maloNumber) return false
      if (agreements != other.agreements) return false
      return true
    }

    override fun hashCode(): Int {
      var result = maloNumber?.hashCode() ?: 0
      result = 31 * result + (agreements?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GasMalo(maloNumber=$maloNumber, agreements=$agreements)"
  }

  /**
   * validFrom and validTo are instants, not dates, and all five fields are nullable; hashCode
   * seeds with the Int id, so id 7 with every other field null gives 7 * 31^4 = 6464647.
   */
  class Agreement(
    val id: Int?,
    val isActive: Boolean?,
    val validFrom: kotlin.time.Instant?,
    val validTo: kotlin.time.Instant?,
    val product: Product?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Agreement) return false
      if (id != other.id) return false
      if (isActive != other.isActive) return false
      if (validFrom != other.validFrom) return false
      if (validTo != other.validTo) return false
      if (product != other.product) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id ?: 0
      result = 31 * result + (isActive?.hashCode() ?: 0)
      result = 31 * result + (validFrom?.hashCode() ?: 0)
      result = 31 * result + (validTo?.hashCode() ?: 0)
      result = 31 * result + (product?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Agreement(id=$id, isActive=$isActive, validFrom=$validFrom, validTo=$validTo, product=$product)"
  }

  /**
   * Its single field is non-null, so equals and hashCode need no null handling.
   */
  class Product(
    val displayName: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false
      if (displayName != other.displayName) return false
      return true
    }

    override fun hashCode(): Int = displayName.hashCode()

    override fun toString(): String = "Product(displayName=$displayName)"
  }

  companion object {
    /**
     * product { displayName } is a nested selection, so each agreement's product arrives as its
     * own object, read into Product.
     */
    fun document(): String =
        "query GetGasAgreementsForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { gasMalos { maloNumber agreements { id isActive validFrom validTo product { displayName } } } id __typename } }"
  }
}
