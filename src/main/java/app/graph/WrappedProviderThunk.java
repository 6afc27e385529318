/*
 * Defers AppGraph.wrapProvider behind Function0, handing it the captured inner provider each time
 * invoke runs.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class WrappedProviderThunk implements Function0 {
   private final Function0 provider;

   public WrappedProviderThunk(Function0 provider) {
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      return AppGraph.wrapProvider(provider);
   }
}
