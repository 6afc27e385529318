/*
 * Implements WizardRepository on top of FentaNiaOnboardingService, driving an onboarding wizard
 * one step at a time. A wizard is begun with startWizard, then each submit method posts one step's
 * answer by wizard id and step id and returns the wizard's next state from the service. Every call
 * that returns a wizard turns a null service result into an IllegalStateException, so callers get
 * either a non-null wizard or an exception. Observers read wizard state as flows keyed by account
 * number, and clearWizard and clearWizards leave the cancelling to the service.
 */
package app.fentania.repository

import app.data.FentaNiaOnboardingService
import app.tormevik.model.DeviceWithOnboardingWizard
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.StepId
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FentaNiaOnboardingRepositoryImpl(
    private val service: FentaNiaOnboardingService,
) : app.fentania.repository.WizardRepository {
    /**
     * Sends the selection to the service's charge point variant call, while submitStepSelection
     * below uses the make call, so the two methods are not interchangeable even though their
     * signatures match.
     */
    override suspend fun submitSelection(
        wizardId: WizardId,
        stepId: StepId,
        selectionId: String
    ): FentaNiaOnboardingWizard {
        return service.submitChargePointVariant(wizardId, stepId, selectionId) ?: throw IllegalStateException("Failed to submit fentania onboarding step")
    }

    override suspend fun submitDeviceType(
        wizardId: WizardId,
        stepId: StepId,
        deviceType: String
    ): FentaNiaOnboardingWizard {
        return service.submitDeviceType(wizardId, stepId, deviceType) ?: throw IllegalStateException("Failed to submit fentania onboarding step")
    }

    override suspend fun submitContinuation(
        wizardId: WizardId,
        stepId: StepId,
        continuationUri: String
    ): FentaNiaOnboardingWizard {
        return service.submitContinuationUri(wizardId, stepId, continuationUri) ?: throw IllegalStateException("Failed to submit fentania onboarding step")
    }

    override suspend fun submitStepSelection(
        wizardId: WizardId,
        stepId: StepId,
        selectionId: String
    ): FentaNiaOnboardingWizard {
        return service.submitChargePointMake(wizardId, stepId, selectionId) ?: throw IllegalStateException("Failed to submit fentania onboarding step")
    }

    /**
     * Each emission of the device-to-wizard-id map is converted with toWizards, giving one
     * DeviceWithOnboardingWizard per map entry, and an empty map yields an empty list.
     */
    override fun observeWizards(accountNumber: String): Flow<List<DeviceWithOnboardingWizard>> {
        return service.observeWizardIds(accountNumber)
            .map { map: Map<FentaNiaDeviceId, WizardId?> -> map.toWizards() }
    }

    override suspend fun clearWizard(accountNumber: String, wizardId: WizardId) {
        return service.cancelWizard(accountNumber, wizardId)
    }

    override fun observeWizard(
        accountNumber: String,
        wizardId: WizardId
    ): Flow<FentaNiaOnboardingWizard?> {
        return service.observeWizardStep(accountNumber, wizardId)
    }

    override suspend fun clearWizards(accountNumber: String) {
        service.clearWizards(accountNumber)
    }

    /**
     * propertyId must parse as an Int: toInt throws NumberFormatException for input such as "12a"
     * or "3000000000" before the service is ever called.
     */
    override suspend fun startWizard(
        accountNumber: String,
        propertyId: String
    ): FentaNiaOnboardingWizard {
        // The service takes the property id as a number
        return service.fetchWizardStep(accountNumber, propertyId.toInt())
            ?: throw IllegalStateException("Failed to start fentania onboarding")
    }
}
