/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyTag applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionQ implements Function1 {
   private final String key;

   public KeyedFunctionQ(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyTag(this.key, (BillingViewState.Section.Row)value);
   }
}
