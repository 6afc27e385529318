/*
 * Defers BillingRepository.fetchBillingSummary behind Function0; each invoke makes a fresh call
 * with the data source captured at construction.
 */
package app.lazy;

import data.DataSource;
import kotlin.jvm.functions.Function0;

class BillingSummaryThunk implements Function0 {
   private final DataSource dataSource;

   public BillingSummaryThunk(DataSource dataSource) {
      this.dataSource = dataSource;
   }

   @Override
   public Object invoke() {
      return BillingRepository.fetchBillingSummary(dataSource);
   }
}
