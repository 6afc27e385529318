/*
 * Supplies DirectDebitRepository built from a SupplyDirectDebitRepository by
 * DomainModule.INSTANCE.provideDirectDebitState; get() reads the single provider and calls the
 * static provide.
 */
package app.di4;

import paymentmethods.DirectDebitRepository;
import directdebit.SupplyDirectDebitRepository;

public final class FilterFactory implements dagger.internal.Factory<DirectDebitRepository> {
  public static DirectDebitRepository provide(SupplyDirectDebitRepository supplyDirectDebitRepository) {
    // One repository type goes in and a different one comes out, and a null result throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDirectDebitState(supplyDirectDebitRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<SupplyDirectDebitRepository> supplyDirectDebitRepository;

  public FilterFactory(dagger.internal.Provider<SupplyDirectDebitRepository> supplyDirectDebitRepository) {
    this.supplyDirectDebitRepository = supplyDirectDebitRepository;
  }

  @Override
  public DirectDebitRepository get() {
    return provide(supplyDirectDebitRepository.get());
  }
}
