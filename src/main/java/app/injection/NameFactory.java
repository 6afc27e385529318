/*
 * Dagger factory that wraps the DeviceRevocationRepository TypeAliasFactory yields into a
 * SmartControlRepository via provideSmartControlRepository; ExtensionFactory and ExpressionFactory
 * take the result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.DeviceRevocationRepository;
import app.fentania.repository.SmartControlRepository;

public final class NameFactory implements Factory<SmartControlRepository> {
  public static SmartControlRepository create(DeviceRevocationRepository repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSmartControlRepository(repository));
  }

  private final Provider<DeviceRevocationRepository> repositoryProvider;

  public NameFactory(Provider<DeviceRevocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SmartControlRepository get() {
    // Looks up the input and calls the module method on every get().
    return create(repositoryProvider.get());
  }
}
