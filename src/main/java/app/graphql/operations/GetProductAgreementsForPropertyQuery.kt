/*
 * Defines one GraphQL query that fetches a property's electricity supply points, their amperage,
 * and their active agreements, along with each agreement's product name and params. The query
 * object carries only propertyId, which serializeVariables hands to PropertyIdWriter. The response
 * is read through PropertyHolderAdapter into the nested Data, Property, ElectricitySupplyPoint,
 * SupplyDetail, Agreement, Product and OnProductInterface classes, and rootField supplies the
 * compiled selections from PropertyAgreementsQuery. Every class compares and hashes by all of its
 * constructor fields, so two parsed responses with the same content are equal. The file-level
 * opt-in is there because the Agreement dates use kotlin.time.Instant, which is marked
 * experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.adapters.PropertyHolderAdapter
import app.adapters.PropertyIdWriter
import app.graphql.schema.QueryType
import app.queries.PropertyAgreementsQuery

class GetProductAgreementsForPropertyQuery(
  public val propertyId: String,
) : Query<GetProductAgreementsForPropertyQuery.Data> {
  /**
   * obj() wraps PropertyHolderAdapter so it reads the enclosing JSON object, and that adapter has
   * to build the Data tree defined below, so a field added to the document needs matching changes
   * there and in these classes.
   */
  override fun adapter(): Adapter<Data> = PropertyHolderAdapter.obj()

  // Persisted operation hash
  override fun id(): String =
      "85b77325831357c6173b133e41371573593ecb1eb8463505565be5ed79cb74ca"

  /**
   * Returns the same text as OPERATION_DOCUMENT, so any edit to that constant has to be matched by
   * a new persisted hash in id().
   */
  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String = 
      "GetProductAgreementsForProperty"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer receives this whole query and takes propertyId from it; the document declares
    // $propertyId as ID!, which a non-null String fits, so the variable is always written.
    PropertyIdWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with the selections of this query
  override fun rootField(): CompiledField = (CompiledField.Builder("data", QueryType.type)
      .selections(PropertyAgreementsQuery.root)
      .build()
  )

  /**
   * Equality and hash use only propertyId, so two queries for the same property are
   * interchangeable, for example as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetProductAgreementsForPropertyQuery) return false
    if (propertyId != other.propertyId) return false

    return true
  }

  override fun hashCode(): Int = propertyId.hashCode()

  override fun toString(): String = "GetProductAgreementsForPropertyQuery(propertyId=$propertyId)"

  /**
   * property is null whenever the response's property field is null, so callers must check it
   * before reaching supply points.
   */
  class Data(
    public val property: Property?,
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

  class Property(
    public val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
    public val id: String?,
    public val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Property) return false
      if (electricitySupplyPoints != other.electricitySupplyPoints) return false
      if (id != other.id) return false
      if (__typename != other.__typename) return false

      return true
    }

    /**
     * electricitySupplyPoints is nullable but needs no ?: 0, because Kotlin's Any?.hashCode()
     * returns 0 for null; list hashes go element by element, so the same points in another order
     * hash differently.
     */
    override fun hashCode(): Int {
      var result = electricitySupplyPoints.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()

      return result
    }

    override fun toString(): String =
        "Property(electricitySupplyPoints=$electricitySupplyPoints, id=$id, __typename=$__typename)"
  }

  /**
   * agreements is non-null while id and supplyDetails may be null, and it holds only active
   * agreements because the document passes onlyActive: true; hashCode below relies on the same
   * null-gives-0 rule for id.
   */
  class ElectricitySupplyPoint(
    public val id: String?,
    public val supplyDetails: List<SupplyDetail>?,
    public val agreements: List<Agreement>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ElectricitySupplyPoint) return false
      if (id != other.id) return false
      if (supplyDetails != other.supplyDetails) return false
      if (agreements != other.agreements) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (supplyDetails?.hashCode() ?: 0)
      result = 31 * result + agreements.hashCode()

      return result
    }

    override fun toString(): String =
        "ElectricitySupplyPoint(id=$id, supplyDetails=$supplyDetails, agreements=$agreements)"
  }

  class SupplyDetail(
    public val amperage: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SupplyDetail) return false
      if (amperage != other.amperage) return false

      return true
    }

    override fun hashCode(): Int = amperage.hashCode()

    override fun toString(): String = "SupplyDetail(amperage=$amperage)"
  }

  /**
   * validFrom and validTo may each be null, and equals treats two nulls as equal, while two
   * Instants are equal only for the same moment.
   */
  class Agreement(
    public val id: Int?,
    public val validFrom: Instant?,
    public val validTo: Instant?,
    public val product: Product?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Agreement) return false
      if (id != other.id) return false
      if (validFrom != other.validFrom) return false
      if (validTo != other.validTo) return false
      if (product != other.product) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (validFrom?.hashCode() ?: 0)
      result = 31 * result + (validTo?.hashCode() ?: 0)
      result = 31 * result + (product?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String =
        "Agreement(id=$id, validFrom=$validFrom, validTo=$validTo, product=$product)"
  }

  /**
   * __typename names the concrete type the server returned; onProductInterface carries the fields
   * from the ... on ProductInterface fragment and is null when that fragment did not apply.
   */
  class Product(
    public val __typename: String,
    public val onProductInterface: OnProductInterface?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false
      if (__typename != other.__typename) return false
      if (onProductInterface != other.onProductInterface) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onProductInterface?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String =
        "Product(__typename=$__typename, onProductInterface=$onProductInterface)"
  }

  /**
   * params is typed Any?, so equals and hashCode depend on the runtime object's own
   * implementations.
   */
  class OnProductInterface(
    public val displayName: String,
    public val params: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnProductInterface) return false
      if (displayName != other.displayName) return false
      if (params != other.params) return false

      return true
    }

    override fun hashCode(): Int {
      var result = displayName.hashCode()
      result = 31 * result + (params?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "OnProductInterface(displayName=$displayName, params=$params)"
  }

  /**
   * ${'$'} puts a literal dollar sign into the text, so $propertyId reaches the server instead of
   * being treated as a Kotlin template. onlyActive: true is fixed in this text, so this class can
   * never request inactive agreements.
   */
  public companion object {
    public val OPERATION_DOCUMENT: String =
        "query GetProductAgreementsForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { electricitySupplyPoints { id supplyDetails { amperage } agreements(onlyActive: true) { id validFrom validTo product { __typename ... on ProductInterface { displayName params } } } } id __typename } }"
  }
}
