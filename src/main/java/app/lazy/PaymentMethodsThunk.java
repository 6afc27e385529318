/*
 * Defers BillingRepository.fetchPaymentMethods behind Function0; each invoke makes a fresh call
 * with the data source captured at construction.
 */
package app.lazy;

import data.DataSource;
import kotlin.jvm.functions.Function0;

class PaymentMethodsThunk implements Function0 {
   private final DataSource dataSource;

   public PaymentMethodsThunk(DataSource dataSource) {
      this.dataSource = dataSource;
   }

   @Override
   public Object invoke() {
      return BillingRepository.fetchPaymentMethods(dataSource);
   }
}
