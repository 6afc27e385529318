/*
 * Dagger factory for the ComposeViewModelFactory that provideHomeViewModelFactory on
 * ServiceModule.INSTANCE builds. get() resolves thirteen providers, one per field, and passes
 * their values to the static create(), which null-checks the module's result. Six of the inputs
 * are types that other factories in this package yield, so a change to any of those output types
 * reaches this class too.
 */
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

/**
 * Because the import of FlexDeviceTelemetryViewModel.Factory claims the simple name Factory in
 * this file, the Dagger interface is written as dagger.internal.Factory; the short form would name
 * the view model type instead.
 */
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
    // A null from provideHomeViewModelFactory throws NullPointerException here; any other value,
    // including one built with an empty Optional, is returned unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHomeViewModelFactory(accountManager, propertyRepository, headerImageViewModelFactory, fentaNiaControllableUseCase, preferencesViewModelFactory, statusInfoViewModelFactory, telemetryViewModelFactory, chargeSummaryViewModelFactory, chargeHistoryPromoViewModelFactory, statusAlertsViewModelFactory, sylaRaFactory, routingStackProvider, analyticsProvider));
  }

  /**
   * account.AccountRepository, a different type from the app.data.AccountRepository that
   * AnnotatedFactory yields, so the two bindings never stand in for each other.
   */
  private final dagger.internal.Provider<AccountRepository> accountManagerProvider;
  private final dagger.internal.Provider<PropertyRepository> propertyRepositoryProvider;
  /**
   * Same HeaderImageViewModelFactory type that ClassBuilderFactory yields.
   */
  private final dagger.internal.Provider<HeaderImageViewModelFactory> headerImageViewModelFactoryProvider;
  /**
   * Same use case type that ReflectionFactory yields.
   */
  private final dagger.internal.Provider<FentaNiaControllableUseCase> fentaNiaControllableUseCaseProvider;
  /**
   * ViewModelFactory here is FlexDevicePreferencesViewModel.ViewModelFactory, the type
   * ExtensionFactory yields; the bare name hides which view model it belongs to.
   */
  private final dagger.internal.Provider<ViewModelFactory> preferencesViewModelFactoryProvider;
  private final dagger.internal.Provider<FlexDeviceStatusViewModelFactory> statusInfoViewModelFactoryProvider;
  /**
   * Factory in this field's type is the imported FlexDeviceTelemetryViewModel.Factory, not the
   * Dagger interface.
   */
  private final dagger.internal.Provider<Factory> telemetryViewModelFactoryProvider;
  /**
   * Same charge summary factory type that ResolutionFactory yields.
   */
  private final dagger.internal.Provider<FlexDeviceChargeSummaryViewModelFactory> chargeSummaryViewModelFactoryProvider;
  /**
   * Same PromoViewModelFactory type that ScopeBuilderFactory yields.
   */
  private final dagger.internal.Provider<PromoViewModelFactory> chargeHistoryPromoViewModelFactoryProvider;
  /**
   * Same alerts factory type that SubstitutionFactory yields.
   */
  private final dagger.internal.Provider<FlexDeviceAlertsViewModelFactory> statusAlertsViewModelFactoryProvider;
  /**
   * The binding is for Optional<SylaRaFactory> as a whole, so this provider returns an Optional
   * and never a bare SylaRaFactory.
   */
  private final dagger.internal.Provider<Optional<SylaRaFactory>> sylaRaFactoryProvider;
  private final dagger.internal.Provider<ScreenProvider> routingStackProviderProvider;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProviderProvider;

  /**
   * Only stores the providers; none is called until get(), so building this factory constructs no
   * dependency.
   */
  public CompositeFactory(dagger.internal.Provider<AccountRepository> accountManagerProvider, dagger.internal.Provider<PropertyRepository> propertyRepositoryProvider, dagger.internal.Provider<HeaderImageViewModelFactory> headerImageViewModelFactoryProvider, dagger.internal.Provider<FentaNiaControllableUseCase> fentaNiaControllableUseCaseProvider, dagger.internal.Provider<ViewModelFactory> preferencesViewModelFactoryProvider, dagger.internal.Provider<FlexDeviceStatusViewModelFactory> statusInfoViewModelFactoryProvider, dagger.internal.Provider<Factory> telemetryViewModelFactoryProvider, dagger.internal.Provider<FlexDeviceChargeSummaryViewModelFactory> chargeSummaryViewModelFactoryProvider, dagger.internal.Provider<PromoViewModelFactory> chargeHistoryPromoViewModelFactoryProvider, dagger.internal.Provider<FlexDeviceAlertsViewModelFactory> statusAlertsViewModelFactoryProvider, dagger.internal.Provider<Optional<SylaRaFactory>> sylaRaFactoryProvider, dagger.internal.Provider<ScreenProvider> routingStackProviderProvider, dagger.internal.Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.headerImageViewModelFactoryProvider = headerImageViewModelFactoryProvider;
    this.fentaNiaControllableUseCaseProvider = fentaNiaControllableUseCaseProvider;
    this.preferencesViewModelFactoryProvider = preferencesViewModelFactoryProvider;
    this.statusInfoViewModelFactoryProvider = statusInfoViewModelFactoryProvider;
    this.telemetryViewModelFactoryProvider = telemetryViewModelFactoryProvider;
    this.chargeSummaryViewModelFactoryProvider = chargeSummaryViewModelFactoryProvider;
    this.chargeHistoryPromoViewModelFactoryProvider = chargeHistoryPromoViewModelFactoryProvider;
    this.statusAlertsViewModelFactoryProvider = statusAlertsViewModelFactoryProvider;
    this.sylaRaFactoryProvider = sylaRaFactoryProvider;
    this.routingStackProviderProvider = routingStackProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Each get() calls all thirteen providers, left to right as Java evaluates arguments, then
    // runs the module method again; any reuse of instances has to come from the providers or the
    // module, since this class keeps no result.
    return create(accountManagerProvider.get(), propertyRepositoryProvider.get(), headerImageViewModelFactoryProvider.get(), fentaNiaControllableUseCaseProvider.get(), preferencesViewModelFactoryProvider.get(), statusInfoViewModelFactoryProvider.get(), telemetryViewModelFactoryProvider.get(), chargeSummaryViewModelFactoryProvider.get(), chargeHistoryPromoViewModelFactoryProvider.get(), statusAlertsViewModelFactoryProvider.get(), sylaRaFactoryProvider.get(), routingStackProviderProvider.get(), analyticsProviderProvider.get());
  }
}
