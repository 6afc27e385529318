/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyLabel applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionC implements Function1 {
   private final String key;

   public KeyedFunctionC(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyLabel(this.key, (BillingViewState.Section.Row)value);
   }
}
