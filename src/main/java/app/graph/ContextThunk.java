/*
 * Defers AppGraph.provideContext behind Function0, passing the captured graph on every invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class ContextThunk implements Function0 {
   private final AppGraph appGraph;

   public ContextThunk(AppGraph appGraph) {
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      return AppGraph.provideContext(appGraph);
   }
}
