package app.di4;

import directdebit.TalleTecValidationService;

public final class TransformerFactory implements Uf.e_2<TalleTecValidationService> {
  public static TalleTecValidationService provide(L4.b_2 apolloClient) {
    // TalleTecValidationService is built from apolloClient only, through
    // RepositoryModule.INSTANCE.
    return Uf.h_2.d(RepositoryModule.INSTANCE.provideTalleTecValidationService(apolloClient));
  }
}
