/*
 * Defers AppGraph.Bindings.provideDashboard behind Function0, holding both the bindings and the
 * graph and passing them in that order on each invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class DashboardThunk implements Function0 {
   private final AppGraph.Bindings bindings;
   private final AppGraph appGraph;

   public DashboardThunk(AppGraph.Bindings bindings, AppGraph appGraph) {
      this.bindings = bindings;
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideDashboard(bindings, appGraph);
   }
}
