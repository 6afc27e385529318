/*
 * Builds the selection tree for the startFentaNiaOnboarding mutation, which returns the new wizard
 * read through __typename and a FentaNiaOnboardingWizard fragment. WIZARD_FRAGMENT and
 * WIZARD_FIELD have the same contents as in SelectDeviceTypeSelections but are separate lists, so
 * a change to one file's wizard shape does not reach the other. The fragment body itself is shared
 * through OnboardingStatusSelections.selections.
 */
package app.devices.query

import app.energy2.MutationSchema
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StartFentaNiaOnboardingSchema
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection
import app.graphql.api.GraphQlFragment
import app.graphql.selections.OnboardingStatusSelections

internal object StartFentaNiaOnboardingSelections {
    /**
     * The fragment's typeCondition lists only FentaNiaOnboardingWizard, so its fields apply to a
     * wizard whose __typename has that value.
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

    private val WIZARD_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "wizard", type = FentaNiaOnboardingWizardSchema.type)
            .selections(selections = WIZARD_FRAGMENT)
            .build(),
    )

    /**
     * The whole input object comes from the single "input" variable, unlike
     * selectDeviceTypeForFentaNiaOnboarding, which passes its fields one by one.
     */
    val startFentaNiaOnboardingField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "startFentaNiaOnboarding", type = StartFentaNiaOnboardingSchema.type)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.startFentaNiaOnboardingInput)
                        .value(Argument("input"))
                        .build(),
                ),
            )
            .selections(selections = WIZARD_FIELD)
            .build(),
    )
}
