package app.graphql.selections

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy2.IdScalar
import app.energy2.FentaNiaOnboardingStepInterfaceSchema
import app.energy2.StringScalar

object OnboardingStatusSelections {

    /**
     * currentStep uses this list and completedSteps uses stepInterfaceFields. The two hold the
     * same selection, so both fields return steps in one shape.
     */
    private val stepInterfaceFragments = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2(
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
        ).b(OnboardingStepSelections.selections).a(),
    )

    /**
     * All sixteen step types are listed, and each receives OnboardingStepSelections.selections.
     * That set adds fields only for the seven types it names.
     */
    private val stepInterfaceFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2(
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
        ).b(OnboardingStepSelections.selections).a(),
    )

    private val statusFields = listOf(
        t.a_2("id", v_2.b(IdScalar.type)).c(),
        t.a_2("currentStep", FentaNiaOnboardingStepInterfaceSchema.type)
            .e(stepInterfaceFragments).c(),
        t.a_2("completedSteps", v_2.a(FentaNiaOnboardingStepInterfaceSchema.type))
            .e(stepInterfaceFields).c(),
    )

    val selections: List<z_2> = statusFields
}
