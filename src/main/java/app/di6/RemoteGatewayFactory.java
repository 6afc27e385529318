/*
 * Builds the profile view model through ScreenModule.INSTANCE.provideProfileViewModel, which takes
 * eleven dependencies. They are the account, user and authentication repositories, app config, a
 * link provider, the support experience, the selection repository, analytics, the profile options
 * use case, the manageable devices source and the logger. The constructor stores one Provider per
 * dependency, get() resolves all eleven in parameter order, and create forwards them unchanged.
 * The result is typed only as ComposeViewModel<?, ?>, so callers must cast to its event and state
 * types.
 */
package app.di6;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.feedback.links.LinkProvider;
import app.kraken.selection.KrakenSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import appconfig.AppConfigFetcher;
import user.UserRepository;
import nn.AuthenticationRepository;
import support.SupportExperience;
import profile.ManageableDevicesSource;
import profile.ProfileOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RemoteGatewayFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Every parameter has a distinct type, so a misordered call fails to compile. Adding a
   * dependency means changing the parameter list, the fields, the constructor and get() together,
   * in the same order in all four. A null return throws NullPointerException through
   * checkNotNullFromProvides.
   */
  public static ComposeViewModel<?, ?> create(AccountRepository accountRepository,
      AppConfigFetcher appConfigFetcher, LinkProvider linkProvider,
      AuthenticationRepository authenticationRepository, SupportExperience supportExperience,
      KrakenSelectionRepository krakenSelectionRepository, UserRepository userRepository,
      AnalyticsProvider analyticsProvider, ProfileOptionsUseCase profileOptionsUseCase,
      ManageableDevicesSource manageableDevicesSource, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideProfileViewModel(accountRepository, appConfigFetcher, linkProvider, authenticationRepository, supportExperience, krakenSelectionRepository, userRepository, analyticsProvider, profileOptionsUseCase, manageableDevicesSource, appLogger));
  }

  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<LinkProvider> linkProviderProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  /**
   * SupportExperienceFactory in this package builds this type from the feature flag manager and
   * the ScreenProvider.
   */
  private final Provider<SupportExperience> supportExperienceProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;
  /**
   * UserRepository is the type StorageFactory builds from the remote service and session state.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<ProfileOptionsUseCase> profileOptionsUseCaseProvider;
  private final Provider<ManageableDevicesSource> manageableDevicesSourceProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public RemoteGatewayFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<LinkProvider> linkProviderProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<SupportExperience> supportExperienceProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<ProfileOptionsUseCase> profileOptionsUseCaseProvider, Provider<ManageableDevicesSource> manageableDevicesSourceProvider, Provider<AppLogger> appLoggerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.linkProviderProvider = linkProviderProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.supportExperienceProvider = supportExperienceProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.profileOptionsUseCaseProvider = profileOptionsUseCaseProvider;
    this.manageableDevicesSourceProvider = manageableDevicesSourceProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Resolution runs left to right, so the account repository is built first and the logger last.
    // If any provider throws, later ones are never queried and no view model is created.
    return create(accountRepositoryProvider.get(), appConfigFetcherProvider.get(), linkProviderProvider.get(), authenticationRepositoryProvider.get(), supportExperienceProvider.get(), krakenSelectionRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProviderProvider.get(), profileOptionsUseCaseProvider.get(), manageableDevicesSourceProvider.get(), appLoggerProvider.get());
  }
}
