/*
 * Stateless Function1 shared through INSTANCE that casts its argument to LineItem and returns
 * TransactionMapper.mapItemKey for it.
 */
package adapters2;

import transactions.LineItem;

import kotlin.jvm.functions.Function1;

class SingletonFunctionJ implements Function1 {
   public static final SingletonFunctionJ INSTANCE = new SingletonFunctionJ();

   public SingletonFunctionJ() {
   }

   @Override
   public final Object invoke(Object value) {
      return TransactionMapper.mapItemKey((LineItem)value);
   }
}
