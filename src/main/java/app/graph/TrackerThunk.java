/*
 * Defers AppGraph.Bindings.provideTracker behind Function0; each invoke makes a fresh call with
 * the captured bindings.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class TrackerThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public TrackerThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideTracker(bindings);
   }
}
