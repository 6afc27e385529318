package app.di6;

import app.endpoint.TestEndpointSettings;
import app.kraken.selection.KrakenSelectionRepository;
import appconfig.AppConfigFetcher;
import nn.AuthenticationRepository;
import signin.SignInRepository;
import signin.SignInService;

import Uf.e_2;

import Uf.h_2;

public final class SessionModule implements e_2<SignInRepository> {
  public static SignInRepository create(SignInService signInService,
      AuthenticationRepository authenticationRepository, AppConfigFetcher appConfigFetcher,
      KrakenSelectionRepository krakenSelectionRepository,
      TestEndpointSettings testEndpointSettings) {
    // SignInRepository takes the sign-in service, authentication, app config, kraken selection and
    // test endpoint settings. All are forwarded unchanged and in order to UseCaseModule.
    return h_2.d(UseCaseModule.INSTANCE.createSignInRepository(signInService, authenticationRepository, appConfigFetcher, krakenSelectionRepository, testEndpointSettings));
  }
}
