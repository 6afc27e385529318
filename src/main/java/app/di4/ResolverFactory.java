package app.di4;

import mobile.kraken.payment.PaymentInstructionService;

public final class ResolverFactory implements Uf.e_2<PaymentInstructionService> {
  public static PaymentInstructionService provide(L4.b_2 apolloClient) {
    // PaymentInstructionService needs only apolloClient, through the shared
    // RepositoryModule.INSTANCE.
    return Uf.h_2.d(RepositoryModule.INSTANCE.providePaymentInstructionService(apolloClient));
  }
}
