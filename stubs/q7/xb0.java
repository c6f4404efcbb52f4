package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served); it is only constructed.
 */
public final class xb0 implements cj {
    public xb0(Object d, cj inner, Object r, Object s, fc0 source, sk0 helper) {
    }
}
