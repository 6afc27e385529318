/*
 * Defers AppGraph.Bindings.provideStore behind Function0, calling it with the captured bindings on
 * every invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class StoreThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public StoreThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideStore(bindings);
   }
}
