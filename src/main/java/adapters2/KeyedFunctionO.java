/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyHeader applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionO implements Function1 {
   private final String key;

   public KeyedFunctionO(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyHeader(this.key, (BillingViewState.Section.Row)value);
   }
}
