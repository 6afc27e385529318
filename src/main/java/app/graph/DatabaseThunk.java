/*
 * Defers AppGraph.Bindings.provideDatabase behind Function0; the captured bindings are passed on
 * every invoke, with no result kept here.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class DatabaseThunk implements Function0 {
   private final AppGraph.Bindings bindings;

   public DatabaseThunk(AppGraph.Bindings bindings) {
      this.bindings = bindings;
   }

   @Override
   public Object invoke() {
      return AppGraph.Bindings.provideDatabase(bindings);
   }
}
