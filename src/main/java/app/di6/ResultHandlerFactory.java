/*
 * Builds the nested RouterViewModel.Factory type through
 * ScreenModule.INSTANCE.provideStartDestinationViewModelFactory. Its inputs are the device token
 * provider, the push notification registration repository, the feature flag manager, login
 * settings, the authentication repository and the StartDestinationUseCase. get() resolves the six
 * providers in that order, and create forwards them unchanged.
 */
package app.di6;

import app.notifications.provider.DeviceTokenProvider;
import app.notifications.provider.PushNotificationRegistrationRepository;
import mobile.kraken.router.RouterViewModel;
import mobile.kraken.router.StartDestinationUseCase;
import login.LoginSettings;
import flags.FeatureFlagManager2;
import nn.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ResultHandlerFactory implements Factory<RouterViewModel.Factory> {
  /**
   * Each parameter has a distinct type, so a reordered call fails to compile. A null result throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static RouterViewModel.Factory create(DeviceTokenProvider deviceTokenProvider,
      PushNotificationRegistrationRepository pushNotificationRegistrationRepository,
      FeatureFlagManager2 featureFlagManager, LoginSettings loginSettings,
      AuthenticationRepository authenticationRepository,
      StartDestinationUseCase startDestinationUseCase) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideStartDestinationViewModelFactory(deviceTokenProvider, pushNotificationRegistrationRepository, featureFlagManager, loginSettings, authenticationRepository, startDestinationUseCase));
  }

  private final Provider<DeviceTokenProvider> deviceTokenProviderProvider;
  private final Provider<PushNotificationRegistrationRepository> pushNotificationRegistrationRepositoryProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  /**
   * LoginSettings is the type UserStoreFactory builds from the settings store and the logger.
   */
  private final Provider<LoginSettings> loginSettingsProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  /**
   * StartDestinationUseCaseFactory builds this use case type from the authentication repository
   * and a set of StartDestinationRule. When that binding is used, the authentication repository
   * provider is queried once here and once more there.
   */
  private final Provider<StartDestinationUseCase> startDestinationUseCaseProvider;

  public ResultHandlerFactory(Provider<DeviceTokenProvider> deviceTokenProviderProvider, Provider<PushNotificationRegistrationRepository> pushNotificationRegistrationRepositoryProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<LoginSettings> loginSettingsProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<StartDestinationUseCase> startDestinationUseCaseProvider) {
    this.deviceTokenProviderProvider = deviceTokenProviderProvider;
    this.pushNotificationRegistrationRepositoryProvider = pushNotificationRegistrationRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.loginSettingsProvider = loginSettingsProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.startDestinationUseCaseProvider = startDestinationUseCaseProvider;
  }

  @Override
  public RouterViewModel.Factory get() {
    return create(deviceTokenProviderProvider.get(), pushNotificationRegistrationRepositoryProvider.get(), featureFlagManagerProvider.get(), loginSettingsProvider.get(), authenticationRepositoryProvider.get(), startDestinationUseCaseProvider.get());
  }
}
