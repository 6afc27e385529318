package app.di6;

import account.AccountRepository;
import account.contextswitch.SwitchAccountUseCase;
import accounts.AccountListRepository;
import app.property4.PropertyRepository;
import navigation3.ScreenProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<SwitchAccountUseCase> {
  public static SwitchAccountUseCase create(AccountRepository accountRepository,
      AccountListRepository accountListRepository, PropertyRepository propertyRepository,
      ScreenProvider screenProvider) {
    // SwitchAccountUseCase is built from the account, account list and property repositories plus
    // the ScreenProvider, in that order.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createSwitchAccountUseCase(accountRepository, accountListRepository, propertyRepository, screenProvider));
  }
}
