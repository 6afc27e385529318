package app.di6;

import android.content.Context;

import Uf.e_2;

import Uf.h_2;

public final class ContextHolderFactory implements e_2<B2.o_2> {
  public static B2.o_2 create(Context context) {
    // Returns B2.o_2 from createAppLinks, built from the given Context.
    return h_2.d(ServicesModule.INSTANCE.createAppLinks(context));
  }
}
