/*
 * Adapts AppGraph.Providers.toDescription to Function1: the providers are fixed at construction
 * and the argument, cast to Input, varies per call.
 */
package app.graph;

import input.Input;
import kotlin.jvm.functions.Function1;

class DescriptionFunction implements Function1 {
   private final AppGraph.Providers providers;

   public DescriptionFunction(AppGraph.Providers providers) {
      this.providers = providers;
   }

   @Override
   public Object invoke(Object obj) {
      return AppGraph.Providers.toDescription(providers, (Input)obj);
   }
}
