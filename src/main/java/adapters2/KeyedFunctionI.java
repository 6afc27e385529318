/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyHint applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionI implements Function1 {
   private final String key;

   public KeyedFunctionI(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyHint(this.key, (BillingViewState.Section.Row)value);
   }
}
