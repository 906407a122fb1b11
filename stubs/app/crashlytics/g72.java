// Stand-in for the ads SDK's RewardItem under its obfuscated name: the reward's type and amount.
package app.crashlytics;

public final class g72 {
    public final String type;
    public final int amount;

    public g72(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
