/*
 * Exposes a static provide that returns a TalleTecValidationService and throws a
 * NullPointerException if the module method yields null.
 */
package app.di4;

import directdebit.TalleTecValidationService;

public final class TransformerFactory implements dagger.internal.Factory<TalleTecValidationService> {
  public static TalleTecValidationService provide(L4.b_2 apolloClient) {
    // TalleTecValidationService is built from apolloClient only, through
    // RepositoryModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTalleTecValidationService(apolloClient));
  }
}
