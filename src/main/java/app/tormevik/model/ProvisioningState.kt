package app.tormevik.model

/**
 * A device setup (onboarding wizard) of the account that was started and can be resumed or
 * discarded, named by its wizard id.
 */
data class ProvisioningState(
    val wizardId: WizardId,
)

/** A resumable setup as the group service lists it. */
typealias FentaNiaGroup = ProvisioningState
