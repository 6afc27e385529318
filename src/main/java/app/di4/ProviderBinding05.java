/*
 * Turns a DirectDebitSetupService into the EsDebitRepository binding through
 * ServiceProvidersModule.INSTANCE.createDirectDebitRepository, and throws NullPointerException
 * when the module returns null.
 */
package app.di4;

import directdebit.DirectDebitSetupService;
import payment.EsDebitRepository;

public final class ProviderBinding05 implements dagger.internal.Factory<EsDebitRepository> {
  public static EsDebitRepository provide(DirectDebitSetupService directDebitSetupService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createDirectDebitRepository(directDebitSetupService));
  }
}
