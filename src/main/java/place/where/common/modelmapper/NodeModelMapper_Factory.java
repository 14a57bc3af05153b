/*
 * Supplies NodeModelMapper instances through javax.inject.Provider. create returns one shared
 * factory, held in a nested class so it is built on first use. By contrast, get and newInstance
 * build a new mapper on every call.
 */
package place.where.common.modelmapper;

import javax.inject.Provider;

public final class NodeModelMapper_Factory implements Provider {
  public static NodeModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NodeModelMapper newInstance() {
    return new NodeModelMapper();
  }

  @Override
  public NodeModelMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final NodeModelMapper_Factory INSTANCE = new NodeModelMapper_Factory();

    private InstanceHolder() {}
  }
}
