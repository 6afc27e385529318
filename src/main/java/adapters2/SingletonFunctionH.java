/*
 * Stateless Function1 shared through INSTANCE that casts its argument to LineItem and returns
 * TransactionMapper.mapItem for it.
 */
package adapters2;

import transactions.LineItem;

import kotlin.jvm.functions.Function1;

class SingletonFunctionH implements Function1 {
   public static final SingletonFunctionH INSTANCE = new SingletonFunctionH();

   public SingletonFunctionH() {
   }

   @Override
   public final Object invoke(Object value) {
      return TransactionMapper.mapItem((LineItem)value);
   }
}
