/*
 * Dagger factory making an AlertRepository from the ReceiptRepository ScopeFactory yields, via
 * provideAlertRepository; SubstitutionFactory and SymbolFactory take AlertRepository.
 * ModuleDescriptorFactory draws on the same input type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.ReceiptRepository;
import app.fentania.repository.AlertRepository;

public final class PackageFactory implements Factory<AlertRepository> {
  public static AlertRepository create(ReceiptRepository flexDevicesRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertRepository(flexDevicesRepository));
  }

  private final Provider<ReceiptRepository> flexDevicesRepositoryProvider;

  public PackageFactory(Provider<ReceiptRepository> flexDevicesRepositoryProvider) {
    this.flexDevicesRepositoryProvider = flexDevicesRepositoryProvider;
  }

  @Override
  public AlertRepository get() {
    // Reads the provider each call; nothing is cached in this class.
    return create(flexDevicesRepositoryProvider.get());
  }
}
