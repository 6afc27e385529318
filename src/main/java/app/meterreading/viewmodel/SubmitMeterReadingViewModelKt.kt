package app.meterreading.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterIdType
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPoint
import app.error.DomainException
import app.error.OperationError
import app.logging.AppLogger
import app.logging.reportError
import app.meterreading.MeterReadingError
import app.meterreading2.LoadState
import app.meterreading2.Link
import app.meterreading2.MeterEvent
import app.meterreading2.MeterReadingScreenDetails
import app.meterreading2.ReadingDate
import app.meterreading2.ReadingFailure
import app.meterreading2.RegisterItem
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.meterreading2.ViewState
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.selection.BackendSelectionRepository
import app.settings3.Feed
import app.ui.config.MeterReadingUiConfiguration
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import meterreading2.MeterReadingScreenDetailsUseCase
import meterreading2.MeterReadingSubmissionService
import meterreading2.ValidateMeterReadingRegisterUseCase
import torch.TorchController
import torch.TorchController.TorchState
import uri.Uri2

/** The meter-reading settings of the app configuration that the reading screen reads. */
internal fun AppConfiguration.screenModel(): MeterReadingUiConfiguration = meterReadingUi

/** How many days back, today included, a reading can be dated. */
private const val READING_DATE_OPTIONS = 7

/**
 * The reading screen of one meter: its registers as typed, the read-at date, the torch, the step
 * shown (entry, confirmation, success) and where to go next. Every event is handled by the
 * collectors of this package.
 */
@Composable
internal fun viewState(
    events: Flow<MeterEvent>,
    accountRepository: AccountRepository,
    energyMeterReadingsRepository: MeterReadingRepository,
    waterMeterReadingsRepository: WaterMeterReadingsRepository,
    torchProvider: TorchController,
    validateMeterReadingRegisters: ValidateMeterReadingRegisterUseCase,
    getMeterReadingScreenDetails: MeterReadingScreenDetailsUseCase,
    meterReadingSubmissionMapper: MeterReadingSubmissionService,
    appReviewTriggerRepository: Feed,
    krakenSelectionRepository: BackendSelectionRepository,
    screenModel: MeterReadingUiConfiguration,
    arguments: SubmitMeterReadingViewModelArguments,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): SubmitMeterReadingViewState {
    val account = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null)
        .value
    val readingScreenType = remember { mutableStateOf<ViewState>(ViewState.Loading) }
    val navigationState = remember { mutableStateOf<Link?>(Link.Root) }
    val torchState = remember { mutableStateOf(TorchState.TORCH_OFF) }
    val errorState = remember { mutableStateOf<ReadingFailure?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val hasTorch = remember(torchProvider) { torchProvider.hasTorch() }
    val howToReadUrl = remember(screenModel) { screenModel.howToReadMeterUrlString?.let { Uri2.parse(it) } }

    LaunchedEffect(analyticsProvider) { trackScreenAnalytics(analyticsProvider) }
    LaunchedEffect(events, readingScreenType.value, howToReadUrl) {
        events.collect(ScreenStateCollector(readingScreenType.value, navigationState, howToReadUrl))
    }
    LaunchedEffect(events) { events.collect(TorchToggleCollector(torchState)) }
    LaunchedEffect(torchState.value, hasTorch) {
        if (hasTorch) torchProvider.setTorchState(torchState.value)
    }
    LaunchedEffect(events) { events.collect(ClearErrorCollector(errorState)) }
    LaunchedEffect(events) { MeterStateFlow(events).collect(SetLoadingCollector(isLoading)) }
    LaunchedEffect(events) {
        events.filterIsInstance<MeterEvent.RegisterUpdated>().collect(ClearLoadingCollector(isLoading))
    }

    // Loaded once per meter; no details, or a failed load, shows the error state.
    val details = remember(arguments) { mutableStateOf<MeterReadingScreenDetails?>(null) }
    val screenState = remember(arguments) { mutableStateOf<LoadState>(LoadState.Loading) }
    val registers = remember(arguments) { mutableStateOf<List<RegisterItem>>(emptyList()) }
    LaunchedEffect(arguments, getMeterReadingScreenDetails) {
        val loaded = try {
            getMeterReadingScreenDetails(arguments.propertyId, arguments.meterId)
        } catch (e: DomainException) {
            logger.reportError(e)
            null
        }
        details.value = loaded
        registers.value = loaded?.registers.orEmpty()
        screenState.value = if (loaded != null) LoadState.Idle else LoadState.Error
    }

    val availableDates = remember(krakenSelectionRepository, screenModel) {
        if (screenModel.showDateSelector) {
            buildDayOptions(READING_DATE_OPTIONS, krakenSelectionRepository.getSelectedKraken().timeZone)
        } else {
            buildDayOptions(1, krakenSelectionRepository.getSelectedKraken().timeZone)
        }
    }
    val readAtDate = remember(availableDates) { mutableStateOf(availableDates.first()) }
    val readAtErrors = remember(arguments) { mutableStateOf<List<String>?>(null) }
    LaunchedEffect(events) { events.collect(SubmitResultCollector(readAtDate)) }

    val isSubmitEnabled = registers.value.isNotEmpty() && registers.value.allValuesFilled()
    LaunchedEffect(events, isSubmitEnabled) { events.collect(SubmitButtonCollector(readingScreenType, isSubmitEnabled)) }
    LaunchedEffect(events, registers.value) {
        events.collect(ReadingsUpdateCollector(update = { registers.value = it }, registers = registers.value))
    }

    // The registers are checked against the expected ranges when submit is pressed; errors go
    // back to the entry step, shown under their registers.
    val validation = remember(arguments) { mutableStateOf<ValidationResult?>(null) }
    val energyType = details.value?.energyType
    LaunchedEffect(events, registers.value, energyType) {
        if (energyType == null) return@LaunchedEffect
        events.collect(
            RangeValidationCollector(
                state = validation,
                validate = { values ->
                    validateMeterReadingRegisters.validateRegisters(arguments.propertyId, energyType, values)
                },
                registers = registers.value,
            ),
        )
    }
    LaunchedEffect(validation.value) {
        val result = validation.value
        if (result is ValidationResult.Invalid) {
            registers.value = registers.value.withReadingErrors(result.errors)
            readingScreenType.value = ViewState.Loading
        }
    }

    // Confirming sends the readings; a clean result shows the success step.
    val submission = remember(arguments) { mutableStateOf<SubmissionResult?>(null) }
    LaunchedEffect(events, details.value, registers.value, readAtDate.value) {
        val screen = details.value ?: return@LaunchedEffect
        AnalyticsFlow(events).collect(AnalyticsCollector(screen, registers.value, analyticsProvider))
    }
    LaunchedEffect(events, details.value, registers.value, readAtDate.value) {
        val screen = details.value ?: return@LaunchedEffect
        events.filterIsInstance<MeterEvent.SubmitMeterReadingConfirm>().collect {
            submission.value = null
            meterReadingsResultContinuation(
                energyType = screen.energyType,
                submissionService = meterReadingSubmissionMapper,
                readingDate = readAtDate.value,
                registers = registers.value,
                screen = screen,
                meterReadingRepository = energyMeterReadingsRepository,
                waterRepository = waterMeterReadingsRepository,
                logger = logger,
                result = submission,
            )
        }
    }
    LaunchedEffect(submission.value) {
        // A finished submission, whatever its outcome, ends the loading that confirming started.
        if (submission.value != null) isLoading.value = false
        when (val result = submission.value) {
            is SubmissionResult.Result -> if (result.result.hasErrors) {
                registers.value = registers.value.withReadingErrors(result.result.errors)
                readAtErrors.value = result.result.errors
                    .filterIsInstance<MeterReadingError.ReadAtError>()
                    .map { it.message }
                    .ifEmpty { null }
                readingScreenType.value = ViewState.Loading
            } else {
                readAtErrors.value = null
                readingScreenType.value = ViewState.Failed
            }
            is SubmissionResult.Failure -> {
                errorState.value = result.exception.toReadingFailure(screenModel)
                readingScreenType.value = ViewState.Loading
            }
            SubmissionResult.InvalidSubmission -> {
                errorState.value = ReadingFailure.ReadingIssue
                readingScreenType.value = ViewState.Loading
            }
            null -> Unit
        }
    }

    // The app-review trigger fires when the success step is closed. Each event gets a collector made from the state the
    // screen showed: closing changes that state, and an effect restarted by it would cancel the trigger being sent.
    val submitted = (submission.value as? SubmissionResult.Result)?.result?.hasErrors == false
    val shown = rememberUpdatedState(submitted to readingScreenType.value)
    LaunchedEffect(events) {
        events.collect { SubmitEventCollector(shown.value.first, appReviewTriggerRepository, shown.value.second).emit(it) }
    }

    val meter = details.value?.meter
    return SubmitMeterReadingViewState(
        screenState = screenState.value,
        navigationState = navigationState.value,
        meterId = meter?.id ?: arguments.meterId,
        marketSupplyPointId = meter?.supplyPointId,
        meterPhysicalId = meter?.physicalId,
        location = details.value?.location,
        utilityResource = details.value?.energyType ?: SubmitMeterReadingViewState().utilityResource,
        registers = registers.value,
        showHowToReadButton = howToReadUrl != null,
        readAtDate = readAtDate.value,
        readAtErrors = readAtErrors.value,
        availableDates = availableDates,
        isSubmitEnabled = isSubmitEnabled,
        // Readings the ranges warned about may still be sent as they are: submitting them again goes on to confirm.
        canOverride = validation.value is ValidationResult.Invalid,
        readingScreenType = readingScreenType.value,
        hasTorch = hasTorch,
        showReadingDelayMessage = screenModel.showReadingDelayMessage,
        showDateSelector = screenModel.showDateSelector,
        torchToggleState = torchState.value,
        meterIdentifier = meter?.meterIdentifier(screenModel.displayedMeterIdentifierType),
        errorState = errorState.value,
        isLoading = isLoading.value,
        account = account,
    )
}

/** The identifier the market shows; a meter without a physical id shows none where that is asked for. */
private fun MeterPoint.meterIdentifier(idType: MeterIdType): MeterIdentifier? = when (idType) {
    MeterIdType.PhysicalId -> physicalId?.let { MeterIdentifier(it, idType) }
    MeterIdType.SupplyId -> MeterIdentifier(supplyPointId, idType)
}

/**
 * A gas meter unknown for its serial number is a reading not on supply where the market shows
 * that error; an error the backend gave for the operation is an issue with the reading.
 */
private fun DomainException.toReadingFailure(configuration: MeterReadingUiConfiguration): ReadingFailure = when {
    configuration.showReadingIsNotOnSupplyError && wrapMeterNotFound() is GasMeterNotFoundException ->
        ReadingFailure.ReadingNotOnSupply
    this is OperationError -> ReadingFailure.ReadingIssue
    else -> ReadingFailure.Generic
}
