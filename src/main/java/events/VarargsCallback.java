package events;

/**
 * A call written with no arguments receives an empty array.
 */
public interface VarargsCallback {
  /**
   * 尝试执行回调过程
   * @param parameters Параметры сообщения вызова
   */
  void call(Object... parameters);
}
