/*
 * Dagger factory for PlannedDispatchesRepository, built by providePlannedDispatchesRepository from
 * the DeviceHistoryRepository ParameterFactory yields and a PlatformSelectionRepository. get()
 * reads both providers on every call, history first, and passes them to create().
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.DeviceHistoryRepository;
import app.selection.PlatformSelectionRepository;
import app.fentania.repository.PlannedDispatchesRepository;

public final class ValueParameterFactory implements Factory<PlannedDispatchesRepository> {
  public static PlannedDispatchesRepository create(DeviceHistoryRepository deviceHistoryRepository,
      PlatformSelectionRepository platformSelectionRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null result and returns any other
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePlannedDispatchesRepository(deviceHistoryRepository, platformSelectionRepository));
  }

  private final Provider<DeviceHistoryRepository> deviceHistoryRepositoryProvider;
  /**
   * PlatformSelectionRepository is the same type ContextProviderFactory, ExpressionFactory,
   * LocaleFactory, LookupFactory, ResolutionFactory and ResourceFactory take.
   */
  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;

  public ValueParameterFactory(Provider<DeviceHistoryRepository> deviceHistoryRepositoryProvider, Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider) {
    this.deviceHistoryRepositoryProvider = deviceHistoryRepositoryProvider;
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
  }

  @Override
  public PlannedDispatchesRepository get() {
    return create(deviceHistoryRepositoryProvider.get(), platformSelectionRepositoryProvider.get());
  }
}
