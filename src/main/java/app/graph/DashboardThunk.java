package app.graph;

import functions.Thunk;

class DashboardThunk implements Thunk {
   private final AppGraph.Bindings bindings;
   private final AppGraph appGraph;

   public DashboardThunk(AppGraph.Bindings bindings, AppGraph appGraph) {
      this.bindings = bindings;
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      // Both bindings and graph are passed on every call. Neither is checked for null here.
      return AppGraph.Bindings.provideDashboard(bindings, appGraph);
   }
}
