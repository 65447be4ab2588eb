// Stand-in for the Google Mobile Ads SDK, which is not used here: an ad error.
package v0;

public class a_2 {
}
