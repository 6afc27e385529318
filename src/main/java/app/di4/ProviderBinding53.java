package app.di4;

import legal.documents.LegalDocumentsApi;

public final class ProviderBinding53 implements Uf.e_2<LegalDocumentsApi> {
  public static LegalDocumentsApi provide(L4.b_2 apolloClient) {
    // The legal documents API is built from the client alone.
    return Uf.h_2.d(RepositoryModule.instance.provideLegalDocumentsApi(apolloClient));
  }
}
