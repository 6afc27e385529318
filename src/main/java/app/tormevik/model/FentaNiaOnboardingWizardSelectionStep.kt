/*
 * An OnboardingStep variant offering options, each with an id and an optional name, plus a
 * nullable selected option id.
 */
package app.tormevik.model

data class FentaNiaOnboardingWizardSelectionStep(
    override val id: StepId,
    override val type: OnboardingStepType,
    val selectedOptionId: String?,
    val options: List<Option>,
) : OnboardingStep {
    data class Option(
        val id: String,
        val name: String?,
    )
}
