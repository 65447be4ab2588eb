// Stand-in for the Google Mobile Ads SDK, which is not used here: a reward item.
package n1;

public class a_2 {
}
