/*
 * Casts each argument to a LineItem and maps it with TransactionMapper.mapItemForTransaction
 * against the Transaction captured at construction.
 */
package adapters2;

import transactions.LineItem;
import transactions.Transaction;

import kotlin.jvm.functions.Function1;

class OwnedFunctionI implements Function1 {
   private final Transaction owner;

   public OwnedFunctionI(Transaction owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      return TransactionMapper.mapItemForTransaction(this.owner, (LineItem)value);
   }
}
