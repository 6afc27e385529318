/*
 * Supplies a QuickActionFactory on demand as a Dagger Factory, delegating to
 * QuickActionsModule.INSTANCE.createLatestBillQuickAction. Six providers are stored at
 * construction, and each get() reads them once, in declaration order, and passes the values to
 * provideC. QuickActionFactory is also the type that PaymentProviderModuleD, F, G and H produce,
 * and the element type of the set PaymentProviderModuleE takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import billing.FetchDocumentUrlUseCase;
import flags.FeatureFlagManager2;
import app.logging.AppLogger;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

public final class PaymentProviderModuleC implements Factory<QuickActionFactory> {
  /**
   * Passes all six values to the module in this order; a null result becomes a
   * NullPointerException, so get() never returns null.
   */
  public static QuickActionFactory provideC(FetchDocumentUrlUseCase fetchDocumentUrlUseCase,
      AppLogger appLogger, FeatureFlagManager2 featureFlagManager,
      PropertyRepository propertyRepository, Optional<PrepayRepository> prepayRepository,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createLatestBillQuickAction(fetchDocumentUrlUseCase, appLogger, featureFlagManager, propertyRepository, prepayRepository, screenProvider));
  }

  private final Provider<FetchDocumentUrlUseCase> fetchDocumentUrlUseCaseProvider;
  private final Provider<AppLogger> appLoggerProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  /**
   * Handed on without unwrapping; an empty Optional is left for the module method to handle.
   */
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public PaymentProviderModuleC(Provider<FetchDocumentUrlUseCase> fetchDocumentUrlUseCaseProvider, Provider<AppLogger> appLoggerProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.fetchDocumentUrlUseCaseProvider = fetchDocumentUrlUseCaseProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public QuickActionFactory get() {
    // Provider get() calls happen left to right, so an exception from one skips the later ones and
    // the module call.
    return provideC(fetchDocumentUrlUseCaseProvider.get(), appLoggerProvider.get(), featureFlagManagerProvider.get(), propertyRepositoryProvider.get(), prepayRepositoryProvider.get(), screenProviderProvider.get());
  }
}
