package app.adapter3

import app.adapter3.GasMeter.MeterPoint
import app.adapter3.GasMeter.SmartGasMeter

object GasMeterAdapter2 : M4.a_2<GasMeter> {
  /**
   * The branch numbers in b follow the positions in this list, so reordering it means renumbering
   * the when branches to match.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "installationDate",
    "serialNumber",
    "consumptionUnits",
    "activeFrom",
    "activeTo",
    "meterPoint",
    "smartGasMeter",
    "isReadyForTopup",
    "__typename"
  )

  /**
   * Fields may arrive in any order. Any value without a branch ends the loop, so fields never read
   * stay null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GasMeter {
    var id: String? = null
    var installationDate: kotlinx.datetime.LocalDate? = null
    var serialNumber: String? = null
    var consumptionUnits: String? = null
    var activeFrom: kotlinx.datetime.LocalDate? = null
    var activeTo: kotlinx.datetime.LocalDate? = null
    var meterPoint: MeterPoint? = null
    var smartGasMeter: SmartGasMeter? = null
    var isReadyForTopup: Boolean? = null
    var __typename: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> {
          id = M4.b_2.a.b(reader, customScalarAdapters)
        }

        1 -> {
          installationDate = M4.b_2.b(K4.a_2.a).b(reader, customScalarAdapters)
        }

        2 -> {
          serialNumber = M4.b_2.a.b(reader, customScalarAdapters)
        }

        3 -> {
          consumptionUnits = M4.b_2.i.b(reader, customScalarAdapters)
        }

        // The date fields share one scalar adapter. activeFrom skips the nullable wrapper because
        // GasMeter requires it.
        4 -> {
          activeFrom = K4.a_2.a.b(reader, customScalarAdapters)
        }

        5 -> {
          activeTo = M4.b_2.b(K4.a_2.a).b(reader, customScalarAdapters)
        }

        6 -> {
          meterPoint = M4.b_2.c(MeterPointAdapter2).b(reader, customScalarAdapters)
        }

        // The same adapter chain is built again in a, so a change here must be made there too.
        7 -> {
          smartGasMeter = M4.b_2.b(M4.b_2.c(SmartGasMeterAdapter, true)).b(reader, customScalarAdapters)
        }

        8 -> {
          isReadyForTopup = M4.b_2.l.b(reader, customScalarAdapters)
        }

        9 -> {
          __typename = M4.b_2.a.b(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    // Only fields that are non-null in GasMeter are checked. Without these checks, the constructor
    // call below would not compile.
    if (id == null) {
      M4.f_2.a(reader, "id")
    }
    if (serialNumber == null) {
      M4.f_2.a(reader, "serialNumber")
    }
    if (activeFrom == null) {
      M4.f_2.a(reader, "activeFrom")
    }
    if (meterPoint == null) {
      M4.f_2.a(reader, "meterPoint")
    }
    if (__typename == null) {
      M4.f_2.a(reader, "__typename")
    }

    return GasMeter(
      id = id,
      installationDate = installationDate,
      serialNumber = serialNumber,
      consumptionUnits = consumptionUnits,
      activeFrom = activeFrom,
      activeTo = activeTo,
      meterPoint = meterPoint,
      smartGasMeter = smartGasMeter,
      isReadyForTopup = isReadyForTopup,
      __typename = __typename,
    )
  }

  /**
   * Handles all ten fields unconditionally, in RESPONSE_NAMES order, with the same adapter for
   * each field as b.
   */
  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GasMeter,
  ) {
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("installationDate")
    M4.b_2.b(K4.a_2.a).a(writer, customScalarAdapters, value.installationDate)
    writer.N("serialNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.serialNumber)
    writer.N("consumptionUnits")
    M4.b_2.i.a(writer, customScalarAdapters, value.consumptionUnits)
    writer.N("activeFrom")
    K4.a_2.a.a(writer, customScalarAdapters, value.activeFrom)
    writer.N("activeTo")
    M4.b_2.b(K4.a_2.a).a(writer, customScalarAdapters, value.activeTo)
    writer.N("meterPoint")
    M4.b_2.c(MeterPointAdapter2).a(writer, customScalarAdapters, value.meterPoint)
    writer.N("smartGasMeter")
    M4.b_2.b(M4.b_2.c(SmartGasMeterAdapter, true)).a(writer, customScalarAdapters, value.smartGasMeter)
    writer.N("isReadyForTopup")
    M4.b_2.l.a(writer, customScalarAdapters, value.isReadyForTopup)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
