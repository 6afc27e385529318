package app.di6;

import app.notifications.provider.DeviceTokenProvider;
import app.notifications.provider.PushNotificationRegistrationRepository;
import mobile.kraken.router.RouterViewModel;
import mobile.kraken.router.StartDestinationUseCase;
import login.LoginSettings;
import flags.FeatureFlagManager2;
import nn.AuthenticationRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ResultHandlerFactory implements Factory<RouterViewModel.Factory> {
  public static RouterViewModel.Factory create(DeviceTokenProvider deviceTokenProvider,
      PushNotificationRegistrationRepository pushNotificationRegistrationRepository,
      FeatureFlagManager2 featureFlagManager, LoginSettings loginSettings,
      AuthenticationRepository authenticationRepository,
      StartDestinationUseCase startDestinationUseCase) {
    // Builds RouterViewModel.Factory from six inputs: device token, push registration, feature
    // flags, login settings, authentication and the start-destination use case. They are forwarded
    // in that order.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideStartDestinationViewModelFactory(deviceTokenProvider, pushNotificationRegistrationRepository, featureFlagManager, loginSettings, authenticationRepository, startDestinationUseCase));
  }
}
