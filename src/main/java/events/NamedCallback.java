package events;

import bus.EventBus;

public final class NamedCallback implements VarargsCallback {
  public final EventBus target;

  public final String name;

  public final VarargsCallback next;

  /**
   * При вызове передаёт себя под именем в target, затем передаёт параметры следующему обработчику
   * @param target event source
   * @param name the specified name of the recipient
   * @param next next handler in chain
   */
  public NamedCallback(EventBus target, String name, VarargsCallback next) {
    // next is not checked here, so a null next fails only when call runs.
    this.target = target;
    this.name = name;
    this.next = next;
  }

  /**
   * {@inheritDoc}
   * @param message Параметры сообщения вызова
   */
  @Override
  public final void call(Object... message) {

    final String name = this.name;
    // This subscribes again on every call, before forwarding, so the subscription stands even if
    // next throws.
    target.subscribe(name, this);

    next.call(message);
  }
}
