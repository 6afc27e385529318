/*
 * Defers AppGraph.Bindings.provideConfig behind Function0, calling it on each invoke with the
 * bindings given at construction.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class ConfigThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public ConfigThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideConfig(bindings);
   }
}
