/*
 * Stateless Function1 shared through INSTANCE that casts its argument to ValueType and returns
 * TransactionMapper.mapTypeLabel for it.
 */
package adapters2;

import types.ValueType;

import kotlin.jvm.functions.Function1;

class SingletonFunctionK implements Function1 {
   public static final SingletonFunctionK INSTANCE = new SingletonFunctionK();

   public SingletonFunctionK() {
   }

   @Override
   public final Object invoke(Object value) {
      return TransactionMapper.mapTypeLabel((ValueType)value);
   }
}
