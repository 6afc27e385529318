/*
 * Contract for onboarding wizards: observing one wizard or an account's device wizards, starting
 * one for a property, answering its steps, and clearing stored wizards. Each submit call names the
 * wizard and step it answers. It returns the wizard as it stands after that answer, so the result
 * can drive the next step.
 */
package app.fentania.repository

import app.tormevik.model.DeviceWithOnboardingWizard
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.StepId
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow

interface WizardRepository {
    fun observeWizard(
        accountNumber: String,
        wizardId: WizardId,
    ): Flow<FentaNiaOnboardingWizard?>

    fun observeWizards(accountNumber: String): Flow<List<DeviceWithOnboardingWizard>?>

    /**
     * Starting a wizard needs both the account and the property, and it returns the new wizard.
     */
    suspend fun startWizard(
        accountNumber: String,
        propertyId: String,
    ): FentaNiaOnboardingWizard

    suspend fun submitSelection(
        wizardId: WizardId,
        stepId: StepId,
        selectionId: String,
    ): FentaNiaOnboardingWizard

    /**
     * Answers a step with a continuation URI instead of a selection id.
     */
    suspend fun submitContinuation(
        wizardId: WizardId,
        stepId: StepId,
        continuationUri: String,
    ): FentaNiaOnboardingWizard

    /**
     * Takes the same arguments as submitSelection but is a separate call.
     */
    suspend fun submitStepSelection(
        wizardId: WizardId,
        stepId: StepId,
        selectionId: String,
    ): FentaNiaOnboardingWizard

    /**
     * Answers a step with a device type string.
     */
    suspend fun submitDeviceType(
        wizardId: WizardId,
        stepId: StepId,
        deviceType: String,
    ): FentaNiaOnboardingWizard

    /**
     * Clears a single wizard by id for the account; clearWizards below takes only the account
     * number.
     */
    suspend fun clearWizard(
        accountNumber: String,
        wizardId: WizardId,
    )

    suspend fun clearWizards(accountNumber: String)
}
