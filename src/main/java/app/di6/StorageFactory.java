package app.di6;

import remote.RemoteService;
import session.SessionState;
import user.UserRepository;

import Uf.e_2;

import Uf.h_2;

public final class StorageFactory implements e_2<UserRepository> {
  public static UserRepository create(RemoteService remoteService, SessionState sessionState) {
    // UserRepository is built from the remote service and the current session state.
    return h_2.d(RepositoryModule.INSTANCE.createUserRepository(remoteService, sessionState));
  }
}
