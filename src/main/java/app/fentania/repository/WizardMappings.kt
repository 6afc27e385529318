package app.fentania.repository

import app.tormevik.model.DeviceWithOnboardingWizard
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.WizardId

/**
 * Map each [FentaNiaDeviceId] and its [WizardId] to a [DeviceWithOnboardingWizard]
 * @return [List] of [DeviceWithOnboardingWizard]
 */
internal fun Map<FentaNiaDeviceId, WizardId>.toWizards(): List<DeviceWithOnboardingWizard> {
    // One entry per map key, in the map's iteration order; an empty map gives an empty list.
    return map { (deviceId, wizard) ->
        DeviceWithOnboardingWizard(deviceId.id, wizard)
    }
}
