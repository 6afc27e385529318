/*
 * Supplies a NoticeBoardApi on demand by passing an ApolloClient and a ServicePathProvider to
 * ContentModule.INSTANCE.provideRouteResolver. These are the same two inputs
 * PaymentProviderModuleJ uses for a different module method.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.noticeboard2.NoticeBoardApi;
import app.urls.ServicePathProvider;

public final class PaymentProviderModuleK implements Factory<NoticeBoardApi> {
  public static NoticeBoardApi provideK(com.apollographql.apollo.ApolloClient apolloClient,
      ServicePathProvider servicePathProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideRouteResolver(apolloClient, servicePathProvider));
  }

  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> servicePathProviderProvider;

  public PaymentProviderModuleK(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider, Provider<ServicePathProvider> servicePathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.servicePathProviderProvider = servicePathProviderProvider;
  }

  @Override
  public NoticeBoardApi get() {
    // Fetches both values again on every call; no instance is kept.
    return provideK(apolloClientProvider.get(), servicePathProviderProvider.get());
  }
}
