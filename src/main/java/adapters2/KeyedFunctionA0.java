/*
 * Casts each argument to a Section.Row and returns BillingViewStateKt.applyContentDescription for
 * the key fixed at construction and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionA0 implements Function1 {
   private final String key;

   public KeyedFunctionA0(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyContentDescription(this.key, (BillingViewState.Section.Row)value);
   }
}
