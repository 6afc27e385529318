/*
 * Describes a GraphQL query for the registers of one electricity meter on an account, each with
 * its code, active date range and first reading. The query object carries accountNumber and
 * meterId, hands variable writing to AccountMeterWriter and response parsing to
 * MeterReadingsAdapter, and supplies the document, a fixed operation id, a name and the root
 * selection set. The nested classes mirror the response, Data to
 * ElectricityMeterReadingsByRegister to Register to Readings to Edge to Node, and each compares
 * and hashes by all of its fields. The file-wide opt-in covers the kotlin.time.Instant in Node.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AccountMeterWriter
import app.graphql.adapter2.MeterReadingsAdapter
import app.graphql2.QueryOperation
import graphql.queries.ElectricityMeterReadingsByRegisterQuery

/**
 * Equality and hashing use only the two variables, so separate instances built with the same
 * accountNumber and meterId compare equal.
 */
class GetElectricityMeterRegistersQuery(
  val accountNumber: String,
  val meterId: String,
) : Query<GetElectricityMeterRegistersQuery.Data> {
  /**
   * obj() wraps MeterReadingsAdapter as an object adapter, which handles the enclosing JSON object
   * around the field reads.
   */
  override fun adapter(): Adapter<Data> = MeterReadingsAdapter.obj()

  /**
   * Constant operation identifier; nothing here computes it from document(), so editing the
   * document text leaves it unchanged.
   */
  override fun id(): String = "7c0a554d63005e4593673ac4a9682edeba4c8aa9341a136607b90b4c3cecfea4"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query instance, which holds accountNumber and meterId, and forwards
    // withDefaultValues unchanged.
    AccountMeterWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with the selections of this query.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryOperation.queryType).selections(
      ElectricityMeterReadingsByRegisterQuery.selections
    ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetElectricityMeterRegistersQuery) return false
    if (accountNumber != other.accountNumber) return false
    if (meterId != other.meterId) return false
    return true
  }

  /**
   * Matches the operation name written in document() exactly, including its lower-case first
   * letter.
   */
  override fun name(): String = "getElectricityMeterRegisters"

  /**
   * Uses the same two fields as equals, combined with multiplier 31: hash = 31 *
   * accountNumber.hashCode() + meterId.hashCode().
   */
  override fun hashCode(): Int {
    var result = accountNumber.hashCode()
    result = 31 * result + meterId.hashCode()
    return result
  }

  override fun toString(): String =
      "GetElectricityMeterRegistersQuery(accountNumber=$accountNumber, meterId=$meterId)"

  class Data(
    val electricityMeterReadingsByRegister: ElectricityMeterReadingsByRegister?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (electricityMeterReadingsByRegister != other.electricityMeterReadingsByRegister) return false
      return true
    }

    override fun hashCode(): Int = electricityMeterReadingsByRegister?.hashCode() ?: 0

    override fun toString(): String =
        "Data(electricityMeterReadingsByRegister=$electricityMeterReadingsByRegister)"
  }

  class ElectricityMeterReadingsByRegister(
    val registers: List<Register>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ElectricityMeterReadingsByRegister) return false
      if (registers != other.registers) return false
      return true
    }

    override fun hashCode(): Int = registers?.hashCode() ?: 0

    override fun toString(): String = "ElectricityMeterReadingsByRegister(registers=$registers)"
  }

  /**
   * Every field is nullable, and hashCode maps each null to 0 before combining, so a Register with
   * all four fields null hashes to 0.
   */
  class Register(
    val obisCode: String?,
    val activeFrom: kotlinx.datetime.LocalDate?,
    val activeTo: kotlinx.datetime.LocalDate?,
    val readings: Readings?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Register) return false
      if (obisCode != other.obisCode) return false
      if (activeFrom != other.activeFrom) return false
      if (activeTo != other.activeTo) return false
      if (readings != other.readings) return false
      return true
    }

    override fun hashCode(): Int {
      var result = obisCode?.hashCode() ?: 0
      result = 31 * result + (activeFrom?.hashCode() ?: 0)
      result = 31 * result + (activeTo?.hashCode() ?: 0)
      result = 31 * result + (readings?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Register(obisCode=$obisCode, activeFrom=$activeFrom, activeTo=$activeTo, readings=$readings)"
  }

  /**
   * edges is non-null but may hold null entries; the document asks for readings(first: 1), so only
   * the first reading of each register is requested.
   */
  class Readings(
    val edges: List<Edge?>,
  ) {
    // The edges without null entries.
    fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Readings) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int = edges.hashCode()

    override fun toString(): String = "Readings(edges=$edges)"
  }

  class Edge(
    val node: Node?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int = node?.hashCode() ?: 0

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * Both fields are non-null, so equals and hashCode here need no null handling, unlike the
   * wrapper classes above.
   */
  class Node(
    val readAt: kotlin.time.Instant,
    val value: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (readAt != other.readAt) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = readAt.hashCode()
      result = 31 * result + value.hashCode()
      return result
    }

    override fun toString(): String = "Node(readAt=$readAt, value=$value)"
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template; the
     * declared types String! and ID! belong to accountNumber and meterId.
     */
    fun document(): String =
        "query getElectricityMeterRegisters(${'$'}accountNumber: String!, ${'$'}meterId: ID!) { electricityMeterReadingsByRegister(accountNumber: ${'$'}accountNumber, meterId: ${'$'}meterId) { registers { obisCode activeFrom activeTo readings(first: 1) { edges { node { readAt value } } } } } }"
  }
}
