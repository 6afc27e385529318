/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applySuffix applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionX implements Function1 {
   private final String key;

   public KeyedFunctionX(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applySuffix(this.key, (BillingViewState.Section.Row)value);
   }
}
