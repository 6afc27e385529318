package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ValidatorFactory implements Factory<um.c_2> {
  public static um.c_2 create() {
    // Takes no inputs; the um.c_2 value comes from createAccountNumberProvider.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createAccountNumberProvider());
  }

  public ValidatorFactory() {
  }

  @Override
  public um.c_2 get() {
    return create();
  }
}
