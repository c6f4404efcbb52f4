package shared;

/**
 * Stand-in for Google Mobile Ads' internal load listener (the SDK is not served).
 */
public class LoadListener {
    public Object source;
    public Object target;
}
