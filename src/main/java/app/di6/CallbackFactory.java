/*
 * Builds the AccountPickerButtonUseCase through BillingModule.INSTANCE.createAccountPickerButton
 * from the account list repository and the ScreenProvider. get() fetches the account list first,
 * and create rejects a null result with NullPointerException.
 */
package app.di6;

import accounts.AccountListRepository;
import app.accountpicker.AccountPickerButtonUseCase;
import navigation3.ScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class CallbackFactory implements Factory<AccountPickerButtonUseCase> {
  /**
   * Takes the ScreenProvider type that AnalyticsFactory produces. TokenFactory, HttpClientFactory
   * and SupportExperienceFactory consume the same type.
   */
  public static AccountPickerButtonUseCase create(AccountListRepository accountListRepository,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createAccountPickerButton(accountListRepository, screenProvider));
  }

  private final Provider<AccountListRepository> accountListRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public CallbackFactory(Provider<AccountListRepository> accountListRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.accountListRepositoryProvider = accountListRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public AccountPickerButtonUseCase get() {
    return create(accountListRepositoryProvider.get(), screenProviderProvider.get());
  }
}
