/*
 * Holds two strings fixed at construction and, on each call, casts the argument to a Section.Row
 * and returns applyTitleWithSubtitle for both strings and that row.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class KeyedFunctionD implements Function1 {
   private final String key;
   private final String secondKey;

   public KeyedFunctionD(String key, String secondKey) {
      this.key = key;
      this.secondKey = secondKey;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyTitleWithSubtitle(this.key, this.secondKey, (BillingViewState.Section.Row)value);
   }
}
