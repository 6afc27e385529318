/*
 * Builds the UserRepository from the RemoteService and SessionState through
 * RepositoryModule.INSTANCE.createUserRepository. SyncFactory supplies the RemoteService type from
 * an ApolloClient, and SettingsFactory the SessionState type. RemoteGatewayFactory consumes the
 * repository.
 */
package app.di6;

import remote.RemoteService;
import session.SessionState;
import user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<UserRepository> {
  public static UserRepository create(RemoteService remoteService, SessionState sessionState) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createUserRepository(remoteService, sessionState));
  }

  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SessionState> sessionStateProvider;

  public StorageFactory(Provider<RemoteService> remoteServiceProvider, Provider<SessionState> sessionStateProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UserRepository get() {
    return create(remoteServiceProvider.get(), sessionStateProvider.get());
  }
}
