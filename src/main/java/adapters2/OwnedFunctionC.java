/*
 * Binds a PaymentMethod and an ActionContext, then on each call casts the argument to
 * PaymentMethod.SensorAction and returns PaymentMethod.runAction for all three values.
 */
package adapters2;

import actions.ActionContext;

import kotlin.jvm.functions.Function1;

class OwnedFunctionC implements Function1 {
   private final PaymentMethod owner;
   private final ActionContext entry;

   public OwnedFunctionC(PaymentMethod owner, ActionContext entry) {
      this.owner = owner;
      this.entry = entry;
   }

   @Override
   public final Object invoke(Object value) {
      return PaymentMethod.runAction(this.owner, this.entry, (PaymentMethod.SensorAction)value);
   }
}
