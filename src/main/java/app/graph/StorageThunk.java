/*
 * Defers StorageModule.provideStorage behind Function0; each invoke makes a fresh call with the
 * captured module.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class StorageThunk implements Function0 {
   private final StorageModule storageModule;

   public StorageThunk(StorageModule storageModule) {
      this.storageModule = storageModule;
   }

   @Override
   public Object invoke() {
      return StorageModule.provideStorage(storageModule);
   }
}
