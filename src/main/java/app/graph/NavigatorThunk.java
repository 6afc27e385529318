package app.graph;

import functions.Thunk;

class NavigatorThunk implements Thunk {
   private final AppGraph.Bindings bindings;

   public NavigatorThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      // Each call provides a navigator from the captured bindings.
      return AppGraph.Bindings.provideNavigator(bindings);
   }
}
