/*
 * Defers BillingRepository.syncBills behind Function0; each invoke makes a fresh call with the
 * repository captured at construction.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

class SyncBillsThunk implements Function0 {
   private final BillingRepository billingRepository;

   public SyncBillsThunk(BillingRepository billingRepository) {
      this.billingRepository = billingRepository;
   }

   @Override
   public Object invoke() {
      return BillingRepository.syncBills(billingRepository);
   }
}
