/*
 * Turns a stream of onboarding events and a set of wizard repository calls into one
 * VehicleSelectionState for the vehicle selection screen. buildViewState first starts a wizard and
 * starts it again on each Retry event. Once that succeeds, onboardingWizardStarted submits the
 * device type, mirrors the wizard the repository observes, and runs the charge point submit chain
 * when a Submit event arrives. Those results feed a local wizard state, which resolveViewState
 * maps to Error, Loading, Complete or Loaded. The composables share only the event flow and the
 * repository: each keeps its own remembered state, and several LaunchedEffects collect the same
 * flow on their own.
 */
package charger.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.config.AppConfigFetcher
import app.credentials.OcppCredentials
import app.error.DomainException
import app.utilities.executeWithErrorHandling
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.OnboardingStepType
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.FentaNiaOnboardingWizardRegistrationResultStep
import app.tormevik.model.FentaNiaOnboardingWizardSelectionStep
import app.tormevik.model.StepId
import app.tormevik.model.WizardId
import app.fentania.repository.WizardRepository
import faq.SmartDeviceEmailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun viewState(
    eventFlow: Flow<OnboardingEvent>,
    accountNumber: String,
    ocppVersion: String,
    octopusEvseAuthCode: String,
    deviceIdentifier: String,
    ocppCredentials: OcppCredentials,
    wizardRepository: WizardRepository,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger
): VehicleSelectionState {
    // Public entry point that passes every argument unchanged to buildViewState.
    return buildViewState(
        eventFlow,
        accountNumber,
        ocppVersion,
        octopusEvseAuthCode,
        deviceIdentifier,
        ocppCredentials,
        wizardRepository,
        appConfigFetcher,
        logger
    )
}

@Composable
private fun buildViewState(
    eventFlow: Flow<OnboardingEvent>,
    accountNumber: String,
    ocppVersion: String,
    octopusEvseAuthCode: String,
    deviceIdentifier: String,
    ocppCredentials: OcppCredentials,
    wizardRepository: WizardRepository,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger
): VehicleSelectionState {

    // Bumping this counter changes the key of the remember and LaunchedEffect in
    // startOnboardingWizard. A Retry therefore resets the result to InProgress and calls
    // startWizard again; for example, the count goes from 0 to 1 after the first Retry.
    val retryCounter = remember {
        mutableStateOf(0)
    }
    val onboardingWizardResult = startOnboardingWizard(
        accountNumber = accountNumber,
        ocppVersion = ocppVersion,
        wizardRepository = wizardRepository,
        retryCount = retryCounter.value,
        logger = logger,
    )

    // Keyed on the flow, so collection survives recompositions and restarts only when a different
    // flow is passed in.
    LaunchedEffect(eventFlow) {
        eventFlow
            .filterIsInstance<OnboardingEvent.Retry>()
            .collect {
                retryCounter.value++
            }
    }

    // Rebuilt on every recomposition and handed to each Error state produced below and in
    // resolveViewState.
    val emailData = SmartDeviceEmailData(accountNumber, deviceIdentifier, appConfigFetcher)
    // The value is copied into a local val so the when branches can smart-cast it, which lets the
    // Success branch reach its value.
    @Suppress("MoveVariableDeclarationIntoWhen")
    val operationResult = onboardingWizardResult.value
    // InProgress, and any other result, falls to the else branch and shows Loading.
    return when (operationResult) {
        is OperationResult.Failed -> VehicleSelectionState.Error(emailData)
        is OperationResult.Success -> onboardingWizardStarted(
            eventFlow = eventFlow,
            accountNumber = accountNumber,
            wizard = operationResult.value,
            octopusEvseAuthCode = octopusEvseAuthCode,
            ocppCredentials = ocppCredentials,
            emailData = emailData,
            wizardRepository = wizardRepository,
            logger = logger
        )
        else -> VehicleSelectionState.Loading
    }
}

@Composable
private fun onboardingWizardStarted(
    eventFlow: Flow<OnboardingEvent>,
    accountNumber: String,
    wizard: FentaNiaOnboardingWizard,
    octopusEvseAuthCode: String,
    ocppCredentials: OcppCredentials,
    emailData: SmartDeviceEmailData,
    wizardRepository: WizardRepository,
    logger: AppLogger
): VehicleSelectionState {
    // Runs once per wizard id and SelectDeviceType step id. If the wizard has no such step, the id
    // is null and this result stays InProgress.
    val deviceIdResult = selectElectricVehiclesDeviceType(
        wizardId = wizard.id,
        stepId = wizard.findStepId(OnboardingStepType.SelectDeviceType),
        wizardRepository = wizardRepository,
        logger = logger
    )
    // Local copy of the wizard, seeded with the started one and later overwritten by the device
    // type response and by observed updates. It is reset when the wizard id or the auth code
    // changes.
    val onboardingWizardState = remember(wizard.id, octopusEvseAuthCode) { mutableStateOf(wizard) }
    val stateFlowResult = onboardingWizardState(
        eventFlow = eventFlow,
        accountNumber = accountNumber,
        wizardId = wizard.id,
        wizardRepository = wizardRepository,
        logger = logger
    )
    // Takes the step id from the local wizard state. When a newer wizard arrives, the submit chain
    // is re-keyed to that wizard's SelectChargePointMake step and its earlier result is cleared.
    val chargePointAuthenticatedResult = authenticateChargePointMakeAndVariant(
        eventFlow = eventFlow,
        wizardId = onboardingWizardState.value.id,
        stepId = onboardingWizardState.value.findStepId(OnboardingStepType.SelectChargePointMake),
        octopusEvseAuthCode = octopusEvseAuthCode,
        wizardRepository = wizardRepository,
        logger = logger
    )
    // Only a Success replaces the wizard; a Failed result is left for resolveViewState to turn
    // into Error.
    LaunchedEffect(deviceIdResult.value) {
        deviceIdResult.value.let { result ->
            if (result is OperationResult.Success) {
                onboardingWizardState.value = result.value
            }
        }
    }

    // The observed state is null until the repository flow first emits, and null is skipped so the
    // seeded wizard is not wiped.
    LaunchedEffect(stateFlowResult.value) {
        stateFlowResult.value?.let {
            onboardingWizardState.value = it
        }
    }
    // Gets the current wizard, so the navigation collector restarts whenever the wizard changes
    // and open events resolve against the newest step ids.
    val navigationState = navigationState(
        eventFlow = eventFlow,
        wizard = onboardingWizardState.value
    )
    // The remember keys are the State holders themselves; derivedStateOf recomputes whenever any
    // State value read inside it changes.
    return remember(onboardingWizardState, deviceIdResult, chargePointAuthenticatedResult, navigationState) {
        derivedStateOf {
            resolveViewState(
                onboardingWizard = onboardingWizardState.value,
                ocppCredentials = ocppCredentials,
                chargePointAuthenticatedResult = chargePointAuthenticatedResult.value,
                selectDeviceTypeResult = deviceIdResult.value,
                navigationState = navigationState.value,
                emailData = emailData
            )
        }
    }.value
}

private fun resolveViewState(
    onboardingWizard: FentaNiaOnboardingWizard,
    ocppCredentials: OcppCredentials,
    chargePointAuthenticatedResult: OperationResult<FentaNiaOnboardingWizard>?,
    selectDeviceTypeResult: OperationResult<FentaNiaOnboardingWizard>?,
    navigationState: VehicleSelectionState.NavigationState?,
    emailData: SmartDeviceEmailData
): VehicleSelectionState {

    val currentStep = onboardingWizard.currentStep

    // A failure in either submit wins over everything else, even when the wizard itself loaded.
    val stateError = selectDeviceTypeResult is OperationResult.Failed ||
            chargePointAuthenticatedResult is OperationResult.Failed
    if (stateError) {
        return VehicleSelectionState.Error(emailData)
    }

    // The form is only shown once the device type step is done and there is a step to continue with
    val deviceTypeSelectionCompleted = onboardingWizard.completedSteps.any {
        it.type == OnboardingStepType.SelectDeviceType
    } && currentStep != null

    // Loading is shown while SelectDeviceType is not yet completed or no current step exists,
    // unless the auth chain has already succeeded.
    if (!deviceTypeSelectionCompleted && chargePointAuthenticatedResult !is OperationResult.Success) return VehicleSelectionState.Loading

    // After the auth chain succeeds, only the registration result step of that response decides
    // the outcome. A missing step, or deviceRegistered being false or null, gives Error.
    if (chargePointAuthenticatedResult is OperationResult.Success) {
        val registrationResultStep = chargePointAuthenticatedResult.value.completedSteps
            .find { it.type == OnboardingStepType.FentaNiaRegistrationResult }
            as? FentaNiaOnboardingWizardRegistrationResultStep

        return if (registrationResultStep?.deviceRegistered == true) {
            VehicleSelectionState.Complete(ocppCredentials)
        } else {
            VehicleSelectionState.Error(emailData)
        }
    }

    // These labels stay null until the step is completed with a selected option that matches one
    // of its options.
    val make = onboardingWizard.findStepValue(OnboardingStepType.SelectVehicleMake)
    val variant = onboardingWizard.findStepValue(OnboardingStepType.SelectVehicleVariant)
    val isAuthenticating = chargePointAuthenticatedResult is OperationResult.InProgress
    // Example: with SelectVehicleMake as the current step and no submit running, the make is
    // enabled and the model is disabled. On a later step while the auth chain is InProgress, both
    // are disabled and the submit button shows loading. On the make step, the make field stays
    // enabled even during auth.
    val makeSelectionStepEnabled = currentStep?.type == OnboardingStepType.SelectVehicleMake
    val loaded = VehicleSelectionState.Loaded(
        vehicleMake = VehicleSelectionState.Loaded.FormSelectionState(
            value = make,
            isLoading = false,
            isEnabled = if (makeSelectionStepEnabled) true else !isAuthenticating
        ),
        vehicleModel = VehicleSelectionState.Loaded.FormSelectionState(
            value = variant,
            isLoading = false,
            isEnabled = if (makeSelectionStepEnabled) false else !isAuthenticating
        ),
        submitButton = VehicleSelectionState.Loaded.SubmitButtonState(
            isEnabled = !isAuthenticating && make != null && variant != null,
            isLoading = isAuthenticating
        ),
        navigationState = navigationState
    )
    return loaded
}

fun FentaNiaOnboardingWizard.findStepId(stepType: OnboardingStepType): StepId? {
    // Completed steps are searched before the current step and the first match wins. currentStep
    // may be null, hence the it?. check.
    return (completedSteps + currentStep).find {
        it?.type == stepType
    }?.id
}

@Composable
private fun navigationState(
    eventFlow: Flow<OnboardingEvent>,
    wizard: FentaNiaOnboardingWizard,
): State<VehicleSelectionState.NavigationState?> {
    // Not keyed, so it survives wizard changes; only a RefreshOnboardingWizard event clears it.
    val navState = remember { mutableStateOf<VehicleSelectionState.NavigationState?>(null) }
    // Restarting on each new wizard replaces the collector, so the step ids below always come from
    // the latest wizard.
    LaunchedEffect(eventFlow, wizard) {
        eventFlow.collect { event ->
            if (event == OnboardingEvent.RefreshOnboardingWizard) {
                navState.value = null
                return@collect
            }
            // Any other event, or a wizard that lacks the requested step, gives null and leaves
            // navState unchanged.
            val vehicleItem = when (event) {
                OnboardingEvent.OpenVehicleMakeSelection -> {
                    wizard.findStepId(OnboardingStepType.SelectVehicleMake)
                }

                OnboardingEvent.OpenVehicleVariantSelection -> {
                    wizard.findStepId(OnboardingStepType.SelectVehicleVariant)
                }

                else -> null
            }

            // Stores the raw values of both ids.
            vehicleItem?.let { stepId ->
                navState.value = VehicleSelectionState.NavigationState.OpenCyvoNex(
                    wizardId = wizard.id.value,
                    stepId = stepId.value,
                )
            }
        }
    }
    return navState
}

@Composable
private fun selectElectricVehiclesDeviceType(
    wizardId: WizardId?,
    stepId: StepId?,
    wizardRepository: WizardRepository,
    logger: AppLogger
): State<OperationResult<FentaNiaOnboardingWizard>?> = remember(wizardId, stepId) {
    // Starts as InProgress and goes back to that whenever either id changes.
    mutableStateOf<OperationResult<FentaNiaOnboardingWizard>?>(OperationResult.InProgress)
}.also { state ->
    LaunchedEffect(wizardId, stepId, wizardRepository) {
        try {
            // If either id is missing, the effect returns early and the state stays InProgress.
            wizardId ?: return@LaunchedEffect
            stepId ?: return@LaunchedEffect
            val submitDeviceTypeResponse =
                wizardRepository.submitDeviceType(wizardId, stepId, "ELECTRIC_VEHICLES")
            // A null response is treated as Failed. Only DomainException is caught; other
            // exceptions propagate out of the effect.
            state.value =
                if (submitDeviceTypeResponse == null) {
                    logger.logInfo("SelectDeviceType response is null for wizardId: $wizardId, stepId: $stepId")
                    OperationResult.Failed
                } else {
                    OperationResult.Success(submitDeviceTypeResponse)
                }
        } catch (e: DomainException) {
            reportError(logger, e)
            state.value = OperationResult.Failed
        }
    }
}

fun FentaNiaOnboardingWizard.findStepValue(stepType: OnboardingStepType): String? {
    // Looks only at completed steps, and a step that is not a selection step gives null.
    return completedSteps.find { it.type == stepType }
        ?.let { it as? FentaNiaOnboardingWizardSelectionStep }
        ?.selectedOptionLabel()
}

fun FentaNiaOnboardingWizardSelectionStep.selectedOptionLabel(): String? {
    // Returns null when nothing is selected, and also when the selected id matches none of the
    // options.
    val selectedOptionId = selectedOptionId ?: return null
    val option = options.firstOrNull { it.id == selectedOptionId }
    return option?.name
}

@Composable
private fun onboardingWizardState(
    eventFlow: Flow<OnboardingEvent>,
    accountNumber: String,
    wizardId: WizardId,
    wizardRepository: WizardRepository,
    logger: AppLogger
): State<FentaNiaOnboardingWizard?> {
    // Keyed so the same flow is reused across recompositions; collectAsState starts at null.
    val currentWizardState = remember(accountNumber, wizardRepository, wizardId) {
        wizardRepository
            .observeWizard(accountNumber, wizardId)
    }.collectAsState(null)
    LaunchedEffect(eventFlow, accountNumber, wizardId, wizardRepository) {
        // A refresh never writes the returned state directly; that state changes only when
        // observeWizard emits. A failed refresh is reported and collection goes on.
        eventFlow.filterIsInstance<OnboardingEvent.RefreshOnboardingWizard>()
            .collect {
                try {
                    wizardRepository.refreshWizard(accountNumber, wizardId)
                } catch (e: DomainException) {
                    reportError(logger, e)
                }
            }
    }
    return currentWizardState
}

// On submit, selects the charge point make and variant and then completes the auth flow with the code
@Composable
private fun authenticateChargePointMakeAndVariant(
    eventFlow: Flow<OnboardingEvent>,
    wizardId: WizardId?,
    stepId: StepId?,
    octopusEvseAuthCode: String,
    wizardRepository: WizardRepository,
    logger: AppLogger
): State<OperationResult<FentaNiaOnboardingWizard>?> {
    // Null means nothing has been submitted yet, and the value returns to null whenever the ids
    // change.
    val authResult = remember(wizardId, stepId) {
        mutableStateOf<OperationResult<FentaNiaOnboardingWizard>?>(null)
    }
    LaunchedEffect(
        eventFlow,
        wizardId,
        stepId,
        wizardRepository
    ) {
        eventFlow.filterIsInstance<OnboardingEvent.Submit>().collect {
            // This check sits outside the try, and the IllegalStateException thrown by error()
            // would not be caught by the DomainException handler anyway.
            if (wizardId == null || stepId == null) {
                error("Should not be able to Submit without a wizardId and stepId, button should be disabled")
            }
            try {
                // Set before the first call, so resolveViewState disables the inputs and shows
                // loading while the chain runs.
                authResult.value = OperationResult.InProgress

                val submitSelectChargePointMakeResponse =
                    wizardRepository.submitStepSelection(wizardId, stepId, "Octopus")
                // Each response's current step id becomes the step id for the next call: the make
                // step leads to the variant step, which leads to the continuation step. A null at
                // any point fails the chain and stops this submit.
                val stepIdChargePointVariant = submitSelectChargePointMakeResponse?.currentStep?.id
                if (stepIdChargePointVariant == null) {
                    logger.logInfo("SelectChargePointMake response is null for wizardId: $wizardId, stepId: $stepId")
                    authResult.value = OperationResult.Failed
                    return@collect
                }

                val submitSelectChargePointVariantResponse =
                    wizardRepository.submitSelection(
                        wizardId,
                        stepIdChargePointVariant,
                        "954"
                    )
                val stepIdOnboardingCompletion =
                    submitSelectChargePointVariantResponse?.currentStep?.id
                if (stepIdOnboardingCompletion == null) {
                    logger.logInfo("SelectChargePointVariant response is null for wizardId: $wizardId, stepId: $stepIdChargePointVariant")
                    authResult.value = OperationResult.Failed
                    return@collect
                }

                // The final call carries the auth code inside the continuation string.
                val completeChargePointAuthFlowResponse =
                    wizardRepository.submitContinuation(
                        wizardId,
                        stepIdOnboardingCompletion,
                        "chargerapp://charger.example/home-evse/?code=$octopusEvseAuthCode"
                    )
                if (completeChargePointAuthFlowResponse == null) {
                    logger.logInfo("AuthFlow response is null for wizardId: $wizardId, stepId: $stepIdOnboardingCompletion")
                    authResult.value = OperationResult.Failed
                    return@collect
                }
                // Stores the whole final wizard, which resolveViewState checks for the
                // registration result.
                authResult.value = OperationResult.Success(completeChargePointAuthFlowResponse)
            } catch (e: DomainException) {
                // A DomainException from any of the three calls ends as Failed. A later Submit
                // runs the whole chain again from the make step with the same stepId.
                reportError(logger, e)
                authResult.value = OperationResult.Failed
            }
        }
    }
    return authResult
}

@Composable
private fun startOnboardingWizard(
    accountNumber: String,
    ocppVersion: String,
    wizardRepository: WizardRepository,
    retryCount: Int,
    logger: AppLogger
): State<OperationResult<FentaNiaOnboardingWizard>> {
    // Keyed only on retryCount. A change of accountNumber or ocppVersion reruns the effect but
    // keeps the old result until the new one is assigned.
    val onboardingWizardResult = remember(retryCount) {
        mutableStateOf<OperationResult<FentaNiaOnboardingWizard>>(OperationResult.InProgress)
    }
    LaunchedEffect(accountNumber, ocppVersion, retryCount) {
        // Whatever executeWithErrorHandling returns is stored as the result directly.
        onboardingWizardResult.value = executeWithErrorHandling(logger) {
            wizardRepository.startWizard(
                accountNumber = accountNumber,
                propertyId = ocppVersion
            )
        }
    }
    return onboardingWizardResult
}
