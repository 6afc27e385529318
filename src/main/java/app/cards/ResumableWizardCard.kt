/*
 * Pairs a wizard id with its title and device type.
 */
package app.cards

import app.tormevik.model.WizardId

data class ResumableWizardCard(val wizardId: WizardId, val title: String, val deviceType: DeviceType)
