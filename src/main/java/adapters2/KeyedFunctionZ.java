/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyTooltip applied to the
 * stored key and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionZ implements Function1 {
   private final String key;

   public KeyedFunctionZ(String key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyTooltip(this.key, (BillingViewState.Section.Row)value);
   }
}
