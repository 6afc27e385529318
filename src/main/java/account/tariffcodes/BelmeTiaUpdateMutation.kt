/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The instance carries the euid and
 * belmeTia variables, and serializeVariables hands them to BelmeTiaInputAdapter. The adapter from
 * adapter() parses the response into Data, whose single nullable field holds a
 * BelmeTiaConfiguration with a transactionId. The operation id, name and document text are fixed,
 * and rootField() ties the response shape to UpdateBelmeTiaSelection. Equality and hashing on the
 * operation and on each response class compare field values, not identity.
 */
package account.tariffcodes

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.BelmeTiaInput
import app.energy.control.MutationType
import app.graphql.adapters2.BelmeTiaInputAdapter
import app.graphql.adapters2.HeatPumpConfigurationAdapter3 as HeatpumpConfigurationAdapter3
import app.graphql4.UpdateBelmeTiaSelection

/**
 * Mutation that sets a heat pump's flow temperature. The Kotlin property belmeTia is sent
 * as $belmeTia, which DOCUMENT passes to the argument named belmeTiaInput.
 */
class BelmeTiaUpdateMutation(
  val euid: String,

  val belmeTia: BelmeTiaInput,
) : Mutation<BelmeTiaUpdateMutation.Data> {

  // Response data adapter
  override fun adapter(): Adapter<Data> = HeatpumpConfigurationAdapter3.obj()

  // Operation id
  override fun id(): String = "46d64ce1ceb0c966fc8bbc0084cb92dbe972d2d1e30a939e7a9c6cf87eeed93d"

  // Operation document
  override fun document(): String = DOCUMENT

  companion object {
    /**
     * Holds the same text that id() returns as its own literal, so a change to one has to be
     * repeated in the other.
     */
    const val OPERATION_ID: String = "46d64ce1ceb0c966fc8bbc0084cb92dbe972d2d1e30a939e7a9c6cf87eeed93d"

    /**
     * Built anew on each read. Each ${'$'} yields a literal dollar sign, so Kotlin does not
     * interpolate the GraphQL variables. The selection asks only for transactionId, the one field
     * BelmeTiaConfiguration holds.
     */
    val DOCUMENT: String
      get() = "mutation OctoHeatpumpUpdateBelmeTia(${'$'}euid: ID!, ${'$'}belmeTia: BelmeTiaInput!) { octoHeatPumpUpdateBelmeTiaConfiguration(euid: ${'$'}euid, belmeTiaInput: ${'$'}belmeTia) { transactionId } }"
  }

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole operation, so the adapter reads both variables from it; withDefaultValues
    // is forwarded unchanged.
    BelmeTiaInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation name
  override fun name(): String = "OctoHeatpumpUpdateBelmeTia"

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(UpdateBelmeTiaSelection.rootFields)
    .build()

  /**
   * Two operations with the same euid and belmeTia compare equal even when they are different
   * instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BelmeTiaUpdateMutation) return false

    if (euid != other.euid) return false
    if (belmeTia != other.belmeTia) return false

    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal operations hash alike: 31 *
   * euid.hashCode() + belmeTia.hashCode().
   */
  override fun hashCode(): Int {
    var result = euid.hashCode()
    result = 31 * result + belmeTia.hashCode()
    return result
  }

  override fun toString(): String = "OctoHeatpumpUpdateBelmeTiaMutation(euid=$euid, belmeTia=$belmeTia)"

  class Data(
    private val octoHeatPumpUpdateBelmeTiaConfiguration: BelmeTiaConfiguration?,
  ) : Mutation.Data {
    val configuration: BelmeTiaConfiguration?
      get() = octoHeatPumpUpdateBelmeTiaConfiguration
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (configuration != other.configuration) return false

      return true
    }

    override fun hashCode(): Int {
      // A null configuration hashes to 0, which matches equals, since equals treats two nulls as
      // equal.
      return configuration?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(octoHeatPumpUpdateBelmeTiaConfiguration=$octoHeatPumpUpdateBelmeTiaConfiguration)"
  }

  class BelmeTiaConfiguration(
    val transactionId: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BelmeTiaConfiguration) return false

      if (transactionId != other.transactionId) return false

      return true
    }

    override fun hashCode(): Int {
      // A missing transactionId hashes to 0, so every configuration without an id hashes alike and
      // compares equal.
      return transactionId?.hashCode() ?: 0
    }

    override fun toString(): String = "OctoHeatPumpUpdateBelmeTiaConfiguration(transactionId=$transactionId)"
  }
}
