package t6;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): a mediation load callback, b = onFailure.
 */
public interface d_2 {
    void b(i6.a_2 error);
}
