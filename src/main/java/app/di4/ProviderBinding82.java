package app.di4;

import app.faq.FaqsProvider;
import app.urls.ServicePathProvider;

public final class ProviderBinding82 implements Uf.e_2<FaqsProvider> {
  public static FaqsProvider provide(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    // The client and service path provider are forwarded in that order.
    return Uf.h_2.d(RepositoryModule.instance.provideFaqsProvider(apolloClient, servicePathProvider));
  }
}
