package app.di4;

import app.paymentmethods.DirectDebitRepository;
import directdebit.SupplyDirectDebitRepository;

public final class FilterFactory implements dagger.internal.Factory<DirectDebitRepository> {
  public static DirectDebitRepository provide(SupplyDirectDebitRepository supplyDirectDebitRepository) {
    // Builds the DirectDebitRepository binding from SupplyDirectDebitRepository alone.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDirectDebitState(supplyDirectDebitRepository));
  }
}
