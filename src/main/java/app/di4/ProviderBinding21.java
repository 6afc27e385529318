/*
 * Supplies AgreementMeterReadingRepository from apolloClient through
 * RepositoryModule.INSTANCE.provideAgreementMeterReadingRepository, and throws
 * NullPointerException if the module returns null.
 */
package app.di4;

import agreement.AgreementMeterReadingRepository;

public final class ProviderBinding21 implements dagger.internal.Factory<AgreementMeterReadingRepository> {
  public static AgreementMeterReadingRepository provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAgreementMeterReadingRepository(apolloClient));
  }
}
