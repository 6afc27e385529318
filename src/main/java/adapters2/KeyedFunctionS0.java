/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyDetail applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionS0 implements Function1 {
   private final String key;

   public KeyedFunctionS0(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyDetail(this.key, (BillingViewState.Section.Row)value);
   }
}
