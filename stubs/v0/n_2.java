// Stand-in for the Google Mobile Ads SDK, which is not used here: the listener of a reward.
package v0;

public interface n_2 {
    void a(n1.a_2 rewardItem);
}
