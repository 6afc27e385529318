/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyPrefix applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionW implements Function1 {
   private final String key;

   public KeyedFunctionW(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyPrefix(this.key, (BillingViewState.Section.Row)value);
   }
}
