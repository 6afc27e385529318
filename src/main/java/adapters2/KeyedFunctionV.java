/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyMessage applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionV implements Function1 {
   private final String key;

   public KeyedFunctionV(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyMessage(this.key, (BillingViewState.Section.Row)value);
   }
}
