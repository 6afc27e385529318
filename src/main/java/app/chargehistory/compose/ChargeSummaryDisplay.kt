package app.chargehistory.compose

import androidx.compose.runtime.Composable
import app.chargehistory.model.ChargeSummary
import app.flex.device.problems
import app.tormevik.model.DeviceChargingSession

/** A session with charging problems shows the warning card, whose "find out more" opens them. */
internal val ChargeSummary.hasWarning: Boolean
    get() = problems.isNotEmpty()

/** The energy the session added, when known. */
internal val ChargeSummary.energy: DeviceChargingSession.Energy?
    get() = energyAdded

/** The summarised session itself (its start gives the card's date). */
internal val ChargeSummary.session: ChargeSummary
    get() = this

/** The session's length in hours and minutes, the first part of the summary line. */
internal val ChargeSummary.title: String
    @Composable get() = chargeDuration(duration)
