/*
 * Turns the devices-states query result into a map from device id to SmartControlState. Each
 * current state maps one-to-one onto a SmartControlState. Devices with no state, or an
 * unrecognised one, are left out, and unrecognised ones are also reported to the logger.
 */
package app.fentania.networkservice

import app.energy2.FentaNiaDeviceState
import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import app.logging.AppLogger
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId

// Like associate, but skips items whose key or value is null.
private fun <T, K, V : Any> Iterable<T>.associateNotNull(
    keySelector: (T) -> K?,
    valueTransform: (T) -> V?,
): Map<K, V> =
    buildMap {
        // As with associate, a later item with an equal key overwrites an earlier one.
        for (item in this@associateNotNull) {
            // When the key is null, valueTransform is not called for that item.
            val key = keySelector(item) ?: continue
            val value = valueTransform(item) ?: continue
            put(key, value)
        }
    }

/**
 * The key selector never returns null here, so only missing or unmappable states are filtered.
 * Example: A with SETUP_COMPLETE, B with null currentState and C with UNKNOWN__ give {A:
 * SetupComplete} and one logged error. A null devices list gives an empty map.
 */
fun GetFentaNiaDevicesStatesQuery.Data.toDeviceStates(logger: AppLogger): Map<FentaNiaDeviceId, SmartControlState> {
    return devices
        ?.associateNotNull(keySelector = {
            FentaNiaDeviceId(id = it.id)
        }, valueTransform = {
            it.status.currentState?.toDeviceState(logger)
        })
        ?: emptyMap()
}

/**
 * The when is an exhaustive expression over the enum, so a newly added enum value will not compile
 * until it gets a branch here.
 */
private fun app.energy2.FentaNiaDeviceState.toDeviceState(logger: AppLogger): SmartControlState? =
    when (this) {
        app.energy2.FentaNiaDeviceState.SETUP_COMPLETE -> SmartControlState.SetupComplete
        app.energy2.FentaNiaDeviceState.AUTHENTICATION_PENDING -> SmartControlState.AuthenticationPending
        app.energy2.FentaNiaDeviceState.AUTHENTICATION_FAILED -> SmartControlState.AuthenticationFailed
        app.energy2.FentaNiaDeviceState.AUTHENTICATION_COMPLETE -> SmartControlState.AuthenticationComplete
        app.energy2.FentaNiaDeviceState.TEST_CHARGE_IN_PROGRESS -> SmartControlState.TestChargeInProgress
        app.energy2.FentaNiaDeviceState.TEST_CHARGE_FAILED -> SmartControlState.TestChargeFailed
        // The enum value carries no further data, so SmartControlInProgress is always built with
        // an empty list.
        app.energy2.FentaNiaDeviceState.SMART_CONTROL_IN_PROGRESS -> SmartControlState.SmartControlInProgress(
            emptyList()
        )
        app.energy2.FentaNiaDeviceState.SMART_CONTROL_CAPABLE -> SmartControlState.SmartControlCapable
        app.energy2.FentaNiaDeviceState.SMART_CONTROL_OFF -> SmartControlState.SmartControlOff
        app.energy2.FentaNiaDeviceState.SMART_CONTROL_NOT_AVAILABLE -> SmartControlState.SmartControlNotAvailable
        app.energy2.FentaNiaDeviceState.TEST_CHARGE_NOT_AVAILABLE -> SmartControlState.TestChargeNotAvailable
        app.energy2.FentaNiaDeviceState.LOST_CONNECTION -> SmartControlState.LostConnection
        app.energy2.FentaNiaDeviceState.BOOSTING -> SmartControlState.Boosting
        // UNKNOWN__ is Apollo's catch-all for enum values the client schema does not know. It is
        // logged and mapped to null, so the device is dropped from the map instead of failing the
        // whole emission.
        app.energy2.FentaNiaDeviceState.UNKNOWN__ -> {
            logger.logError(IllegalStateException("Could not map device state $this."))
            null
        }
        app.energy2.FentaNiaDeviceState.RETIRED -> SmartControlState.Retired
    }
