package app.di6;

import remote.RemoteService;
import session.SessionState;
import user.UserRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<UserRepository> {
  public static UserRepository create(RemoteService remoteService, SessionState sessionState) {
    // UserRepository is built from the remote service and the current session state.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createUserRepository(remoteService, sessionState));
  }
}
