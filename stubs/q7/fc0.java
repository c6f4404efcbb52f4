package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served).
 */
public class fc0 {
    public Object d;
    public Object r;
    public Object s;
}
