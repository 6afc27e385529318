package app.di6;

import network.ServiceConfig;

import Uf.e_2;

import Uf.h_2;

public final class ClockFactory implements e_2<ServiceConfig> {
  public static ServiceConfig create() {
    // Despite the class name, this returns the ServiceConfig and takes no inputs.
    return h_2.d(NetworkModule.INSTANCE.provideServiceConfig());
  }
}
