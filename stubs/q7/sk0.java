package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served); it is only constructed.
 */
public final class sk0 {
    public sk0(fc0 source) {
    }
}
