package app.di6;

import account.contextswitch.AccountHasSmartMeterUseCase;
import navigation3.ScreenProvider;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;

import Uf.e_2;

import Uf.h_2;

public final class TokenFactory implements e_2<AccountHasSmartMeterUseCase> {
  public static AccountHasSmartMeterUseCase create(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository) {
    // AccountHasSmartMeterUseCase comes from createBillingRepository, built from the screen
    // provider, the properties and the property meters.
    return h_2.d(BillingModule.INSTANCE.createBillingRepository(screenProvider, propertyRepository, propertyMetersRepository));
  }
}
