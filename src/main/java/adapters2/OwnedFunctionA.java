/*
 * Forwards the argument unchanged, with no cast, to PaymentMethod.onActionValue together with the
 * PaymentMethod and SensorAction captured when constructed.
 */
package adapters2;

import kotlin.jvm.functions.Function1;

class OwnedFunctionA implements Function1 {
   private final PaymentMethod owner;
   private final PaymentMethod.SensorAction entry;

   public OwnedFunctionA(PaymentMethod owner, PaymentMethod.SensorAction entry) {
      this.owner = owner;
      this.entry = entry;
   }

   @Override
   public final Object invoke(Object value) {
      return PaymentMethod.onActionValue(this.owner, this.entry, value);
   }
}
