// Stand-in for the ads SDK's OnUserEarnedRewardListener under its obfuscated name: b = onUserEarnedReward.
package o6;

import app.crashlytics.g72;

public interface m_2 {
    void b(g72 rewardItem);
}
