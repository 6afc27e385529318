/*
 * Builds the selection tree for the selectDeviceTypeForFentaNiaOnboarding mutation. The mutation's
 * input object is assembled field by field from three variables. The returned wizard is read
 * through __typename plus a FentaNiaOnboardingWizard fragment, whose fields come from
 * OnboardingStatusSelections.selections. The lists nest innermost first: WIZARD_FRAGMENT inside
 * WIZARD_FIELD inside selectDeviceTypeField.
 */
package app.devices.query

import app.energy2.MutationSchema
import app.energy2.SelectDeviceTypeForFentaNiaOnboardingOperation
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection
import app.graphql.api.GraphQlFragment
import app.graphql.selections.OnboardingStatusSelections

/**
 * Selection set for the selectDeviceTypeForFentaNiaOnboarding mutation, which returns the updated
 * wizard.
 */
internal object SelectDeviceTypeSelections {
    /**
     * __typename is selected beside the fragment so the parser can tell whether the wizard is a
     * FentaNiaOnboardingWizard before applying the fragment's fields.
     */
    private val WIZARD_FRAGMENT: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        GraphQlFragment.Builder(
            name = "FentaNiaOnboardingWizard",
            typeCondition = listOf("FentaNiaOnboardingWizard"),
        )
            .selections(
                selections = OnboardingStatusSelections.selections,
            ).build(),
    )

    /**
     * wizard is typed by FentaNiaOnboardingWizardSchema.type without Fields.nonNull, and its only
     * children are the __typename and fragment pair above.
     */
    private val WIZARD_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "wizard", type = FentaNiaOnboardingWizardSchema.type)
            .selections(selections = WIZARD_FRAGMENT)
            .build(),
    )

    /**
     * Each map entry binds one input field to the variable of the same name. For example, an
     * operation with wizardId w1, stepId s2 and selectedOption opt sends the input {wizardId: w1,
     * stepId: s2, selectedOption: opt}.
     */
    val selectDeviceTypeField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "selectDeviceTypeForFentaNiaOnboarding", type = SelectDeviceTypeForFentaNiaOnboardingOperation.operation)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.selectDeviceTypeForFentaNiaOnboardingInput)
                        .value(
                            value = mapOf(
                                "wizardId" to Argument(name = "wizardId"),
                                "stepId" to Argument(name = "stepId"),
                                "selectedOption" to Argument(name = "selectedOption"),
                            ),
                        ).build(),
                ),
            )
            .selections(selections = WIZARD_FIELD)
            .build(),
    )
}
