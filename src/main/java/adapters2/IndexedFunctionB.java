/*
 * Adapts PaymentMethod.identifierAt to Function1, passing the captured owner and entries plus the
 * argument, which must be a Number and is narrowed with intValue.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class IndexedFunctionB implements Function1 {
   private final RefundStatus owner;
   private final MeterIdentifier[] entries;

   public IndexedFunctionB(RefundStatus owner, MeterIdentifier[] entries) {
      this.owner = owner;
      this.entries = entries;
   }

   @Override
   public final Object invoke(Object value) {
      return PaymentMethod.identifierAt(this.owner, this.entries, ((Number)value).intValue());
   }
}
