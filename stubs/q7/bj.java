package q7;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): a supplier.
 */
public interface bj {
    cj zza();
}
