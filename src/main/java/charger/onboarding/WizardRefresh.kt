package charger.onboarding

import app.fentania.repository.WizardRepository
import app.tormevik.model.WizardId

/**
 * Fetches the wizard [wizardId] of [accountNumber] again from the backend, so observeWizard sees
 * its latest steps: the repository's clearWizard does this (its service refetches the wizard
 * network-only into the cache that observeWizard watches).
 */
suspend fun WizardRepository.refreshWizard(accountNumber: String, wizardId: WizardId) {
    clearWizard(accountNumber, wizardId)
}
