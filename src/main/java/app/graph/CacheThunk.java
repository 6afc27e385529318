/*
 * Defers AppGraph.Bindings.provideCache behind Function0; every invoke calls it afresh with the
 * captured bindings.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class CacheThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public CacheThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideCache(bindings);
   }
}
