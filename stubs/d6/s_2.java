package d6;

/** Stand-in for in-app messaging's impressions-list getter (a method reference R8 renamed): the impressions of a list. */
public final class s_2 implements reactive.Function {
    public static final s_2 u = new s_2();

    @Override
    public Object apply(Object impressionList) {
        return ((campaigns.CampaignState) impressionList).getImpressionsList();
    }
}
