/*
 * Turns a charge-history GraphQL response into a DeviceChargingSessionResult. For each device,
 * mapPrices takes the history fragment from the vehicle branch, or else from the charge-point
 * branch, and passes it to mapPriceSection. That function turns each session edge into a
 * DeviceChargingSession through mapEnergyPrice and builds the page info. The remaining functions
 * translate API enums, costs and problems into model types one to one. mapEnergyUnit is the only
 * step that logs: it reports an unresolved energy unit through the given logger and yields null.
 */
package app.flex.mapping

import app.charging.ChargeHistoryFragment
import app.energy2.ChargingSessionType
import app.energy2.EnergyUnit
import app.energy2.FentaNiaChargingErrorCause
import app.energy2.FentaNiaChargingTruncationCause
import app.energy2.FentaNiaChargingType
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import app.logging.AppLogger
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSession
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.PublicChargingSession
import app.tormevik.model.TormeVikSession
import app.units.MeasureUnit2
import kotlin.math.abs

/**
 * Sessions from all devices are joined in device order. The result is null whenever no device
 * yields a session, so a missing devices list and an empty history look the same to callers.
 */
fun GetFentaNiaChargeHistoryQuery.Data.mapPrices(
    logger: AppLogger,
): DeviceChargingSessionResult? {

    // Each element pairs one device's sessions with that device's page info.
    val sessionDataSets = buildList {
        devices
            .orEmpty()
            .forEach { device ->
                val deviceSessionDataSet = device
                    .onFentaNiaVehicle
                    ?.vehicleChargingSession
                    ?.chargeHistoryFragment
                    ?: device
                        .onFentaNiaChargePoint
                        ?.chargePointChargingSession
                        ?.chargeHistoryFragment

                // A device that is neither a vehicle nor a charge point, or that has no history,
                // is skipped and contributes no page info.
                deviceSessionDataSet?.let {
                    add(it.mapPriceSection(logger))
                }
            }
    }

    val sessions = sessionDataSets
        .flatMap { it.first }

    // Only the page info of the last contributing device is kept. With two devices, the cursors of
    // the first one are dropped.
    val pageInfo = sessionDataSets
        .lastOrNull()
        ?.second

    return if (sessions.isNotEmpty()) {
        DeviceChargingSessionResult(
            sessions = sessions,
            pageInfo = pageInfo
        )
    } else {
        null
    }
}

/**
 * mapNotNull drops null edges, edges without a node, and nodes that are not device charging
 * sessions. A missing hasNextPage or hasPreviousPage flag becomes false, and the page info stays
 * null when the fragment carries none.
 */
fun ChargeHistoryFragment.mapPriceSection(
    logger: AppLogger,
): Pair<List<DeviceChargingSession>, DeviceChargingSessionResult.PageInfo?> {
    val sessions = edges
        .mapNotNull { it?.node?.onDeviceChargingSession }
        .map { it.mapEnergyPrice(logger) }

    val pageInfo = this.pageInfo?.let {
        DeviceChargingSessionResult.PageInfo(
            hasNextPage = it.hasNextPage ?: false,
            hasPreviousPage = it.hasPreviousPage ?: false,
            startCursor = it.startCursor,
            endCursor = it.endCursor,
        )
    }
    return sessions to pageInfo
}

fun ChargeHistoryFragment.OnDeviceChargingSession.mapEnergyPrice(
    logger: AppLogger,
): DeviceChargingSession {
    // The added energy is stored as an absolute value, so an amount of -12.5 becomes 12.5.
    return DeviceChargingSession(
        start = start,
        end = end,
        stateOfChargeChange = stateOfChargeChange,
        stateOfChargeFinal = stateOfChargeFinal,
        energyAdded = energyAdded?.let { energy ->
            val value = energy.value?.let { amount -> abs(amount) }
            val unit = energy.unit.mapEnergyUnit(logger)
            // Energy is emitted only when there is both an amount and a resolved unit. An
            // UNKNOWN__ unit is logged in mapEnergyUnit, and the session then carries no energy at
            // all.
            if (value != null && unit != null) {
                DeviceChargingSession.Energy(
                    amount = value,
                    unit = unit
                )
            } else {
                null
            }
        },
        cost = cost?.mapLocation(),
        smartSession = onFentaNiaChargingSession?.let {
            // smartSession is set only when the node is a smart charging session, and
            // publicSession only when it is a public one; otherwise each stays null.
            TormeVikSession(
                type = it.type.mapStatus(),
                problems = it.mapAlerts()
            )
        },
        publicSession = onPublicChargingSession?.let {
            PublicChargingSession(
                location = it.location,
                operatorImageUrl = it.operatorImageUrl
            )
        },
    )
}

/**
 * The mapping is one to one, and an UNKNOWN__ value maps to UNKNOWN rather than failing.
 */
fun FentaNiaChargingType.mapStatus(): TormeVikSession.ChargingType {
    return when (this) {
        FentaNiaChargingType.SMART -> {
            TormeVikSession.ChargingType.SMART
        }
        FentaNiaChargingType.BOOST -> {
            TormeVikSession.ChargingType.BOOST
        }
        FentaNiaChargingType.TEST -> {
            TormeVikSession.ChargingType.TEST
        }
        FentaNiaChargingType.UNKNOWN__ -> {
            TormeVikSession.ChargingType.UNKNOWN
        }
    }
}

/**
 * Returns null when Currency2.fromCode does not recognise the code, so the whole cost is dropped
 * even if an amount is present.
 */
fun ChargeHistoryFragment.Cost.mapLocation(): ImpreciseFractionalMoney? {
    val currency = Currency2.fromCode(this.currency) ?: return null
    return ImpreciseFractionalMoney(amount, currency)
}

/**
 * A problem can be an error, a truncation or neither. Null entries and problems of any other type
 * build an empty ChargingProblem, which takeIf turns into null so that mapNotNull drops it.
 */
fun ChargeHistoryFragment.OnFentaNiaChargingSession.mapAlerts(): List<TormeVikSession.ChargingProblem> {
    return problems.orEmpty().mapNotNull { problem ->
        TormeVikSession.ChargingProblem(
            errorCause = problem?.onFentaNiaChargingError?.cause?.mapErrorCause(),
            truncation = problem?.onFentaNiaChargingTruncation?.let {
                TormeVikSession.ChargingProblem.Truncation(
                    cause = it.truncationCause.mapTruncationCause(),
                    originalAchievableSoC = it.originalAchievableStateOfCharge,
                    achievableSoC = it.achievableStateOfCharge,
                )
            }
        ).takeIf {
            it.errorCause != null || it.truncation != null
        }
    }
}

/**
 * The mapping is one to one. The API's UNKNOWN__ maps to UNKNOWN, which is kept separate from the
 * explicit UNKNOWN_TRUNCATION_CAUSE.
 */
fun FentaNiaChargingTruncationCause.mapTruncationCause(): TormeVikSession.ChargingProblem.Truncation.Cause {
    return when (this) {
        FentaNiaChargingTruncationCause.DISCONNECTED -> {
            TormeVikSession.ChargingProblem.Truncation.Cause.DISCONNECTED
        }
        FentaNiaChargingTruncationCause.SUSPENDED -> {
            TormeVikSession.ChargingProblem.Truncation.Cause.SUSPENDED
        }
        FentaNiaChargingTruncationCause.BOOST_CHARGING -> {
            TormeVikSession.ChargingProblem.Truncation.Cause.BOOST_CHARGING
        }
        FentaNiaChargingTruncationCause.UNKNOWN_TRUNCATION_CAUSE -> {
            TormeVikSession.ChargingProblem.Truncation.Cause.UNKNOWN_TRUNCATION_CAUSE
        }
        FentaNiaChargingTruncationCause.UNKNOWN__ -> {
            TormeVikSession.ChargingProblem.Truncation.Cause.UNKNOWN
        }
    }
}

/**
 * The mapping is one to one. UNKNOWN__ maps to UNKNOWN, which is kept separate from
 * UNKNOWN_CHARGING_ERROR_CAUSE.
 */
fun FentaNiaChargingErrorCause.mapErrorCause(): TormeVikSession.ChargingProblem.ErrorCause {
    return when (this) {
        FentaNiaChargingErrorCause.SOC_LIMIT_REACHED -> {
            TormeVikSession.ChargingProblem.ErrorCause.SOC_LIMIT_REACHED
        }
        FentaNiaChargingErrorCause.COMMUNICATION_ERROR -> {
            TormeVikSession.ChargingProblem.ErrorCause.COMMUNICATION_ERROR
        }
        FentaNiaChargingErrorCause.THIRD_PARTY_CHARGING_INTERFERENCE -> {
            TormeVikSession.ChargingProblem.ErrorCause.THIRD_PARTY_CHARGING_INTERFERENCE
        }
        FentaNiaChargingErrorCause.POWER_DISCREPANCY -> {
            TormeVikSession.ChargingProblem.ErrorCause.POWER_DISCREPANCY
        }
        FentaNiaChargingErrorCause.POWER_TAPERING -> {
            TormeVikSession.ChargingProblem.ErrorCause.POWER_TAPERING
        }
        FentaNiaChargingErrorCause.NO_SCHEDULED_CHARGE -> {
            TormeVikSession.ChargingProblem.ErrorCause.NO_SCHEDULED_CHARGE
        }
        FentaNiaChargingErrorCause.FAILURE_CAUSE_ERROR -> {
            TormeVikSession.ChargingProblem.ErrorCause.FAILURE_CAUSE_ERROR
        }
        FentaNiaChargingErrorCause.CUSTOMER_ACTION_REQUIRED -> {
            TormeVikSession.ChargingProblem.ErrorCause.CUSTOMER_ACTION_REQUIRED
        }
        FentaNiaChargingErrorCause.NO_CHARGING -> {
            TormeVikSession.ChargingProblem.ErrorCause.NO_CHARGING
        }
        FentaNiaChargingErrorCause.FULL_CHARGE -> {
            TormeVikSession.ChargingProblem.ErrorCause.FULL_CHARGE
        }
        FentaNiaChargingErrorCause.POST_CHARGE_BATTERY_DRAIN -> {
            TormeVikSession.ChargingProblem.ErrorCause.POST_CHARGE_BATTERY_DRAIN
        }
        FentaNiaChargingErrorCause.UNKNOWN_CHARGING_ERROR_CAUSE -> {
            TormeVikSession.ChargingProblem.ErrorCause.UNKNOWN_CHARGING_ERROR_CAUSE
        }
        FentaNiaChargingErrorCause.UNKNOWN__ -> {
            TormeVikSession.ChargingProblem.ErrorCause.UNKNOWN
        }
    }
}

/**
 * Only kilowatt-hours resolve. UNKNOWN__ is logged as an IllegalStateException and returns null,
 * which makes mapEnergyPrice leave energyAdded empty.
 */
fun EnergyUnit.mapEnergyUnit(logger: AppLogger): MeasureUnit2? {
    return when (this) {
        EnergyUnit.KILOWATT_HOUR -> {
            MeasureUnit2.EnergyUnit.KilowattHour
        }
        EnergyUnit.UNKNOWN__ -> {
            logger.logError(IllegalStateException("An unexpected EnergyUnit type could not be resolved."))
            null
        }
    }
}

/**
 * The when is exhaustive with no else branch, so a new ChargingMode constant will not compile
 * until it is mapped here.
 */
fun ChargingMode.mapMode(): ChargingSessionType =
    when (this) {
        ChargingMode.PUBLIC -> ChargingSessionType.PUBLIC
        ChargingMode.BOOST -> ChargingSessionType.BOOST
        ChargingMode.SMART -> ChargingSessionType.SMART
    }
