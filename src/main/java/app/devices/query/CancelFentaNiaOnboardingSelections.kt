/*
 * Declares the selection tree for the cancelFentaNiaOnboarding mutation. The whole input argument
 * comes from the "input" variable, and the result selects only the wizard's non-null id. The three
 * lists nest from innermost to outermost, so ID_FIELD must stay declared before WIZARD_FIELD, and
 * WIZARD_FIELD before cancelFentaNiaOnboardingField.
 */
package app.devices.query

import app.energy2.CancelFentaNiaOnboardingOperation
import app.energy2.IdScalar
import app.energy2.MutationSchema
import app.energy2.FentaNiaOnboardingWizardSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

internal object CancelFentaNiaOnboardingSelections {
    private val ID_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
    )

    /**
     * wizard itself is not wrapped in Fields.nonNull; only its id is.
     */
    private val WIZARD_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "wizard", type = FentaNiaOnboardingWizardSchema.type)
            .selections(selections = ID_FIELD)
            .build(),
    )

    val cancelFentaNiaOnboardingField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "cancelFentaNiaOnboarding", type = CancelFentaNiaOnboardingOperation.operation)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.cancelFentaNiaOnboardingInput)
                        .value(Argument("input"))
                        .build(),
                ),
            )
            .selections(selections = WIZARD_FIELD)
            .build(),
    )
}
