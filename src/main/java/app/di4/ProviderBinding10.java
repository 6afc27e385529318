package app.di4;

import fendadex.FendaDexStatusUseCase;
import fendadex.repository.FendaDexRepository;

public final class ProviderBinding10 implements Uf.e_2<FendaDexStatusUseCase> {
  public static FendaDexStatusUseCase provide(FendaDexRepository fendaDexRepository) {
    // The wheel state built from the repository is returned as the status use case.
    return Uf.h_2.d(DomainModule.INSTANCE.provideFendaDexState(fendaDexRepository));
  }
}
