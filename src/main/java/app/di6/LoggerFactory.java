package app.di6;

import app.remoteconfig.RemoteConfigStrings;

import Uf.e_2;

import Uf.h_2;

public final class LoggerFactory implements e_2<RemoteConfigStrings> {
  public static RemoteConfigStrings create() {
    // Despite the class name, this returns RemoteConfigStrings and takes no inputs.
    return h_2.d(AppModule.INSTANCE.createRemoteConfig());
  }
}
