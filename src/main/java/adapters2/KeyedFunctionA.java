/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyTitle applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionA implements Function1 {
   private final String key;

   public KeyedFunctionA(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyTitle(this.key, (BillingViewState.Section.Row)value);
   }
}
