/*
 * Data types for a gas meter fragment: a required meter point, optional dates and flags, and an
 * optional smart meter that carries a nested Device. GasMeterAdapter2 and its helper adapters fill
 * these types.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment

data class GasMeter(
  val id: String,
  val installationDate: kotlinx.datetime.LocalDate?,
  val serialNumber: String,
  val consumptionUnits: String?,
  val activeFrom: kotlinx.datetime.LocalDate,
  val activeTo: kotlinx.datetime.LocalDate?,
  val meterPoint: MeterPoint,
  val smartGasMeter: SmartGasMeter?,
  val isReadyForTopup: Boolean?,
  val __typename: String,
) : Fragment.Data {
  data class MeterPoint(
    val id: String,
    val mprn: String?,
    val __typename: String,
  )

  data class SmartGasMeter(
    val __typename: String,
    val deviceId: String,
    val device: Device,
  )
}
