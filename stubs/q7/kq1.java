package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served).
 */
public interface kq1 {
    void d(boolean value);
}
