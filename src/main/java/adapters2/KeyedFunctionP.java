/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyFooter applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionP implements Function1 {
   private final String key;

   public KeyedFunctionP(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyFooter(this.key, (BillingViewState.Section.Row)value);
   }
}
