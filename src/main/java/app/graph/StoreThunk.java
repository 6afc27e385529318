package app.graph;

import functions.Thunk;

class StoreThunk implements Thunk {
   private final AppGraph.Bindings bindings;

   public StoreThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      // Each call requests the store from the same bindings.
      return AppGraph.Bindings.provideStore(bindings);
   }
}
