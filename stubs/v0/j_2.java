// Stand-in for the Google Mobile Ads SDK, which is not used here: the full-screen content callback.
package v0;

public abstract class j_2 {
    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(a_2 adError) {
    }

    /** Shown. */
    public void e() {
    }
}
