/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applySummary applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionN implements Function1 {
   private final String key;

   public KeyedFunctionN(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applySummary(this.key, (BillingViewState.Section.Row)value);
   }
}
