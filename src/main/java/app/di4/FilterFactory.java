package app.di4;

import app.paymentmethods.DirectDebitRepository;
import directdebit.SupplyDirectDebitRepository;

public final class FilterFactory implements Uf.e_2<DirectDebitRepository> {
  public static DirectDebitRepository provide(SupplyDirectDebitRepository supplyDirectDebitRepository) {
    // Builds the DirectDebitRepository binding from SupplyDirectDebitRepository alone.
    return Uf.h_2.d(DomainModule.INSTANCE.provideDirectDebitState(supplyDirectDebitRepository));
  }
}
