package app.di6;

import account.contextswitch.AccountHasSmartMeterUseCase;
import navigation3.ScreenProvider;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TokenFactory implements Factory<AccountHasSmartMeterUseCase> {
  public static AccountHasSmartMeterUseCase create(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository) {
    // AccountHasSmartMeterUseCase comes from createBillingRepository, built from the screen
    // provider, the properties and the property meters.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createBillingRepository(screenProvider, propertyRepository, propertyMetersRepository));
  }
}
