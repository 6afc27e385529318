package app.fentania.repository

import app.tormevik.model.DeviceWithOnboardingWizard
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.WizardId

/**
 * The devices of the service's device-to-wizard map that have a wizard, as [DeviceWithOnboardingWizard]; a device
 * whose wizard is null has none to resume and is left out.
 */
internal fun Map<FentaNiaDeviceId, WizardId?>.toWizards(): List<DeviceWithOnboardingWizard> =
    mapNotNull { (deviceId, wizard) -> wizard?.let { DeviceWithOnboardingWizard(deviceId.id, it) } }
