package app.di6;

import account.contextswitch.FetchAccountMetersUseCase;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;
import app.logging.AppLogger;

import Uf.e_2;

import Uf.h_2;

public final class CredentialsFactory implements e_2<FetchAccountMetersUseCase> {
  public static FetchAccountMetersUseCase create(PropertyRepository propertyRepository,
      PropertyMetersRepository propertyMetersRepository, AppLogger appLogger) {
    // FetchAccountMetersUseCase comes from createMeterService. It is built from the property and
    // property-meter repositories plus the logger.
    return h_2.d(BillingModule.INSTANCE.createMeterService(propertyRepository, propertyMetersRepository, appLogger));
  }
}
