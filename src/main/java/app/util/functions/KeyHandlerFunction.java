/*
 * Binds RequestMapper.mapRequest to one owner as a Kotlin Function1. An argument that is not a
 * DirectSource throws ClassCastException.
 */
package app.util.functions;

import kotlin.jvm.functions.Function1;

class KeyHandlerFunction implements Function1 {
  private final RequestMapper owner;

  public KeyHandlerFunction(RequestMapper owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(Object p1) {
    return RequestMapper.mapRequest(owner, (DirectSource) p1);
  }
}
