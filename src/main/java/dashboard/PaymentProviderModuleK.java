package dashboard;

import dagger.internal.Factory;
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
}
