/*
 * Dagger factory for the primary ScreenContentFactory: get pulls a ViewModelFactory from its
 * provider and passes it to TelnoNixModule.INSTANCE.createPrimaryFactory.
 */
package telnonix;

import telnonix.viewmodel.TelnoNixViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import ui.content.ScreenContentFactory;

public final class PrimaryScreenContentFactoryFactory implements Factory<ScreenContentFactory> {
   /**
    * Usable directly with a ViewModelFactory in hand; checkNotNull turns a null module result into
    * NullPointerException.
    */
   public static ScreenContentFactory createPrimaryFactory(TelnoNixViewModel.ViewModelFactory viewModelFactory) {
      return Preconditions.checkNotNull(TelnoNixModule.INSTANCE.createPrimaryFactory(viewModelFactory));
   }

   private final Provider<TelnoNixViewModel.ViewModelFactory> viewModelFactoryProvider;

   public PrimaryScreenContentFactoryFactory(Provider<TelnoNixViewModel.ViewModelFactory> viewModelFactoryProvider) {
      this.viewModelFactoryProvider = viewModelFactoryProvider;
   }

   @Override
   public ScreenContentFactory get() {
      // Resolves the provider afresh on each call.
      return createPrimaryFactory(viewModelFactoryProvider.get());
   }
}
