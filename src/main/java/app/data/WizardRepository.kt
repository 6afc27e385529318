package app.data

import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.StepId
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device wizards.
 *
 * Provides methods to observe and fetch onboarding wizard steps for configuring devices.
 */
interface WizardRepository {

    /**
     * Observes the active wizards of an account as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @return A [Flow] emitting a [Map] of [FentaNiaDeviceId] to their [WizardId].
     */
    fun observeWizardIds(accountNumber: String): Flow<Map<FentaNiaDeviceId, WizardId?>>

    /**
     * Cancels the given wizard.
     *
     * @param accountNumber The account identifier.
     * @param wizardId The wizard identifier.
     */
    suspend fun cancelWizard(accountNumber: String, wizardId: WizardId)

    /**
     * Retrieves the wizard for the given property.
     *
     * @param accountNumber The account identifier.
     * @param propertyId The property identifier.
     * @return The [FentaNiaOnboardingWizard].
     */
    suspend fun fetchWizardStep(accountNumber: String, propertyId: Int): FentaNiaOnboardingWizard?

    /**
     * Observes the given wizard.
     *
     * @param accountNumber The account identifier.
     * @param wizardId The wizard identifier.
     * @return A [Flow] emitting the [FentaNiaOnboardingWizard] state.
     */
    fun observeWizardStep(accountNumber: String, wizardId: WizardId): Flow<FentaNiaOnboardingWizard?>

    /**
     * Submits the continuation URI step of a wizard.
     *
     * @param wizardId The wizard identifier.
     * @param stepId The step identifier.
     * @param continuationUri The continuation URI to submit.
     * @return The updated [FentaNiaOnboardingWizard].
     */
    suspend fun submitContinuationUri(wizardId: WizardId, stepId: StepId, continuationUri: String): FentaNiaOnboardingWizard?

    /**
     * Submits the device type step of a wizard.
     *
     * @param wizardId The wizard identifier.
     * @param stepId The step identifier.
     * @param deviceType The device type to submit.
     * @return The updated [FentaNiaOnboardingWizard].
     */
    suspend fun submitDeviceType(wizardId: WizardId, stepId: StepId, deviceType: String): FentaNiaOnboardingWizard?

    /**
     * Submits the charge point make step of a wizard.
     *
     * @param wizardId The wizard identifier.
     * @param stepId The step identifier.
     * @param chargePointMakeId The charge point make to submit.
     * @return The updated [FentaNiaOnboardingWizard].
     */
    suspend fun submitChargePointMake(wizardId: WizardId, stepId: StepId, chargePointMakeId: String): FentaNiaOnboardingWizard?

    /**
     * Submits the charge point variant step of a wizard.
     *
     * @param wizardId The wizard identifier.
     * @param stepId The step identifier.
     * @param chargePointVariantId The charge point variant to submit.
     * @return The updated [FentaNiaOnboardingWizard].
     */
    suspend fun submitChargePointVariant(wizardId: WizardId, stepId: StepId, chargePointVariantId: String): FentaNiaOnboardingWizard?

    /**
     * Clears all wizards for an account.
     *
     * @param accountNumber The account identifier.
     */
    suspend fun clearWizards(accountNumber: String)
}
