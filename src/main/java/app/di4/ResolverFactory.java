package app.di4;

import mobile.kraken.payment.PaymentInstructionService;

public final class ResolverFactory implements dagger.internal.Factory<PaymentInstructionService> {
  public static PaymentInstructionService provide(L4.b_2 apolloClient) {
    // PaymentInstructionService needs only apolloClient, through the shared
    // RepositoryModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentInstructionService(apolloClient));
  }
}
