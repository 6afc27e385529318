/*
 * Defers AppGraph.Bindings.providePreferences behind Function0, holding the bindings and the graph
 * and passing them in that order on each invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class PreferencesThunk implements Function0 {
   private final AppGraph.Bindings bindings;
   private final AppGraph appGraph;

   public PreferencesThunk(AppGraph.Bindings bindings, AppGraph appGraph) {
      this.bindings = bindings;
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.providePreferences(bindings, appGraph);
   }
}
