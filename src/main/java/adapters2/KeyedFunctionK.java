/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyCaption applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionK implements Function1 {
   private final String key;

   public KeyedFunctionK(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyCaption(this.key, (BillingViewState.Section.Row)value);
   }
}
