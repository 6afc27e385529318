package app.adapter3

import com.apollographql.apollo.api.Fragment

/**
 * The ElectricityMeter fragment on ElectricityMeterType. Nullable fields may be missing from a
 * response; the smart import and export meters are null for a meter without them.
 */
data class ElectricityMeter(
  val id: String,
  val installationDate: kotlinx.datetime.LocalDate?,
  val serialNumber: String,
  val consumptionUnits: String?,
  val activeFrom: kotlinx.datetime.LocalDate,
  val activeTo: kotlinx.datetime.LocalDate?,
  val meterPoint: MeterPoint,
  val smartImportElectricityMeter: SmartImportElectricityMeter?,
  val smartExportElectricityMeter: SmartExportElectricityMeter?,
  val hasAndAllowsHhReadings: Boolean?,
  val isReadyForTopup: Boolean?,
  val __typename: String,
) : Fragment.Data {
  data class MeterPoint(
    val id: String,
    val mpan: String?,
    val __typename: String,
  )

  data class SmartImportElectricityMeter(
    val __typename: String,
    val deviceId: String,
    val device: Device,
  )

  data class SmartExportElectricityMeter(
    val __typename: String,
    val deviceId: String,
    val device: Device,
  )
}
