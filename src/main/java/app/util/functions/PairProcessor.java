package app.util.functions;

/**
 * Stateless shared INSTANCE that forwards a DevicesEnableNotificationsState and a PaymentEvent to
 * RequestMapper.process. Other argument types throw ClassCastException.
 */
class PairProcessor implements nk.o_2 {
  public static final PairProcessor INSTANCE = new PairProcessor();

  public PairProcessor() {
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return RequestMapper.process((DevicesEnableNotificationsState) p1, (PaymentEvent) p2);
  }
}
