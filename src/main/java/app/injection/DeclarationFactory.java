/*
 * Dagger factory for DeauthenticateFentaNiaDeviceUseCase, which ExpressionFactory takes as its
 * deleteGroupUseCase input. provideDeviceAuthenticationUseCase receives the DevicesRepository that
 * ModuleDescriptorFactory yields, the DeAuthenticateDeviceRepository that ClassifierLookupFactory
 * yields and an account.AccountRepository.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import account.AccountRepository;
import app.fentania.repository.DevicesRepository;
import app.fentania.repository.DeAuthenticateDeviceRepository;
import garnevik.DeauthenticateFentaNiaDeviceUseCase;

public final class DeclarationFactory implements Factory<DeauthenticateFentaNiaDeviceUseCase> {
  public static DeauthenticateFentaNiaDeviceUseCase create(DevicesRepository flexDevicesRepository,
      DeAuthenticateDeviceRepository deAuthenticateDeviceRepository,
      AccountRepository accountManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceAuthenticationUseCase(flexDevicesRepository, deAuthenticateDeviceRepository, accountManager));
  }

  private final Provider<DevicesRepository> flexDevicesRepositoryProvider;
  private final Provider<DeAuthenticateDeviceRepository> deAuthenticateDeviceRepositoryProvider;
  /**
   * account.AccountRepository, not the app.data.AccountRepository that AnnotatedFactory yields;
   * the two are separate bindings.
   */
  private final Provider<AccountRepository> accountManagerProvider;

  public DeclarationFactory(Provider<DevicesRepository> flexDevicesRepositoryProvider, Provider<DeAuthenticateDeviceRepository> deAuthenticateDeviceRepositoryProvider, Provider<AccountRepository> accountManagerProvider) {
    this.flexDevicesRepositoryProvider = flexDevicesRepositoryProvider;
    this.deAuthenticateDeviceRepositoryProvider = deAuthenticateDeviceRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public DeauthenticateFentaNiaDeviceUseCase get() {
    // All three providers are resolved on every call, left to right, and the module method runs
    // again each time; a null from it throws NullPointerException in create().
    return create(flexDevicesRepositoryProvider.get(), deAuthenticateDeviceRepositoryProvider.get(), accountManagerProvider.get());
  }
}
