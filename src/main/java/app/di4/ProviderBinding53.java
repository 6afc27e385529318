/*
 * Supplies LegalDocumentsApi from apolloClient via
 * RepositoryModule.INSTANCE.provideLegalDocumentsApi, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import legal.documents.LegalDocumentsApi;

public final class ProviderBinding53 implements dagger.internal.Factory<LegalDocumentsApi> {
  public static LegalDocumentsApi provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLegalDocumentsApi(apolloClient));
  }
}
