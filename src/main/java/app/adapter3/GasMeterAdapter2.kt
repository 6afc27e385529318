/*
 * Reads a GasMeter from JSON and writes it back. fromJson lets selectName match each key to an
 * index in RESPONSE_NAMES, and the matching branch parses that field into a local variable. It
 * then makes sure every non-null field was present before building the object. The nested
 * meterPoint and smartGasMeter objects go to MeterPointAdapter2 and SmartGasMeterAdapter, and
 * toJson writes the same ten names in the same order.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.adapter3.GasMeter.MeterPoint
import app.adapter3.GasMeter.SmartGasMeter

object GasMeterAdapter2 : Adapter<GasMeter> {
  /**
   * The position of each name is the index that selectName returns. For example, "serialNumber"
   * gives 2 and is handled by branch 2, so inserting or reordering a name means renumbering the
   * branches below.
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
   * Every local starts null, so a key absent from the JSON can be told apart afterwards. Fields
   * that are nullable in GasMeter simply stay null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeter {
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
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          // installationDate and activeTo go through nullable(), so a JSON null is accepted.
          // activeFrom, in branch 4, has no such wrapper because it is required.
          installationDate = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        }

        2 -> {
          serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        3 -> {
          consumptionUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        4 -> {
          activeFrom = K4.a_2.a.fromJson(reader, customScalarAdapters)
        }

        5 -> {
          activeTo = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        }

        6 -> {
          meterPoint = MeterPointAdapter2.obj().fromJson(reader, customScalarAdapters)
        }

        7 -> {
          // obj(true) buffers the smart meter object, which lets SmartGasMeterAdapter rewind the
          // reader and read the same object again for its device.
          smartGasMeter = SmartGasMeterAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }

        8 -> {
          isReadyForTopup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        9 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    // missingField must return Nothing, because the smart casts to non-null that the GasMeter
    // constructor relies on compile only if it does. A missing id, serialNumber, activeFrom,
    // meterPoint or __typename therefore ends parsing instead of producing an object.
    if (id == null) {
      missingField(reader, "id")
    }
    if (serialNumber == null) {
      missingField(reader, "serialNumber")
    }
    if (activeFrom == null) {
      missingField(reader, "activeFrom")
    }
    if (meterPoint == null) {
      missingField(reader, "meterPoint")
    }
    if (__typename == null) {
      missingField(reader, "__typename")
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
   * Each value is written right after its name, and null values are written too. The enclosing
   * braces come from the obj() wrapper that callers use rather than from this method.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GasMeter,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("installationDate")
    K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.installationDate)
    writer.name("serialNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    writer.name("consumptionUnits")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.consumptionUnits)
    writer.name("activeFrom")
    K4.a_2.a.toJson(writer, customScalarAdapters, value.activeFrom)
    writer.name("activeTo")
    K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.activeTo)
    writer.name("meterPoint")
    MeterPointAdapter2.obj().toJson(writer, customScalarAdapters, value.meterPoint)
    writer.name("smartGasMeter")
    // The same obj(true) wrapper as in fromJson is used, so the nested device fields are written
    // inside the smart meter object.
    SmartGasMeterAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.smartGasMeter)
    writer.name("isReadyForTopup")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReadyForTopup)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
