package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): a future callback.
 */
public interface d22 {
    void d(Object result);

    void k(Throwable t);
}
