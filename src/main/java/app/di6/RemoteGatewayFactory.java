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

import dagger.internal.Preconditions;

/**
 * Supplies the profile screen's view model, typed only as ComposeViewModel<?, ?>.
 */
public final class RemoteGatewayFactory implements Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> create(AccountRepository accountRepository,
      AppConfigFetcher appConfigFetcher, LinkProvider linkProvider,
      AuthenticationRepository authenticationRepository, SupportExperience supportExperience,
      KrakenSelectionRepository krakenSelectionRepository, UserRepository userRepository,
      AnalyticsProvider analyticsProvider, ProfileOptionsUseCase profileOptionsUseCase,
      ManageableDevicesSource manageableDevicesSource, AppLogger appLogger) {
    // All eleven inputs pass straight to provideProfileViewModel in declared order. Adding or
    // reordering one means changing both this signature and that call.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideProfileViewModel(accountRepository, appConfigFetcher, linkProvider, authenticationRepository, supportExperience, krakenSelectionRepository, userRepository, analyticsProvider, profileOptionsUseCase, manageableDevicesSource, appLogger));
  }
}
