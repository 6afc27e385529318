/*
 * Converts the ElectricityMeter fragment between JSON and its data class. fromJson reads the
 * fields of the object the fragment is spread on, in any order, into local variables, then builds
 * the result and throws for any required field that never appeared; toJson writes the same twelve
 * fields by name into an object its caller has opened. The meter point has its own nested adapter,
 * and the smart import and export meters share readSmartMeter and writeSmartMeter, which take the
 * typename and device id and then let DeviceAdapter2 read the same buffered object again.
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
import app.adapter3.ElectricityMeter.MeterPoint
import app.adapter3.ElectricityMeter.SmartExportElectricityMeter
import app.adapter3.ElectricityMeter.SmartImportElectricityMeter

/**
 * The ElectricityMeter fragment on ElectricityMeterType, read from the fields of the object it is
 * spread on. Only the fields that are non-null in [ElectricityMeter] are required.
 */
object ElectricityMeterAdapter : Adapter<ElectricityMeter> {
  /**
   * The index selectName returns is the when branch taken in fromJson, so adding or moving a name
   * here means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "installationDate",
    "serialNumber",
    "consumptionUnits",
    "activeFrom",
    "activeTo",
    "meterPoint",
    "smartImportElectricityMeter",
    "smartExportElectricityMeter",
    "hasAndAllowsHhReadings",
    "isReadyForTopup",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityMeter {
    // Each field starts as null so that, after the loop, a required one still null means the
    // response lacked it.
    var id: String? = null
    var installationDate: kotlinx.datetime.LocalDate? = null
    var serialNumber: String? = null
    var consumptionUnits: String? = null
    var activeFrom: kotlinx.datetime.LocalDate? = null
    var activeTo: kotlinx.datetime.LocalDate? = null
    var meterPoint: MeterPoint? = null
    var smartImportElectricityMeter: SmartImportElectricityMeter? = null
    var smartExportElectricityMeter: SmartExportElectricityMeter? = null
    var hasAndAllowsHhReadings: Boolean? = null
    var isReadyForTopup: Boolean? = null
    var __typename: String? = null

    while (true) {
      // selectName returns the index of the next listed name and skips names not in the list; any
      // other result, such as -1 at the end of the object, breaks the loop. A repeated name
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // installationDate and activeTo use the same adapter as activeFrom wrapped in nullable(),
        // so a JSON null gives null; activeFrom has no wrapper and must hold a value.
        1 -> installationDate = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        2 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> consumptionUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> activeFrom = K4.a_2.a.fromJson(reader, customScalarAdapters)
        5 -> activeTo = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        6 -> meterPoint = ElectricityMeterPointFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the smart meter object so readSmartMeter can rewind it; nullable()
        // turns a JSON null into null before the object adapter runs.
        7 -> smartImportElectricityMeter = SmartImportMeterAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        8 -> smartExportElectricityMeter = SmartExportMeterAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        9 -> hasAndAllowsHhReadings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        10 -> isReadyForTopup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, naming the field, for a required value that never arrived: a response
    // without serialNumber throws here even after every other field was read. The nullable fields
    // pass through as null.
    return ElectricityMeter(
      id = id ?: missingField(reader, "id"),
      installationDate = installationDate,
      serialNumber = serialNumber ?: missingField(reader, "serialNumber"),
      consumptionUnits = consumptionUnits,
      activeFrom = activeFrom ?: missingField(reader, "activeFrom"),
      activeTo = activeTo,
      meterPoint = meterPoint ?: missingField(reader, "meterPoint"),
      smartImportElectricityMeter = smartImportElectricityMeter,
      smartExportElectricityMeter = smartExportElectricityMeter,
      hasAndAllowsHhReadings = hasAndAllowsHhReadings,
      isReadyForTopup = isReadyForTopup,
      __typename = __typename ?: missingField(reader, "__typename"),
    )
  }

  /**
   * Writes only names and values, never beginObject or endObject, so the enclosing object comes
   * from the caller; the order follows RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityMeter) {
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
    // obj() without buffering opens and closes the meterPoint object around the nested adapter's
    // fields.
    ElectricityMeterPointFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.meterPoint)
    writer.name("smartImportElectricityMeter")
    SmartImportMeterAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.smartImportElectricityMeter)
    writer.name("smartExportElectricityMeter")
    SmartExportMeterAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.smartExportElectricityMeter)
    writer.name("hasAndAllowsHhReadings")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasAndAllowsHhReadings)
    writer.name("isReadyForTopup")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReadyForTopup)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  /** meterPoint { id mpan __typename } */
  private object ElectricityMeterPointFieldsAdapter : Adapter<MeterPoint> {
    private val NAMES = listOf("id", "mpan", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeterPoint {
      var id: String? = null
      var mpan: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mpan = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and __typename are required; mpan may be absent or null.
      return MeterPoint(
        id = id ?: missingField(reader, "id"),
        mpan = mpan,
        __typename = __typename ?: missingField(reader, "__typename"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeterPoint) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mpan")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mpan)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Only these two names are collected; the Device fragment's own fields are left to
   * DeviceAdapter2 after the rewind.
   */
  private val SMART_METER_NAMES = listOf("__typename", "deviceId")

  /** Reads __typename and deviceId, then the Device fragment from the same object. */
  private fun readSmartMeter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Triple<String, String, Device> {
    var __typename: String? = null
    var deviceId: String? = null
    while (true) {
      when (reader.selectName(SMART_METER_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> deviceId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns the reader to the start of the buffered object so DeviceAdapter2 reads its fields
    // from the beginning; this relies on both smart meter fields using obj(true).
    reader.rewind()
    val device = DeviceAdapter2.fromJson(reader, customScalarAdapters)
    // The missing-field checks come after the device is read, so an error from DeviceAdapter2
    // surfaces before a missing __typename or deviceId.
    return Triple(
      __typename ?: missingField(reader, "__typename"),
      deviceId ?: missingField(reader, "deviceId"),
      device,
    )
  }

  /**
   * Writes __typename, then the Device fragment's fields, then deviceId, all into the one object
   * obj(true) opened; reading matches by name, so this order need not follow SMART_METER_NAMES.
   */
  private fun writeSmartMeter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, typename: String, deviceId: String, device: Device) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, typename)
    DeviceAdapter2.toJson(writer, customScalarAdapters, device)
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, deviceId)
  }

  /**
   * SmartImportMeterAdapter and SmartExportMeterAdapter differ only in the class they build and
   * take apart; both go through readSmartMeter and writeSmartMeter.
   */
  private object SmartImportMeterAdapter : Adapter<SmartImportElectricityMeter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartImportElectricityMeter {
      val (typename, deviceId, device) = readSmartMeter(reader, customScalarAdapters)
      return SmartImportElectricityMeter(__typename = typename, deviceId = deviceId, device = device)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartImportElectricityMeter) =
      writeSmartMeter(writer, customScalarAdapters, value.__typename, value.deviceId, value.device)
  }

  private object SmartExportMeterAdapter : Adapter<SmartExportElectricityMeter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartExportElectricityMeter {
      val (typename, deviceId, device) = readSmartMeter(reader, customScalarAdapters)
      return SmartExportElectricityMeter(__typename = typename, deviceId = deviceId, device = device)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartExportElectricityMeter) =
      writeSmartMeter(writer, customScalarAdapters, value.__typename, value.deviceId, value.device)
  }
}
