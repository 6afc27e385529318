/*
 * Defers AppGraph.Bindings.provideClient behind Function0; nothing is cached here, so every invoke
 * calls it again.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class ClientThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public ClientThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideClient(bindings);
   }
}
