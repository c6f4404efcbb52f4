package app.measurement.ipc;

/**
 * Inherits BundleReceiverStub's transaction handling and its interface descriptor.
 */
public abstract class AbstractServiceStub extends BundleReceiverStub implements ServiceInterface  {

    public static final int DEFAULT_FLAGS = 0;
}
