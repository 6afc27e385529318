/*
 * Converts the GraphQL onboarding wizard payload into the app's wizard and step objects. Each step
 * variant has its own mapper, and every mapper returns null when the step id is missing.
 * toFlowItem picks a mapper from the first non-null variant field and passes the matching
 * OnboardingStepType. The two wizard functions run toFlowItem over the current step and each
 * completed step, dropping steps that map to null. Selection mappers skip options whose list item
 * or id is null, and they keep the label nullable; a vehicle variant label joins the first model's
 * name and year with a space.
 */
package app.flex.mapping

import app.charging.OnboardingStep.OnAuthFlow
import app.charging.OnboardingStep.OnSelectChargePointMake
import app.charging.OnboardingStep.OnSelectChargePointVariant
import app.charging.OnboardingStep.OnSelectDeviceType
import app.charging.OnboardingStep.OnSelectVehicleMake
import app.charging.OnboardingStep.OnSelectVehicleVariant
import app.charging.OnboardingStep.OnFentaNiaOnboardingDeviceRegistration
import app.charging.OnboardingWizard
import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import app.tormevik.model.OnboardingStep
import app.tormevik.model.OnboardingStepType
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.FentaNiaOnboardingWizardAuthFlowStep
import app.tormevik.model.FentaNiaOnboardingWizardRegistrationResultStep
import app.tormevik.model.FentaNiaOnboardingWizardSelectionStep
import app.tormevik.model.StepId
import app.tormevik.model.WizardId

/*
 * Maps the raw GraphQL [app.charging.OnboardingStep] to the domain model.
 *
 * Contains logic, that requires mapping the GraphQl model to the app's domain model.
 */

internal fun OnSelectVehicleVariant.toVehicleVariantItem(
    type: OnboardingStepType
) = this.id?.let { StepId(it) }

    ?.let { stepId ->
        (this.options
            ?.mapNotNull { option ->
                with(option?.onSelectVehicleVariantListItem) {
                    // Note: there is an edge case when X== null, it will be still save not to crash.

                    this?.id to this?.vehicleVariant?.models
                        ?.firstOrNull()?.let { "${it.model} ${it.year}" }
                }
                    .let { (id, name) ->
                        id?.let { FentaNiaOnboardingWizardSelectionStep.Option(it, name) }
                    }
            }
            ?: emptyList())
            .let { options ->
                FentaNiaOnboardingWizardSelectionStep(
                    id = stepId,
                    type = type,
                    options = options,
                    selectedOptionId = this.selectedOptionId
                )
            }
    }

/**
 * Each option's label is the charge point variant's make. A null options list gives a step with no
 * options, not a null step. For example, options [item(id "a", make "X"), null, item(id null)]
 * become one Option built from "a" and "X".
 */
internal fun OnSelectChargePointVariant.toChargePointVariantItem(
    type: OnboardingStepType
) = this.id?.let { StepId(it) }

    ?.let { stepId ->
        (this.options
            ?.mapNotNull { option ->
                with(option?.onSelectChargePointVariantListItem) {
                    // Note: there is an edge case when X== null, it will be still save not to crash.

                    this?.id to this?.chargePointVariant?.make
                }
                    .let { (id, name) ->
                        id?.let { FentaNiaOnboardingWizardSelectionStep.Option(it, name) }
                    }
            }
            ?: emptyList())
            .let { options ->
                FentaNiaOnboardingWizardSelectionStep(
                    id = stepId,
                    type = type,
                    options = options,
                    selectedOptionId = this.selectedOptionId
                )
            }
    }

/**
 * The label comes from vehicleMake.make. selectedOptionId is passed through unchanged and is not
 * checked against the mapped options, so it may name an option that was dropped.
 */
internal fun OnSelectVehicleMake.toVehicleMakeItem(
    type: OnboardingStepType
) =
    this.id?.let { StepId(it) }
        ?.let { stepId ->
            (this.options
                ?.mapNotNull { option ->
                    with(option?.onSelectVehicleMakeListItem) {
                        // Note: there is an edge case when X== null, it will be still save not to crash.

                        this?.id to this?.vehicleMake?.make
                    }
                        .let { (id, name) ->
                            id?.let { FentaNiaOnboardingWizardSelectionStep.Option(it, name) }
                        }
                }
                ?: emptyList())
                .let { options ->
                    FentaNiaOnboardingWizardSelectionStep(
                        id = stepId,
                        type = type,
                        options = options,
                        selectedOptionId = this.selectedOptionId
                    )
                }

        }

/**
 * with returns a Pair of id and label, and the following let destructures it. The pair is made
 * even when the list item is null, so both parts are null and mapNotNull discards the option.
 */
internal fun OnSelectChargePointMake.toChargePointMakeItem(
    type: OnboardingStepType
) =
    this.id?.let { StepId(it) }
        ?.let { stepId ->
            (this.options
                ?.mapNotNull { option ->
                    with(option?.onSelectChargePointMakeListItem) {
                        // Note: there is an edge case when X== null, it will be still save not to crash.

                        this?.id to this?.chargePointMake?.make
                    }
                        .let { (id, name) ->
                            id?.let { FentaNiaOnboardingWizardSelectionStep.Option(it, name) }
                        }
                }
                ?: emptyList())
                .let { options ->
                    FentaNiaOnboardingWizardSelectionStep(
                        id = stepId,
                        type = type,
                        options = options,
                        selectedOptionId = this.selectedOptionId
                    )
                }

        }

/**
 * Device type options never get a label because the name is always null, so only the option id
 * tells the options apart.
 */
internal fun OnSelectDeviceType.toDeviceTypeItem(
    type: OnboardingStepType
) =
    this.id?.let { StepId(it) }
        ?.let { stepId ->
            (this.options
                ?.mapNotNull { option ->
                    with(option?.onSelectDeviceTypeListItem) {
                        // Note: there is an edge case when X== null, it will be still save not to crash.

                        this?.id to null
                    }
                        .let { (id, name) ->
                            id?.let { FentaNiaOnboardingWizardSelectionStep.Option(it, name) }
                        }
                }
                ?: emptyList())
                .let { options ->
                    FentaNiaOnboardingWizardSelectionStep(
                        id = stepId,
                        type = type,
                        options = options,
                        selectedOptionId = this.selectedOptionId
                    )
                }
        }

/**
 * Only the step id decides whether a step is produced. redirectUri and authorizationUri are copied
 * as given, including when they are null.
 */
internal fun OnAuthFlow.toAuthFlow(type: OnboardingStepType) = this.id?.let { StepId(it) }
    ?.let { id ->
        FentaNiaOnboardingWizardAuthFlowStep(
            id = id,
            type = type,
            redirectUri = this.redirectUri,
            authorizationUri = this.authorizationUri,
        )
    }

/**
 * The result is null only when the step id is missing. A missing registration flag does not drop
 * the step.
 */
internal fun OnFentaNiaOnboardingDeviceRegistration.toFentaNiaResult(type: OnboardingStepType) =
    this.id?.let { StepId(it) }
        ?.let {
            // The flag is read from the extension receiver through the labelled this. A null flag
            // counts as not registered, so the step always holds a concrete Boolean.
            FentaNiaOnboardingWizardRegistrationResultStep(
                id = it,
                type = type,
                deviceRegistered = this@toFentaNiaResult.deviceRegistered ?: false
            )
        }


/**
 * Maps the first present step variant; if that variant cannot be mapped, the result is null.
 */
internal fun app.charging.OnboardingStep.toFlowItem(): OnboardingStep? =
    when {
        // The branch order sets priority. If a payload fills more than one variant field, the
        // earlier branch wins, for example device type over vehicle make. The later fields are
        // then ignored.
        this.onSelectDeviceType != null ->
            this.onSelectDeviceType?.toDeviceTypeItem(OnboardingStepType.SelectDeviceType)
        // This branch is reached only when onSelectDeviceType is null. If the make step has no id,
        // the result is null, and the remaining branches are not tried.
        this.onSelectVehicleMake != null ->
            this.onSelectVehicleMake?.toVehicleMakeItem(OnboardingStepType.SelectVehicleMake)
        this.onSelectVehicleVariant != null ->
            this.onSelectVehicleVariant?.toVehicleVariantItem(OnboardingStepType.SelectVehicleVariant)
        this.onSelectChargePointMake != null ->
            this.onSelectChargePointMake?.toChargePointMakeItem(OnboardingStepType.SelectChargePointMake)
        this.onSelectChargePointVariant != null ->
            this.onSelectChargePointVariant?.toChargePointVariantItem(OnboardingStepType.SelectChargePointVariant)
        // The auth flow is checked only after all five selection variants are absent.
        this.onAuthFlow != null ->
            this.onAuthFlow?.toAuthFlow(OnboardingStepType.AuthFlow)
        // The registration result is the last recognised variant. A step that fills none of these
        // fields maps to null.
        this.onFentaNiaOnboardingDeviceRegistration != null ->
            this.onFentaNiaOnboardingDeviceRegistration?.toFentaNiaResult(OnboardingStepType.FentaNiaRegistrationResult)
        else -> null
    }


/**
 * Returns first item from the List<GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard> and maps it to [FentaNiaOnboardingWizard] or null
 */
internal fun List<GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard>?.toFirstSummary() =
    this?.firstOrNull()?.run {
        // Only the first wizard in the list is mapped and the rest are ignored. A null or empty
        // list gives null.
        FentaNiaOnboardingWizard(
            id = WizardId(onboardingWizard.id),
            currentStep = onboardingWizard.currentStep?.onboardingStep?.toFlowItem(),
            completedSteps = onboardingWizard.completedSteps
                ?.filterNotNull()
                ?.mapNotNull {
                    // The completed steps are mapped in response order. Any step whose mapper
                    // returns null is left out, so completedSteps can be shorter than the list in
                    // the response.
                    it.onboardingStep.toFlowItem()
                }
                ?: emptyList()
        )
    }

/**
 * Builds the same wizard as toFirstSummary, but from a single OnboardingWizard rather than a list.
 * A null receiver gives null.
 */
internal fun OnboardingWizard?.toSummary(): FentaNiaOnboardingWizard? =
    this?.let {
        // The id is wrapped straight into WizardId with no null handling, while a current step
        // that cannot be mapped only leaves currentStep null.
        FentaNiaOnboardingWizard(
            id = WizardId(this.id),
            currentStep = this.currentStep?.onboardingStep?.toFlowItem(),
            completedSteps = this.completedSteps
                ?.filterNotNull()
                ?.mapNotNull {
                    // filterNotNull removes null entries before mapping, and a missing
                    // completedSteps list becomes an empty list. For example, [stepA, null,
                    // stepWithoutId] yields only the mapped stepA.
                    it.onboardingStep.toFlowItem()
                }
                ?: emptyList()
        )
    }
