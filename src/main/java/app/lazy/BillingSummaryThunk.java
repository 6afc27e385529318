package app.lazy;

import data.DataSource;
import functions.Thunk;

/**
 * Fetching happens only when invoke runs, and runs again on every call. Nothing is cached here.
 */
class BillingSummaryThunk implements Thunk {
   private final DataSource dataSource;

   public BillingSummaryThunk(DataSource dataSource) {
      this.dataSource = dataSource;
   }

   @Override
   public Object invoke() {
      return BillingRepository.fetchBillingSummary(dataSource);
   }
}
