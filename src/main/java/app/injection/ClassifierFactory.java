/*
 * Dagger factory that turns a SessionRepository, the type ServiceFactory yields, into a
 * SmartControlSessionsRepository via provideChargeHistoryRepository; ContextProviderFactory and
 * ScopeBuilderFactory both take the result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.SessionRepository;
import app.fentania.repository.SmartControlSessionsRepository;

public final class ClassifierFactory implements Factory<SmartControlSessionsRepository> {
  public static SmartControlSessionsRepository create(SessionRepository repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryRepository(repository));
  }

  private final Provider<SessionRepository> repositoryProvider;

  public ClassifierFactory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SmartControlSessionsRepository get() {
    // Each call looks up the SessionRepository again and reruns the module method.
    return create(repositoryProvider.get());
  }
}
