package app.di4;

import directdebit.DirectDebitSetupService;
import payment.EsDebitRepository;

public final class ProviderBinding05 implements Uf.e_2<EsDebitRepository> {
  public static EsDebitRepository provide(DirectDebitSetupService directDebitSetupService) {
    // EsDebitRepository is built from the setup service alone, with nothing else injected.
    return Uf.h_2.d(ServiceProvidersModule.instance.createDirectDebitRepository(directDebitSetupService));
  }
}
