/*
 * Stateless Function1 shared through INSTANCE that casts its argument to ValueType and returns
 * TransactionMapper.mapTypeName for it.
 */
package adapters2;

import types.ValueType;

import kotlin.jvm.functions.Function1;

class SingletonFunctionL implements Function1 {
   public static final SingletonFunctionL INSTANCE = new SingletonFunctionL();

   public SingletonFunctionL() {
   }

   @Override
   public final Object invoke(Object value) {
      return TransactionMapper.mapTypeName((ValueType)value);
   }
}
