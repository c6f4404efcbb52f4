package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): a consumer.
 */
public interface qr0 {
    void a_6(Object obj);
}
