/*
 * Builds the SignInRepository through UseCaseModule.INSTANCE.createSignInRepository from five
 * inputs: the SignInService, the authentication repository, app config, the selection repository
 * and test endpoint settings. It works like the other factories here. The constructor stores one
 * Provider per input, get() resolves all five in order, and create forwards them unchanged.
 */
package app.di6;

import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;
import appconfig.AppConfigFetcher;
import nn.AuthenticationRepository;
import signin.SignInRepository;
import signin.SignInService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SessionModule implements Factory<SignInRepository> {
  /**
   * All five parameter types differ, so a misordered call fails to compile. A null repository
   * throws NullPointerException through checkNotNullFromProvides.
   */
  public static SignInRepository create(SignInService signInService,
      AuthenticationRepository authenticationRepository, AppConfigFetcher appConfigFetcher,
      KrakenSelectionRepository krakenSelectionRepository,
      TestEndpointSettings testEndpointSettings) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSignInRepository(signInService, authenticationRepository, appConfigFetcher, krakenSelectionRepository, testEndpointSettings));
  }

  private final Provider<SignInService> signInServiceProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;
  private final Provider<TestEndpointSettings> testEndpointSettingsProvider;

  public SessionModule(Provider<SignInService> signInServiceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppConfigFetcher> appConfigFetcherProvider,
      Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider,
      Provider<TestEndpointSettings> testEndpointSettingsProvider) {
    this.signInServiceProvider = signInServiceProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
    this.testEndpointSettingsProvider = testEndpointSettingsProvider;
  }

  @Override
  public SignInRepository get() {
    // Providers are queried left to right, sign-in service first and test endpoint settings last,
    // so an exception from one stops the later ones.
    return create(signInServiceProvider.get(), authenticationRepositoryProvider.get(),
        appConfigFetcherProvider.get(), krakenSelectionRepositoryProvider.get(),
        testEndpointSettingsProvider.get());
  }
}
