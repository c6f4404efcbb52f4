/*
 * Pure static helper with no state.
 */
package app.model;

/** One step of a data-class hashCode: adds the string's hash (0 for null) and multiplies. */
public final class HashCodes {
    public static int accumulate(String s, int acc, int mul) {
        // For example, accumulate("a", 0, 31) gives (0 + 97) * 31 = 3007.
        return (acc + (s == null ? 0 : s.hashCode())) * mul;
    }
}
