/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyDate applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionM0 implements Function1 {
   private final String key;

   public KeyedFunctionM0(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyDate(this.key, (BillingViewState.Section.Row)value);
   }
}
