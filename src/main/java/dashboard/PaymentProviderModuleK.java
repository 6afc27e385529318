package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.noticeboard2.NoticeBoardApi;
import app.urls.ServicePathProvider;

/**
 * Forwards both arguments unchanged to ContentModule.provideRouteResolver.
 */
public final class PaymentProviderModuleK implements e_2<NoticeBoardApi> {
  public static NoticeBoardApi provideK(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    return h_2.d(ContentModule.INSTANCE.provideRouteResolver(apolloClient, servicePathProvider));
  }
}
