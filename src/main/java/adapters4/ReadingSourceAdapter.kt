package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.PropertiesGasMeterMechanism

/**
 * Converts PropertiesGasMeterMechanism by rawValue both ways; a null read throws at the !!.
 */
object ReadingSourceAdapter : a_2<PropertiesGasMeterMechanism> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): PropertiesGasMeterMechanism = PropertiesGasMeterMechanism.knownValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: PropertiesGasMeterMechanism,
  ) {
    writer.R(value.rawValue)
  }
}
