package app.charging.session

import app.money2.ImpreciseFractionalMoney
import app.tormevik.model.DeviceChargingSession
import app.tormevik.model.PublicChargingSession
import app.tormevik.model.TormeVikSession
import kotlinx.datetime.LocalDateTime

/**
 * One charging session as the charge history shows it: start and end in local time, the energy
 * added, its cost, and how long it ran.
 */
data class SessionSummary(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val energyAdded: DeviceChargingSession.Energy?,
    val cost: ImpreciseFractionalMoney?,
    val duration: DurationParts,
    val smartSession: TormeVikSession?,
    val publicSession: PublicChargingSession?,
) {
    /** The session length in whole hours and the whole minutes left over. */
    data class DurationParts(
        val hours: Long,
        val minutes: Long,
    )
}
