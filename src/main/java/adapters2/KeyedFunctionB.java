/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applySubtitle applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionB implements Function1 {
   private final String key;

   public KeyedFunctionB(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applySubtitle(this.key, (BillingViewState.Section.Row)value);
   }
}
