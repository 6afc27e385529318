/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyHeading applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionT0 implements Function1 {
   private final String key;

   public KeyedFunctionT0(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyHeading(this.key, (BillingViewState.Section.Row)value);
   }
}
