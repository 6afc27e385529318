package app.util.functions;

/**
 * Stateless shared INSTANCE that casts its two arguments and forwards them to
 * RequestMapper.combine. Wrong argument types throw ClassCastException.
 */
class PairCombiner implements nk.o_2 {
  public static final PairCombiner INSTANCE = new PairCombiner();

  public PairCombiner() {
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return RequestMapper.combine((DevicesEnableNotificationsState) p1, (PaymentEvent) p2);
  }
}
