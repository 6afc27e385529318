/*
 * Supplies PaymentInstructionService by passing the L4.b_2 value from its provider to
 * RepositoryModule.INSTANCE.providePaymentInstructionService, and get() reads that provider on
 * every call.
 */
package app.di4;

import mobile.kraken.payment.PaymentInstructionService;

public final class ResolverFactory implements dagger.internal.Factory<PaymentInstructionService> {
  public static PaymentInstructionService provide(L4.b_2 apolloClient) {
    // A null result becomes a NullPointerException through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentInstructionService(apolloClient));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<L4.b_2> apolloClient;

  public ResolverFactory(dagger.internal.Provider<L4.b_2> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public PaymentInstructionService get() {
    return provide(apolloClient.get());
  }
}
