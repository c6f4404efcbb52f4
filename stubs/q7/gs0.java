package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served).
 */
public interface gs0 {
    void o(String first, String second);
}
