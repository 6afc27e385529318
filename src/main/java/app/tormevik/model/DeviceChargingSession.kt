package app.tormevik.model

import Ol.h_2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2

/**
 * Metrics are nullable when unreported; smartSession and publicSession are independent, and either
 * may be null.
 */
data class DeviceChargingSession(
    val start: h_2,
    val end: h_2,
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
