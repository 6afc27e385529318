/*
 * Supplies PaymentDetailsRepository from apolloClient via
 * RepositoryModule.INSTANCE.providePaymentDetailsRepository, and throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import mobile.kraken.payment.PaymentDetailsRepository;

public final class ProviderBinding48 implements dagger.internal.Factory<PaymentDetailsRepository> {
  public static PaymentDetailsRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentDetailsRepository(apolloClient));
  }
}
