package app.di6;

import android.content.Context;
import app.logging.AppLogger;
import torch.TorchController;

import Uf.e_2;

import Uf.h_2;

public final class FeatureFlagFactory implements e_2<TorchController> {
  public static TorchController create(Context context, AppLogger appLogger) {
    // Despite the class name, this returns a TorchController built from the Context and the
    // logger.
    return h_2.d(ServicesModule.INSTANCE.createUrlResolver(context, appLogger));
  }
}
