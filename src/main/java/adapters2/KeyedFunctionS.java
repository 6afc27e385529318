/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyIcon applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionS implements Function1 {
   private final String key;

   public KeyedFunctionS(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyIcon(this.key, (BillingViewState.Section.Row)value);
   }
}
