package campaigns;

/** Stand-in for in-app messaging's CampaignImpression message: the id of a campaign already shown. */
public class Impression {
    private final String id;

    public Impression(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
