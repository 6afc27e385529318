package app.injection;

import Uf.e_2;
import Uf.h_2;

import account.AccountRepository;
import app.fentania.repository.DevicesRepository;
import app.fentania.repository.DeAuthenticateDeviceRepository;
import garnevik.DeauthenticateFentaNiaDeviceUseCase;

public final class DeclarationFactory implements e_2<DeauthenticateFentaNiaDeviceUseCase> {
  /**
   * Devices repository, deauthentication repository, then account repository. AccountRepository
   * here is the account package type, not app.data.
   */
  public static DeauthenticateFentaNiaDeviceUseCase create(DevicesRepository flexDevicesRepository,
      DeAuthenticateDeviceRepository deAuthenticateDeviceRepository,
      AccountRepository accountManager) {
    return h_2.d(ServiceModule.INSTANCE.provideDeviceAuthenticationUseCase(flexDevicesRepository, deAuthenticateDeviceRepository, accountManager));
  }
}
