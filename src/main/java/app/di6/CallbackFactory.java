package app.di6;

import accounts.AccountListRepository;
import app.accountpicker.AccountPickerButtonUseCase;
import navigation3.ScreenProvider;

import Uf.e_2;

import Uf.h_2;

public final class CallbackFactory implements e_2<AccountPickerButtonUseCase> {
  public static AccountPickerButtonUseCase create(AccountListRepository accountListRepository,
      ScreenProvider screenProvider) {
    // AccountPickerButtonUseCase is built from the account list and the ScreenProvider through
    // createAccountPickerButton.
    return h_2.d(BillingModule.INSTANCE.createAccountPickerButton(accountListRepository, screenProvider));
  }
}
