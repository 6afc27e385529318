package app.lazy;

import functions.Thunk;

class SyncBillsThunk implements Thunk {
   private final BillingRepository billingRepository;

   public SyncBillsThunk(BillingRepository billingRepository) {
      this.billingRepository = billingRepository;
   }

   @Override
   public Object invoke() {
      // Each invoke starts another sync. Repeated calls are not merged here.
      return BillingRepository.syncBills(billingRepository);
   }
}
