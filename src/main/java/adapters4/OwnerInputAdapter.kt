package adapters4

import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.energy.control.OwnerInput

/**
 * Write-only adapter for OwnerInput: reading one always throws IllegalStateException.
 */
object OwnerInputAdapter : a_2<OwnerInput> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): OwnerInput = throw IllegalStateException("Input type used in output position")

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: OwnerInput,
  ) {
    // Optional fields are only written when a value is present
    if (value.ownerType is X_2.c_2) {
      // Keep each key directly before its value; ownerType goes through OwnerTypeAdapter.
      writer.N("ownerType")
      b_2.e(b_2.b(OwnerTypeAdapter)).a(writer, customScalarAdapters, value.ownerType)
    }
    if (value.ownerId is X_2.c_2) {
      writer.N("ownerId")
      b_2.e(b_2.i).a(writer, customScalarAdapters, value.ownerId)
    }
  }
}
