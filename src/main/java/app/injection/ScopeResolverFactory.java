/*
 * Dagger factory that wraps the SessionRepository ServiceFactory yields into a
 * FentaNiaDeviceChargeSummaryRepository through provideChargeSummaryRepository; ResolutionFactory
 * takes the result. ClassifierFactory draws on the same input type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.SessionRepository;
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository;

public final class ScopeResolverFactory implements Factory<FentaNiaDeviceChargeSummaryRepository> {
  public static FentaNiaDeviceChargeSummaryRepository create(SessionRepository repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeSummaryRepository(repository));
  }

  private final Provider<SessionRepository> repositoryProvider;

  public ScopeResolverFactory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FentaNiaDeviceChargeSummaryRepository get() {
    // Looks up the SessionRepository afresh and calls the module each time.
    return create(repositoryProvider.get());
  }
}
