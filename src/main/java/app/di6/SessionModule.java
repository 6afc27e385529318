package app.di6;

import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;
import appconfig.AppConfigFetcher;
import nn.AuthenticationRepository;
import signin.SignInRepository;
import signin.SignInService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SessionModule implements Factory<SignInRepository> {
  public static SignInRepository create(SignInService signInService,
      AuthenticationRepository authenticationRepository, AppConfigFetcher appConfigFetcher,
      KrakenSelectionRepository krakenSelectionRepository,
      TestEndpointSettings testEndpointSettings) {
    // SignInRepository takes the sign-in service, authentication, app config, kraken selection and
    // test endpoint settings. All are forwarded unchanged and in order to UseCaseModule.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSignInRepository(signInService, authenticationRepository, appConfigFetcher, krakenSelectionRepository, testEndpointSettings));
  }
}
