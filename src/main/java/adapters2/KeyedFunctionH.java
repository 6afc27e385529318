/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyDescription applied to
 * the stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionH implements Function1 {
   private final String key;

   public KeyedFunctionH(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyDescription(this.key, (BillingViewState.Section.Row)value);
   }
}
