/*
 * One charging session between start and end instants, with nullable charge, energy, cost and
 * session details; Energy keeps an amount with its unit.
 */
package app.tormevik.model

import kotlin.time.Instant
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2

data class DeviceChargingSession(
    val start: Instant,
    val end: Instant,
    val stateOfChargeChange: Double?,
    val stateOfChargeFinal: Double?,
    val energyAdded: Energy?,
    val cost: ImpreciseFractionalMoney?,
    val smartSession: TormeVikSession?,
    val publicSession: PublicChargingSession?
) {
    data class Energy(
        val amount: Double,
        val unit: MeasureUnit2
    )
}
