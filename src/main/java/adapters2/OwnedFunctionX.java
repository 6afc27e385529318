/*
 * Casts the argument to a Section.Row and returns BillingViewStateKt.applyParser given the
 * KeyParser stored at construction and that row.
 */
package adapters2;

import app.util.functions.KeyParser;

import kotlin.jvm.functions.Function1;

class OwnedFunctionX implements Function1 {
   private final KeyParser filter;

   public OwnedFunctionX(KeyParser filter) {
      this.filter = filter;
   }

   @Override
   public final Object invoke(Object value) {
      return BillingViewStateKt.applyParser(this.filter, (BillingViewState.Section.Row)value);
   }
}
