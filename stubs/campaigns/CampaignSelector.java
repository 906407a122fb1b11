package campaigns;

import java.util.List;

import reactive.Function;
import reactive.ReactiveSource;

/**
 * Stand-in for in-app messaging's trigger lambda: the first campaign of the response that passes
 * both filters (already-shown check, then rate limit) for the triggering event.
 */
public final class CampaignSelector implements Function {
    private final InAppMessagingFlow flow;
    private final String triggeringEvent;
    private final Function impressedFilter;
    private final Function rateLimitFilter;

    public CampaignSelector(InAppMessagingFlow flow, String triggeringEvent, Function impressedFilter,
            Function rateLimitFilter) {
        this.flow = flow;
        this.triggeringEvent = triggeringEvent;
        this.impressedFilter = impressedFilter;
        this.rateLimitFilter = rateLimitFilter;
    }

    @Override
    public Object apply(Object response) {
        List<Object> campaigns = ((FetchResponse) response).campaigns;
        for (Object campaign : campaigns) {
            Object kept = take(impressedFilter.apply(campaign));
            if (kept != null && take(rateLimitFilter.apply(kept)) != null) {
                return kept;
            }
        }
        return null;
    }

    private static Object take(Object result) {
        return result instanceof ReactiveSource ? ((ReactiveSource) result).get() : result;
    }
}
