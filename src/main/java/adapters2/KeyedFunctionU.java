/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyNote applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionU implements Function1 {
   private final String key;

   public KeyedFunctionU(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyNote(this.key, (BillingViewState.Section.Row)value);
   }
}
