package fb;

public final class StringConcat {

    public static String build(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
