/*
 * Only stores a target and a kind number; it has no behavior of its own.
 */
package shared;

/** Holds a target for a listener to reach; kind 5 holds a TaskCompletionSource. */
public final class KindedCallback {
    public final Object target;
    public final int kind;

    public KindedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
