package i6;

/**
 * Stand-in for an internal type of Google Mobile Ads (the SDK is not served): an ad error; b gives it as a parcel.
 */
public class a_2 {
    private final Object parcel;

    public a_2(Object parcel) {
        this.parcel = parcel;
    }

    public Object b() {
        return parcel;
    }
}
