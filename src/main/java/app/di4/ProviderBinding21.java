package app.di4;

import agreement.AgreementMeterReadingRepository;

public final class ProviderBinding21 implements Uf.e_2<AgreementMeterReadingRepository> {
  public static AgreementMeterReadingRepository provide(L4.b_2 apolloClient) {
    // Built from the client alone, with no other dependency injected.
    return Uf.h_2.d(RepositoryModule.instance.provideAgreementMeterReadingRepository(apolloClient));
  }
}
