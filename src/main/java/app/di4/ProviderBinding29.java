package app.di4;

import fendadex.FendaDexUrlProvider;
import fendadex.data.FendaDexApi;
import fendadex.data.FendaDexLocalSource;
import fendadex.repository.FendaDexRepository;

public final class ProviderBinding29 implements dagger.internal.Factory<FendaDexRepository> {
  public static FendaDexRepository provide(FendaDexApi fendaDexApi,
      FendaDexLocalSource fendaDexLocalSource,
      FendaDexUrlProvider fendaDexUrlProvider) {
    // Takes the FendaDexUrlProvider type that ProviderBinding06 yields, and the API, local
    // source and URL provider are forwarded in that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createFendaDexRepository(fendaDexApi, fendaDexLocalSource, fendaDexUrlProvider));
  }
}
