package adapters4

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.energy.control.RemoveConsumerDeviceInput

/**
 * Write-only adapter for RemoveConsumerDeviceInput; b always throws.
 */
object ConsumerDeviceInputAdapter : a_2<RemoveConsumerDeviceInput> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): RemoveConsumerDeviceInput = throw IllegalStateException("Input type used in output position")

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: RemoveConsumerDeviceInput,
  ) {
    writer.N("consumerDeviceId")
    b_2.a.a(writer, customScalarAdapters, value.consumerDeviceId)
    // consumerDeviceType is always written, encoded by ConsumerDeviceTypeAdapter as a CurrencyCode
    // rawValue.
    writer.N("consumerDeviceType")
    ConsumerDeviceTypeAdapter.a(writer, customScalarAdapters, value.consumerDeviceType)
  }
}
