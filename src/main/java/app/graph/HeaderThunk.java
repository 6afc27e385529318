/*
 * Defers AppGraph.Providers.provideHeader behind Function0, capturing the providers and the graph
 * and passing both, in that order, on each invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class HeaderThunk implements Function0 {
   private final AppGraph.Providers providers;
   private final AppGraph appGraph;

   public HeaderThunk(AppGraph.Providers providers, AppGraph appGraph) {
      this.providers = providers;
      this.appGraph = appGraph;
   }

   @Override
   public Object invoke() {
      return AppGraph.Providers.provideHeader(providers, appGraph);
   }
}
