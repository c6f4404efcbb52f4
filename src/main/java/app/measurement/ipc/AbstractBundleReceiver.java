/*
 * Base type for BlockingBundleReceiver; adds nothing beyond BundleReceiverStub.
 */
package app.measurement.ipc;

public abstract class AbstractBundleReceiver extends BundleReceiverStub  {
}
