/*
 * Supplies FaqsProvider by passing apolloClient and a ServicePathProvider to
 * RepositoryModule.INSTANCE.provideFaqsProvider, and throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import app.faq.FaqsProvider;
import app.urls.ServicePathProvider;

public final class ProviderBinding82 implements dagger.internal.Factory<FaqsProvider> {
  public static FaqsProvider provide(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFaqsProvider(apolloClient, servicePathProvider));
  }
}
