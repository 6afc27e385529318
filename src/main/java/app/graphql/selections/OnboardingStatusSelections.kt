/*
 * Builds the selection set for an onboarding status: a required id, the current step and the list
 * of completed steps. Both step fields use an interface fragment whose possible types name sixteen
 * concrete step types. Each one takes its per-step fields from
 * OnboardingStepSelections.selections. A step type listed here but lacking a fragment there, such
 * as TestCharge, is read with only __typename and id.
 */
package app.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy2.IdScalar
import app.energy2.FentaNiaOnboardingStepInterfaceSchema
import app.energy2.StringScalar

object OnboardingStatusSelections {

    /**
     * Used for currentStep. Its contents match stepInterfaceFields, so a new step type must be
     * added to both possible-type lists to be read in both places.
     */
    private val stepInterfaceFragments = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "FentaNiaOnboardingStepInterface",
            listOf(
                "SelectInverterMake",
                "SelectVehicleMake",
                "SelectVehicleVariant",
                "SelectChargePointMake",
                "SelectChargePointVariant",
                "SelectUserVehicle",
                "TestCharge",
                "TeslaRegistrationFailed",
                "TeslaModifyScopes",
                "TeslaSetupVirtualKey",
                "AuthFlow",
                "SelectDeviceType",
                "FentaNiaOnboardingDeviceRegistration",
                "UserActionRequired",
                "WaitForLiveIntegration",
                "WaitForTransition",
            ),
        ).selections(OnboardingStepSelections.selections).build(),
    )

    /**
     * Same selection as stepInterfaceFragments, applied to every element of completedSteps.
     */
    private val stepInterfaceFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "FentaNiaOnboardingStepInterface",
            listOf(
                "SelectInverterMake",
                "SelectVehicleMake",
                "SelectVehicleVariant",
                "SelectChargePointMake",
                "SelectChargePointVariant",
                "SelectUserVehicle",
                "TestCharge",
                "TeslaRegistrationFailed",
                "TeslaModifyScopes",
                "TeslaSetupVirtualKey",
                "AuthFlow",
                "SelectDeviceType",
                "FentaNiaOnboardingDeviceRegistration",
                "UserActionRequired",
                "WaitForLiveIntegration",
                "WaitForTransition",
            ),
        ).selections(OnboardingStepSelections.selections).build(),
    )

    /**
     * currentStep may be null, and completedSteps is a nullable list whose steps may also be null.
     */
    private val statusFields = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("currentStep", FentaNiaOnboardingStepInterfaceSchema.type)
            .selections(stepInterfaceFragments).build(),
        CompiledField.Builder("completedSteps", FentaNiaOnboardingStepInterfaceSchema.type.list())
            .selections(stepInterfaceFields).build(),
    )

    /**
     * Top-level list handed to callers that read an onboarding status.
     */
    val selections: List<CompiledSelection> = statusFields
}
