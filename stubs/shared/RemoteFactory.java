package shared;

/**
 * Stand-in for Google Mobile Ads' internal remote ad factory (the SDK is not served).
 */
public interface RemoteFactory {
    void load(Object source, Object target, LoadCallback callback, RequestParcel request);
}
