/*
 * Supplies androidx CredentialManager from an Android Context through
 * ServicesModule.INSTANCE.createAppLinks. get() resolves the Context on each call, and create
 * rejects a null manager with NullPointerException.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContextHolderFactory implements Factory<androidx.credentials.CredentialManager> {
  public static androidx.credentials.CredentialManager create(Context context) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createAppLinks(context));
  }

  private final Provider<Context> contextProvider;

  public ContextHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.credentials.CredentialManager get() {
    return create(contextProvider.get());
  }
}
