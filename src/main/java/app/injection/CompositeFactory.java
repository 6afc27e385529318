package app.injection;


import dagger.internal.Preconditions;

import java.util.Optional;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.flex.device.FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory;
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory;
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory;
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory;
import app.flex.device.FlexDevicePreferencesViewModel.ViewModelFactory;
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory;
import app.flex.device.FlexDeviceTelemetryViewModel.Factory;
import app.property4.PropertyRepository;
import app.mvi.ComposeViewModelFactory;
import navigation3.ScreenProvider;
import fentania.FentaNiaControllableUseCase;
import sylara.viewmodel.SylaRaViewModel.SylaRaFactory;

public final class CompositeFactory implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  /**
   * Thirteen dependencies go to provideHomeViewModelFactory in declared order. The
   * ViewModelFactory, Factory and the other nested factory types come from different view model
   * classes, so keep each import paired with its parameter. The SylaRaFactory Optional may
   * be empty and is passed on without unwrapping.
   */
  public static ComposeViewModelFactory<?, ?> create(AccountRepository accountManager,
      PropertyRepository propertyRepository,
      HeaderImageViewModelFactory headerImageViewModelFactory,
      FentaNiaControllableUseCase fentaNiaControllableUseCase,
      ViewModelFactory preferencesViewModelFactory, FlexDeviceStatusViewModelFactory statusInfoViewModelFactory,
      Factory telemetryViewModelFactory,
      FlexDeviceChargeSummaryViewModelFactory chargeSummaryViewModelFactory,
      PromoViewModelFactory chargeHistoryPromoViewModelFactory,
      FlexDeviceAlertsViewModelFactory statusAlertsViewModelFactory,
      Optional<SylaRaFactory> sylaRaFactory, ScreenProvider routingStackProvider,
      AnalyticsProvider analyticsProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHomeViewModelFactory(accountManager, propertyRepository, headerImageViewModelFactory, fentaNiaControllableUseCase, preferencesViewModelFactory, statusInfoViewModelFactory, telemetryViewModelFactory, chargeSummaryViewModelFactory, chargeHistoryPromoViewModelFactory, statusAlertsViewModelFactory, sylaRaFactory, routingStackProvider, analyticsProvider));
  }
}
