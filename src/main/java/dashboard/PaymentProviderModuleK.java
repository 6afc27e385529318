package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.noticeboard2.NoticeBoardApi;
import app.urls.ServicePathProvider;

/**
 * Forwards both arguments unchanged to ContentModule.provideRouteResolver.
 */
public final class PaymentProviderModuleK implements Factory<NoticeBoardApi> {
  public static NoticeBoardApi provideK(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideRouteResolver(apolloClient, servicePathProvider));
  }

  private final Provider<L4.b_2> apolloClientProvider;
  private final Provider<ServicePathProvider> servicePathProviderProvider;

  public PaymentProviderModuleK(Provider<L4.b_2> apolloClientProvider, Provider<ServicePathProvider> servicePathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.servicePathProviderProvider = servicePathProviderProvider;
  }

  @Override
  public NoticeBoardApi get() {
    return provideK(apolloClientProvider.get(), servicePathProviderProvider.get());
  }
}
