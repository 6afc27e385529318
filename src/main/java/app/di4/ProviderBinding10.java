/*
 * Supplies the FendaDexStatusUseCase by passing a FendaDexRepository to
 * DomainModule.INSTANCE.provideFendaDexState. get() resolves the stored repository provider and
 * calls the static provide.
 */
package app.di4;

import fendadex.FendaDexStatusUseCase;
import fendadex.repository.FendaDexRepository;

public final class ProviderBinding10 implements dagger.internal.Factory<FendaDexStatusUseCase> {
  public static FendaDexStatusUseCase provide(FendaDexRepository fendaDexRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFendaDexState(fendaDexRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<FendaDexRepository> fendaDexRepository;

  /**
   * The provider is stored unchecked, so a null one fails only when get() runs.
   */
  public ProviderBinding10(dagger.internal.Provider<FendaDexRepository> fendaDexRepository) {
    this.fendaDexRepository = fendaDexRepository;
  }

  @Override
  public FendaDexStatusUseCase get() {
    return provide(fendaDexRepository.get());
  }
}
