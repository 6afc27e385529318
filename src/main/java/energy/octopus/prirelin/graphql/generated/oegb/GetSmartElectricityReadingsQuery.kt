/*
 * Defines a paged GraphQL query that walks from an account through its properties and electricity
 * meter points to one meter's daily consumption readings, and supplies Apollo with the operation
 * text, id, adapter and root field. The nested classes mirror that path: Data, Account, Property,
 * ElectricityMeterPoint, Meter, then a Consumption page made of Edges carrying Nodes plus a
 * PageInfo. Each request asks for the last 20 readings before cursor. To read older days, callers
 * send PageInfo.startCursor back as the next cursor while hasPreviousPage is true. The three
 * constructor values are the only per-request input, and serializeVariables writes them out.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledType
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.ElectricityDataAdapter
import unnamed.ElectricityRootSelections
import unnamed.GetSmartElectricityReadingsQuery_VariablesAdapter

/**
 * GraphQL operation: GetSmartElectricityReadings
 */
public data class GetSmartElectricityReadingsQuery(
  public val accountNumber: String,
  public val meterId: Int,
  public val cursor: String?,
) : Query<GetSmartElectricityReadingsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Writes accountNumber, meterId and cursor as the query variables. A null cursor leaves the
   * before argument unbound, so the server answers with the most recent page.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = GetSmartElectricityReadingsQuery_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, withDefaultValues)

  public data class Data(
    public val account: GetSmartElectricityReadingsQuery.Account?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.account != other.account) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.account?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Data(account=$account)"
  }

  public data class Account(
    public val __typename: String,
    public val properties: List<GetSmartElectricityReadingsQuery.Property>?,
    public val number: String?,
  ) {
    /**
     * Returns a copy of the properties list, or null when there is none.
     */
    public fun copyProperties(): List<GetSmartElectricityReadingsQuery.Property>? = this.properties?.toList()

    /**
     * copyProperties keeps a null list as null rather than turning it into an empty one; toList
     * makes a new list but holds the same Property objects.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false
      if (this.__typename != other.__typename) return false
      if (this.properties != other.properties) return false
      if (this.number != other.number) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.properties?.hashCode() ?: 0)
      // A null properties list and a null number each add 0 after the multiply, so the hash
      // becomes 961 * typenameHash.
      result = 31 * result + (this.number?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """Account(__typename=$__typename, properties=$properties, number=$number)"""
  }

  public data class Property(
    public val __typename: String,
    public val electricityMeterPoints: List<GetSmartElectricityReadingsQuery.ElectricityMeterPoint>?,
    public val id: String?,
  ) {
    /**
     * Returns a copy of the electricity meter points list, or null when there is none.
     */
    public fun copyElectricityMeterPoints(): List<GetSmartElectricityReadingsQuery.ElectricityMeterPoint>?
        = this.electricityMeterPoints?.toList()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Property) return false
      if (this.__typename != other.__typename) return false
      if (this.electricityMeterPoints != other.electricityMeterPoints) return false
      if (this.id != other.id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.electricityMeterPoints?.hashCode() ?: 0)
      result = 31 * result + (this.id?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """Property(__typename=$__typename, electricityMeterPoints=$electricityMeterPoints, id=$id)"""
  }

  /**
   * id is non-null here, while smartStartDate and meters may be null. The document filters meters
   * by meterId and excludes inactive meters, so this list holds only the matching active meter, if
   * any.
   */
  public data class ElectricityMeterPoint(
    public val __typename: String,
    public val smartStartDate: DateValue?,
    public val meters: List<GetSmartElectricityReadingsQuery.Meter>?,
    public val id: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ElectricityMeterPoint) return false
      if (this.__typename != other.__typename) return false
      if (this.smartStartDate != other.smartStartDate) return false
      if (this.meters != other.meters) return false
      if (this.id != other.id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.smartStartDate?.hashCode() ?: 0)
      result = 31 * result + (this.meters?.hashCode() ?: 0)
      result = 31 * result + this.id.hashCode()
      return result
    }

    public override fun toString(): String =
        """ElectricityMeterPoint(__typename=$__typename, smartStartDate=$smartStartDate, meters=$meters, id=$id)"""
  }

  /**
   * consumption may be null; when it is present, its edges list is non-null but may still be
   * empty.
   */
  public data class Meter(
    public val __typename: String,
    public val id: String,
    public val consumption: GetSmartElectricityReadingsQuery.Consumption?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Meter) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      if (this.consumption != other.consumption) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + this.id.hashCode()
      result = 31 * result + (this.consumption?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """Meter(__typename=$__typename, id=$id, consumption=$consumption)"""
  }

  /**
   * Holds one page of readings: edges in the order the server returns them, and pageInfo, which
   * says where this page sits for backward paging.
   */
  public data class Consumption(
    public val __typename: String,
    public val edges: List<GetSmartElectricityReadingsQuery.Edge>,
    public val pageInfo: GetSmartElectricityReadingsQuery.PageInfo,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Consumption) return false
      if (this.__typename != other.__typename) return false
      if (this.edges != other.edges) return false
      if (this.pageInfo != other.pageInfo) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + this.edges.hashCode()
      result = 31 * result + this.pageInfo.hashCode()
      return result
    }

    public override fun toString(): String =
        """Consumption(__typename=$__typename, edges=$edges, pageInfo=$pageInfo)"""
  }

  /**
   * node may be null while cursor is always present, so each position in the page keeps its cursor
   * even without a reading.
   */
  public data class Edge(
    public val __typename: String,
    public val node: GetSmartElectricityReadingsQuery.Node?,
    public val cursor: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (this.__typename != other.__typename) return false
      if (this.node != other.node) return false
      if (this.cursor != other.cursor) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.node?.hashCode() ?: 0)
      result = 31 * result + this.cursor.hashCode()
      return result
    }

    public override fun toString(): String =
        """Edge(__typename=$__typename, node=$node, cursor=$cursor)"""
  }

  /**
   * Each node covers one day's span between startAt and endAt, since the document groups by DAY in
   * GMT. value is that span's reading and may be null.
   */
  public data class Node(
    public val __typename: String,
    public val startAt: DateTimeAdapter?,
    public val endAt: DateTimeAdapter?,
    public val `value`: Double?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (this.__typename != other.__typename) return false
      if (this.startAt != other.startAt) return false
      if (this.endAt != other.endAt) return false
      if (this.`value` != other.`value`) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // With startAt, endAt and value all null, each later step adds 0 after the multiply, so the
      // hash becomes 31^3 * typenameHash = 29791 * typenameHash.
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.startAt?.hashCode() ?: 0)
      result = 31 * result + (this.endAt?.hashCode() ?: 0)
      result = 31 * result + (this.`value`?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """Node(__typename=$__typename, startAt=$startAt, endAt=$endAt, value=$value)"""
  }

  /**
   * Only the backward-paging fields are selected, matching the last/before arguments. For example,
   * a first call with a null cursor returns up to 20 of the latest days. If that call gives
   * startCursor "c1" and hasPreviousPage true, a new query built with cursor "c1" returns up to 20
   * days before those. Paging stops once hasPreviousPage is false.
   */
  public data class PageInfo(
    public val __typename: String,
    public val startCursor: String?,
    public val hasPreviousPage: Boolean,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      if (this.__typename != other.__typename) return false
      if (this.startCursor != other.startCursor) return false
      if (this.hasPreviousPage != other.hasPreviousPage) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      result = 31 * result + (this.startCursor?.hashCode() ?: 0)
      result = 31 * result + this.hasPreviousPage.hashCode()
      return result
    }

    public override fun toString(): String =
        """PageInfo(__typename=$__typename, startCursor=$startCursor, hasPreviousPage=$hasPreviousPage)"""
  }

  public companion object {
    public const val OPERATION_ID: String =
        "998780ba809362afa7abde6efe6255832c51604093668619d1b90e16c28b9ccb"

    /**
     * ${'$'} keeps literal dollar signs for the three variables. The consumption arguments are
     * fixed in this text: a fixed start instant, DAY grouping, GMT and last 20. Changing the page
     * size or grouping therefore means editing this string, not the constructor.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetSmartElectricityReadings(${'$'}accountNumber: String!, ${'$'}meterId: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { __typename properties { __typename electricityMeterPoints { __typename smartStartDate meters(id: ${'$'}meterId, includeInactive: false) { __typename id consumption(startAt: \"2015-01-01T00:00+00:00\", grouping: DAY, timezone: \"GMT\", last: 20, before: ${'$'}cursor) { __typename edges { __typename node { __typename startAt endAt value } cursor } pageInfo { __typename startCursor hasPreviousPage } } } id } id } number } }"

    public const val OPERATION_NAME: String = "GetSmartElectricityReadings"

    /**
     * obj() wraps ElectricityDataAdapter so that it reads and writes Data as one JSON object; it
     * is created once and shared by every instance.
     */
    private val ADAPTER: Adapter<Data> = ElectricityDataAdapter.obj()

    /**
     * Built once from ElectricityRootSelections.root under the name data, and returned by
     * rootField() for every instance.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", CompiledType.type).selections(ElectricityRootSelections.root).build()
  }
}
