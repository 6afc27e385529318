package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.news.LatestNewsApiService;
import app.urls.ServicePathProvider;

/**
 * Its LatestNewsApiService result is consumed by provideS in this package.
 */
public final class PaymentProviderModuleJ implements e_2<LatestNewsApiService> {
  public static LatestNewsApiService provideJ(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    return h_2.d(ContentModule.INSTANCE.provideStoryRepository(apolloClient, servicePathProvider));
  }
}
