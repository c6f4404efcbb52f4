package shared;

/**
 * Stand-in for Google Mobile Ads' internal load callback type (the SDK is not served).
 */
public interface LoadCallback {
}
