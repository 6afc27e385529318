/*
 * Builds a map from device id to onboarding wizard id, leaving out devices without a wizard; if a
 * device id appears twice, the later pair wins, and a null device list gives null.
 */
package app.fentania.networkservice

import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.WizardId

fun GetFentaNiaDevicesOnboardingWizardsQuery.Data.toWizardMap(): Map<FentaNiaDeviceId, WizardId>? = this.devices
    ?.mapNotNull { device ->
        device
            .onboardingWizard
            ?.let { it -> FentaNiaDeviceId(device.id) to WizardId(it.id) }
    }
    ?.toMap()
