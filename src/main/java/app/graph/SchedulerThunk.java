/*
 * Defers AppGraph.Bindings.provideScheduler behind Function0; each invoke makes a fresh call with
 * the captured bindings.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class SchedulerThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public SchedulerThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideScheduler(bindings);
   }
}
