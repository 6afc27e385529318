/*
 * A Compose-driven view model for submitting a meter reading. It holds repositories, use cases,
 * screen configuration, analytics and logging, and delegates its whole view state to a top-level
 * composable viewState that receives the event flow plus every dependency. Because the constructor
 * is private, instances come through FactoryImpl.create. FactoryImpl holds the dependencies shared
 * by every screen and pairs them with per-screen arguments. Each create call yields a separate
 * view model.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.Composable
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.selection.BackendSelectionRepository
import app.logging.AppLogger
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import meterreading2.MeterReadingScreenDetailsUseCase
import meterreading2.MeterReadingSubmissionService
import meterreading2.ValidateMeterReadingRegisterUseCase
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import navigation3.ScreenProvider
import app.settings3.Feed
import torch.TorchController

/**
 * The private constructor means code outside this class cannot build an instance directly.
 * FactoryImpl supplies every parameter.
 */
class SubmitMeterReadingViewModel private constructor(
    private val accountRepository: AccountRepository,
    private val energyMeterReadingsRepository: MeterReadingRepository,
    private val waterMeterReadingsRepository: WaterMeterReadingsRepository,
    private val torchProvider: TorchController,
    private val configuration: ScreenProvider,
    private val validateMeterReadingRegisters: ValidateMeterReadingRegisterUseCase,
    private val getMeterReadingScreenDetails: MeterReadingScreenDetailsUseCase,
    private val meterReadingSubmissionMapper: MeterReadingSubmissionService,
    private val appReviewTriggerRepository: Feed,
    private val krakenSelectionRepository: BackendSelectionRepository,
    private val arguments: SubmitMeterReadingViewModelArguments,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<MeterEvent, SubmitMeterReadingViewState>() {
    /**
     * The inner call resolves to a top-level viewState, not to this member, because the member
     * takes only events while the call passes many more named parameters. configuration() is
     * invoked on every run of this composable to get the current screenModel, instead of being
     * read once at construction.
     */
    @Composable
    override fun viewState(
        events: Flow<MeterEvent>,
    ): SubmitMeterReadingViewState = viewState(
        events = events,
        accountRepository = accountRepository,
        energyMeterReadingsRepository = energyMeterReadingsRepository,
        waterMeterReadingsRepository = waterMeterReadingsRepository,
        torchProvider = torchProvider,
        validateMeterReadingRegisters = validateMeterReadingRegisters,
        getMeterReadingScreenDetails = getMeterReadingScreenDetails,
        meterReadingSubmissionMapper = meterReadingSubmissionMapper,
        appReviewTriggerRepository = appReviewTriggerRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        screenModel = configuration().screenModel(),
        arguments = arguments,
        analyticsProvider = analyticsProvider,
        logger = logger,
    )

    /**
     * Adds a create method that takes per-screen arguments on top of the base view model factory
     * contract.
     */
    fun interface Factory : ComposeViewModelFactory<MeterEvent, SubmitMeterReadingViewState> {
        fun create(arguments: SubmitMeterReadingViewModelArguments): SubmitMeterReadingViewModel
    }

    /**
     * Holds the dependencies that every created view model shares, so callers only supply
     * arguments.
     */
    class FactoryImpl(
        private val accountRepository: AccountRepository,
        private val energyMeterReadingsRepository: MeterReadingRepository,
        private val waterMeterReadingsRepository: WaterMeterReadingsRepository,
        private val torchProvider: TorchController,
        private val configuration: ScreenProvider,
        private val validateMeterReadingRegisters: ValidateMeterReadingRegisterUseCase,
        private val getMeterReadingScreenDetails: MeterReadingScreenDetailsUseCase,
        private val meterReadingSubmissionMapper: MeterReadingSubmissionService,
        private val appReviewTriggerRepository: Feed,
        private val krakenSelectionRepository: BackendSelectionRepository,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {
        /**
         * Each call builds a new view model, and arguments is the only value that differs between
         * calls.
         */
        override fun create(arguments: SubmitMeterReadingViewModelArguments) =
            SubmitMeterReadingViewModel(
                accountRepository = accountRepository,
                energyMeterReadingsRepository = energyMeterReadingsRepository,
                waterMeterReadingsRepository = waterMeterReadingsRepository,
                torchProvider = torchProvider,
                configuration = configuration,
                validateMeterReadingRegisters = validateMeterReadingRegisters,
                getMeterReadingScreenDetails = getMeterReadingScreenDetails,
                meterReadingSubmissionMapper = meterReadingSubmissionMapper,
                appReviewTriggerRepository = appReviewTriggerRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                analyticsProvider = analyticsProvider,
                arguments = arguments,
                logger = logger,
            )
    }
}
