/*
 * Dagger factory for SessionRepository, which provideDeviceControlService builds from an
 * ApolloClient, a kotlin.time.Clock and an AppLogger; ClassifierFactory and ScopeResolverFactory
 * take the result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import kotlin.time.Clock;
import app.data.SessionRepository;
import app.logging.AppLogger;

public final class ServiceFactory implements Factory<SessionRepository> {
  public static SessionRepository create(ApolloClient apolloClient, Clock clock, AppLogger logger) {
    // Arguments keep the order client, clock, logger; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceControlService(apolloClient, clock, logger));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  /**
   * The same Clock type PlatformFactory takes.
   */
  private final Provider<Clock> clockProvider;
  private final Provider<AppLogger> loggerProvider;

  public ServiceFactory(Provider<ApolloClient> apolloClientProvider, Provider<Clock> clockProvider, Provider<AppLogger> loggerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SessionRepository get() {
    // All three providers are read on every get().
    return create(apolloClientProvider.get(), clockProvider.get(), loggerProvider.get());
  }
}
