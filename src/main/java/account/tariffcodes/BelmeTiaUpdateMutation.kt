package account.tariffcodes

import M4.d
import app.energy.control.BelmeTiaInput
import app.energy.control.MutationType
import app.graphql.adapters2.BelmeTiaInputAdapter
import app.graphql.adapters2.HeatpumpConfigurationAdapter3
import app.graphql4.UpdateBelmeTiaSelection

/**
 * Mutation that sets a heat pump's flow temperature. The Kotlin property belmeTia is sent
 * as $belmeTia, which DOCUMENT passes to the argument named belmeTiaInput.
 */
class BelmeTiaUpdateMutation(
  val euid: String,

  val belmeTia: BelmeTiaInput,
) : M4.Q_2<BelmeTiaUpdateMutation.Data> {

  // Response data adapter
  override fun a(): M4.a_2<Data> = d(HeatpumpConfigurationAdapter3)

  // Operation id
  override fun b(): String = "46d64ce1ceb0c966fc8bbc0084cb92dbe972d2d1e30a939e7a9c6cf87eeed93d"

  // Operation document
  override fun c(): String = DOCUMENT

  companion object {
    /**
     * b() repeats this literal instead of referencing it, so both must change together.
     */
    const val OPERATION_ID: String = "46d64ce1ceb0c966fc8bbc0084cb92dbe972d2d1e30a939e7a9c6cf87eeed93d"

    /**
     * The operation name is spelled "OctoHeatpump" with a lower-case p, unlike the root field
     * "octoHeatPump…". f() must return exactly the operation name used here.
     */
    val DOCUMENT: String
      get() = "mutation OctoHeatpumpUpdateBelmeTia(${'$'}euid: ID!, ${'$'}belmeTia: BelmeTiaInput!) { octoHeatPumpUpdateBelmeTiaConfiguration(euid: ${'$'}euid, belmeTiaInput: ${'$'}belmeTia) { transactionId } }"
  }

  // Writes the operation variables
  override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    BelmeTiaInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation name
  override fun f(): String = "OctoHeatpumpUpdateBelmeTia"

  // Root field with its selections
  override fun e(): M4.t = M4.t.a_2("data", MutationType.type)
    .e(UpdateBelmeTiaSelection.rootFields)
    .c()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BelmeTiaUpdateMutation) return false

    if (euid != other.euid) return false
    if (belmeTia != other.belmeTia) return false

    return true
  }

  override fun hashCode(): Int {
    var result = euid.hashCode()
    result = 31 * result + belmeTia.hashCode()
    return result
  }

  override fun toString(): String = "OctoHeatpumpUpdateBelmeTiaMutation(euid=$euid, belmeTia=$belmeTia)"

  /**
   * configuration is null when the response's root field is null, and hashCode then returns 0.
   */
  class Data(
    private val octoHeatPumpUpdateBelmeTiaConfiguration: BelmeTiaConfiguration?,
  ) : M4.Q_2.a_2 {
    val configuration: BelmeTiaConfiguration?
      get() = octoHeatPumpUpdateBelmeTiaConfiguration
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (configuration != other.configuration) return false

      return true
    }

    override fun hashCode(): Int {
      return configuration?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(octoHeatPumpUpdateBelmeTiaConfiguration=$octoHeatPumpUpdateBelmeTiaConfiguration)"
  }

  /**
   * transactionId is the only field selected and may be null. Two results with null ids are equal.
   */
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
      return transactionId?.hashCode() ?: 0
    }

    override fun toString(): String = "OctoHeatPumpUpdateBelmeTiaConfiguration(transactionId=$transactionId)"
  }
}
