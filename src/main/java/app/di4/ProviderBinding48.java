package app.di4;

import mobile.kraken.payment.PaymentDetailsRepository;

public final class ProviderBinding48 implements Uf.e_2<PaymentDetailsRepository> {
  public static PaymentDetailsRepository provide(L4.b_2 apolloClient) {
    // The payment details repository depends only on the client parameter.
    return Uf.h_2.d(RepositoryModule.instance.providePaymentDetailsRepository(apolloClient));
  }
}
