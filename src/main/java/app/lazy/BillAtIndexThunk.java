/*
 * Defers BillingRepository.fetchBillAt behind Function0, fixing both the index source and the
 * index at construction so every invoke asks for the same position.
 */
package app.lazy;

import data.IndexSource;
import kotlin.jvm.functions.Function0;

class BillAtIndexThunk implements Function0 {
   private final IndexSource indexSource;
   private final int index;

   public BillAtIndexThunk(IndexSource indexSource, int index) {
      this.indexSource = indexSource;
      this.index = index;
   }

   @Override
   public Object invoke() {
      return BillingRepository.fetchBillAt(indexSource, index);
   }
}
