package app.graph;

import functions.Thunk;

class ContextThunk implements Thunk {
   private final AppGraph appGraph;

   public ContextThunk(AppGraph appGraph) {
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      // The context is provided from the captured graph each time.
      return AppGraph.provideContext(appGraph);
   }
}
