package app.di4;

import fendadex.FendaDexUrlProvider;
import fendadex.data.FendaDexApi;
import fendadex.data.FendaDexLocalSource;
import fendadex.repository.FendaDexRepository;

public final class ProviderBinding29 implements Uf.e_2<FendaDexRepository> {
  public static FendaDexRepository provide(FendaDexApi fendaDexApi,
      FendaDexLocalSource fendaDexLocalSource,
      FendaDexUrlProvider fendaDexUrlProvider) {
    // Takes the FendaDexUrlProvider type that ProviderBinding06 yields, and the API, local
    // source and URL provider are forwarded in that order.
    return Uf.h_2.d(ServiceProvidersModule.instance.createFendaDexRepository(fendaDexApi, fendaDexLocalSource, fendaDexUrlProvider));
  }
}
