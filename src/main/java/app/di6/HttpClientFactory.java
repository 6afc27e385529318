package app.di6;

import account.AccountRepository;
import account.contextswitch.SwitchAccountUseCase;
import accounts.AccountListRepository;
import app.property4.PropertyRepository;
import navigation3.ScreenProvider;

import Uf.e_2;

import Uf.h_2;

public final class HttpClientFactory implements e_2<SwitchAccountUseCase> {
  public static SwitchAccountUseCase create(AccountRepository accountRepository,
      AccountListRepository accountListRepository, PropertyRepository propertyRepository,
      ScreenProvider screenProvider) {
    // SwitchAccountUseCase is built from the account, account list and property repositories plus
    // the ScreenProvider, in that order.
    return h_2.d(BillingModule.INSTANCE.createSwitchAccountUseCase(accountRepository, accountListRepository, propertyRepository, screenProvider));
  }
}
