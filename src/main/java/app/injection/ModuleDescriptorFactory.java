/*
 * Dagger factory that turns the ReceiptRepository ScopeFactory yields into a DevicesRepository
 * through provideFentaNiaDevicesRepository. ReflectionFactory, DeclarationFactory,
 * ExpressionFactory, SourceFactory and SymbolFactory all take DevicesRepository.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.ReceiptRepository;
import app.fentania.repository.DevicesRepository;

public final class ModuleDescriptorFactory implements Factory<DevicesRepository> {
  public static DevicesRepository create(ReceiptRepository flexDevicesRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDevicesRepository(flexDevicesRepository));
  }

  private final Provider<ReceiptRepository> flexDevicesRepositoryProvider;

  public ModuleDescriptorFactory(Provider<ReceiptRepository> flexDevicesRepositoryProvider) {
    this.flexDevicesRepositoryProvider = flexDevicesRepositoryProvider;
  }

  @Override
  public DevicesRepository get() {
    // One provider read and one module call per get().
    return create(flexDevicesRepositoryProvider.get());
  }
}
