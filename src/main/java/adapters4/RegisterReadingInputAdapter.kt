package adapters4

import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.energy.control.ReadingInputType

/**
 * Write-only adapter for ReadingInputType; b always throws.
 */
object RegisterReadingInputAdapter : a_2<ReadingInputType> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): ReadingInputType = throw IllegalStateException("Input type used in output position")

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: ReadingInputType,
  ) {
    // Optional fields are only written when a value is present
    if (value.registerId is X_2.c_2) {
      // Fields failing the X_2.c_2 check get no key at all, so the output holds zero to three
      // entries.
      writer.N("registerId")
      b_2.e(b_2.i).a(writer, customScalarAdapters, value.registerId)
    }
    if (value.register is X_2.c_2) {
      writer.N("register")
      b_2.e(b_2.i).a(writer, customScalarAdapters, value.register)
    }
    if (value.reading is X_2.c_2) {
      writer.N("reading")
      b_2.e(b_2.k).a(writer, customScalarAdapters, value.reading)
    }
  }
}
