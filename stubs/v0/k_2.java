// Stand-in for the Google Mobile Ads SDK, which is not used here: a load error, whose c() is its
// message.
package v0;

public class k_2 {
    private final String message;

    public k_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
