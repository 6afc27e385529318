package app.chargehistory.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import app.charging.session.SessionSummary
import app.fentania.R
import app.fentania.history.ChargeSession
import app.format.MeasurementUnitUtils
import app.tormevik.model.DeviceChargingSession

/** The session's length and the energy it added, e.g. "2 hours 45 minutes / 32.5 kWh"; the length alone without energy. */
@Composable
internal fun chargeDescription(session: ChargeSession): String = accessibleChargeSummary(session)

/** The session's length in words and the energy it added, as a screen reader reads the card. */
@Composable
internal fun accessibleChargeSummary(session: ChargeSession): String {
  val duration = chargeDuration(session.duration)
  return session.energyAdded
    ?.formatted()
    ?.takeIf { it.isNotBlank() }
    ?.let { "$duration / $it" } ?: duration
}

/** Whole hours and minutes; the hours are left out under an hour. */
@Composable
internal fun chargeDuration(duration: SessionSummary.DurationParts): String {
  val hours = duration.hours.toInt()
  val minutes = duration.minutes.toInt()
  val minutesString = pluralStringResource(R.plurals.charge_history_duration_minutes, minutes, minutes)
  return when (duration.hours > 0) {
    true -> "${pluralStringResource(R.plurals.charge_history_duration_hours, hours, hours)} $minutesString"
    else -> minutesString
  }
}

/** A whole amount without decimals, any other with up to two. */
@Composable
private fun DeviceChargingSession.Energy.formatted(): String =
  MeasurementUnitUtils.formatMeasurementUnit(
    value = amount,
    measureUnit = unit,
    maximumFractionDigits = if (amount % 1.0 == 0.0) 0 else 2,
  )
