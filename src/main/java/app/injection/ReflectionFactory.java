package app.injection;

import Uf.e_2;
import Uf.h_2;

import account.AccountRepository;
import app.property4.PropertyRepository;
import app.fentania.repository.DevicesRepository;
import fentania.FentaNiaControllableUseCase;

public final class ReflectionFactory implements e_2<FentaNiaControllableUseCase> {
  /**
   * Forwards the account, property and devices repositories to provideFentaNiaControllableUseCase
   * in that fixed order; all three come from different packages.
   */
  public static FentaNiaControllableUseCase create(AccountRepository accountRepository,
      PropertyRepository propertyRepository, DevicesRepository devicesRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideFentaNiaControllableUseCase(accountRepository, propertyRepository, devicesRepository));
  }
}
