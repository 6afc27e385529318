/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyValue applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionJ implements Function1 {
   private final String key;

   public KeyedFunctionJ(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyValue(this.key, (BillingViewState.Section.Row)value);
   }
}
