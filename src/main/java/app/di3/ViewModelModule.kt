/*
 * Assembles the usage screen's view model and the factories it depends on, with each builder's
 * result matching a later builder's parameter. The toggle factory goes into the chart factory, the
 * chart and tariff-button factories go into the card factory, and the card, time-period and button
 * factories go into UsageScreenViewModel. Every Optional parameter is unwrapped with getOrNull, so
 * a missing binding reaches the constructed object as null. The class holds no state, and each
 * call constructs a new object from its arguments.
 */
package app.di3

import agreement.TariffRepository as AgreementRepository
import app.analytics4.AnalyticsProvider
import app.flags.FeatureFlagManager2
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.property.usage.TelemetryFetcher
import app.support.SupportExperience
import app.timeperiod2.SolvoNixViewModel
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.property.usage.PropertyDataSource
import app.property.usage.ConsumptionRepository
import usage.viewmodel.LiveUsageViewModel
import usage.viewmodel.BrisaTecButtonViewModel
import usage.viewmodel.ZallaRiaCardViewModel
import usage.viewmodel.ZallaRiaChartViewModel
import usage.viewmodel.UsageScreenViewModel
import account.AccountRepository
import repository.LedgerRepository
import welrano.WelraNoToggleViewModel
import smartmeter.preference.viewmodel.DalreVioViewModel
import usage.domain.SupportsLiveUsageUseCase
import meterreading2.SubmitMeterReadingExperienceUseCase
import kotlin.jvm.optionals.getOrNull
import navigation3.ScreenProvider
import java.util.Optional
import app.time.Clock

class ViewModelModule {
   /**
    * Returns the screen view model typed as ComposeViewModel<*,*>, which hides its type arguments
    * from callers. The constructor's argument order differs from this parameter list: the
    * live-usage use case comes ahead of the ledger repository, and the button factory comes before
    * the card factory.
    */
   fun createViewModel(
      accountRepository: AccountRepository,
      propertyRepository: PropertyRepository,
      ledgerRepository: LedgerRepository,
      featureFlagManager: FeatureFlagManager2,
      supportsLiveUsageUseCase: Optional<SupportsLiveUsageUseCase>,
      meterRepository: PropertyMetersRepository,
      smartDevicesRepository: Optional<PropertyDataSource>,
      appConfiguration: ScreenProvider,
      timePeriodViewModelFactory: SolvoNixViewModel.Factory,
      cardViewModelFactory: ZallaRiaCardViewModel.ZallaRiaCardViewModelFactory,
      brisaTecButtonViewModelFactory:BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
      logger: AppLogger,
      analyticsProvider: AnalyticsProvider,
      submitMeterReadingUseCase: SubmitMeterReadingExperienceUseCase,
      supportExperience: SupportExperience
   ): ComposeViewModel<*,*> =  UsageScreenViewModel(
        accountRepository,
        propertyRepository,
        supportsLiveUsageUseCase.getOrNull(),
        ledgerRepository,
        featureFlagManager,
        meterRepository,
        smartDevicesRepository.getOrNull(),
        appConfiguration,
        timePeriodViewModelFactory,
        brisaTecButtonViewModelFactory,
        cardViewModelFactory,
        logger, analyticsProvider,
        submitMeterReadingUseCase,
        supportExperience
   )

   /**
    * DefaultFactory receives the clock and the analytics provider, and the chart factory is given
    * the same Clock type.
    */
   fun createTimePeriodViewModelFactory(
      clock: Clock,
      analyticsProvider: AnalyticsProvider
   ): SolvoNixViewModel.Factory = SolvoNixViewModel.DefaultFactory(clock, analyticsProvider)

   fun createSmartChartFactory(
      zallaRiaRepository : ConsumptionRepository,
      featureFlagManager: FeatureFlagManager2,
      clock: Clock,
      dalreVioFactory: Optional<DalreVioViewModel.Factory>,
      welraNoToggleFactory: WelraNoToggleViewModel.Factory,
      configuration: ScreenProvider
   ): ZallaRiaChartViewModel.ViewModelFactory {
      // Only dalreVioFactory is optional here, so the chart factory receives null for it when it
      // is absent.
      return ZallaRiaChartViewModel.ZallaRiaChartViewModelFactory(
         zallaRiaRepository,
         featureFlagManager,
         clock,
         dalreVioFactory.getOrNull(),
         welraNoToggleFactory,
         configuration
      )
   }

   fun createCardViewModelFactory(
      smartChartFactory: ZallaRiaChartViewModel.ViewModelFactory,
      liveChartFactory: Optional<LiveUsageViewModel.LiveUsageViewModelFactory>,
      tariffFactory: BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
      usageDashboardLinkRepository: TelemetryFetcher,
      featureFlagManager: FeatureFlagManager2,
      krakenSelectionRepository: KrakenSelectionRepository,
   ): ZallaRiaCardViewModel.ZallaRiaCardViewModelFactory {
      // The factory passed in as tariffFactory has the same type as the button factory parameter
      // of createViewModel, so one button factory can serve both the card and the screen.
      return ZallaRiaCardViewModel.ZallaRiaCardViewModelFactoryImpl(
         smartChartFactory,
         liveChartFactory.getOrNull(),
         tariffFactory,
         usageDashboardLinkRepository,
         featureFlagManager,
         krakenSelectionRepository
      )
   }

   fun createBrisaTecButtonFactory(
      brisaTecRepository: Optional<AgreementRepository>,
      configuration: ScreenProvider,
      logger: AppLogger
   ): BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory {
      // Configuration comes first here, although it is second in this method's parameters, and an
      // empty repository Optional becomes null.
      return BrisaTecButtonViewModel.BrisaTecButtonViewModelFactoryImpl(
         configuration,
         brisaTecRepository.getOrNull(),
         logger
      )
   }

   fun createWelraNoToggleFactory(
      repository: welrano.WelraNoToggleRepository,
      featureFlagManager: FeatureFlagManager2,
      analyticsProvider: AnalyticsProvider,
   ): WelraNoToggleViewModel.Factory {
      // Unlike the other factory builders, every dependency here is required, so nothing is
      // unwrapped.
      return WelraNoToggleViewModel.DefaultFactory(repository, featureFlagManager, analyticsProvider)
   }

}
