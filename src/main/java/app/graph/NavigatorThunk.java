/*
 * Defers AppGraph.Bindings.provideNavigator behind Function0; each invoke makes a fresh call with
 * the captured bindings.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class NavigatorThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public NavigatorThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideNavigator(bindings);
   }
}
