package campaigns;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for in-app messaging's rate-limit Counter message (not served): how often something was
 * counted since its start time. One class under several names (messaging. and
 * app.impressions.ImpressionItem extend it); instances are made as app.impressions.ImpressionItem.
 */
public class ImpressionItem extends GeneratedMessageLite {
    private long value;
    private long startTime;

    public static app.impressions.ImpressionItem create(long value, long startTime) {
        app.impressions.ImpressionItem item = new app.impressions.ImpressionItem();
        ((ImpressionItem) item).value = value;
        ((ImpressionItem) item).startTime = startTime;
        return item;
    }

    public static GeneratedMessageLite.Builder newBuilder(ImpressionItem item) {
        return new GeneratedMessageLite.Builder(item);
    }

    public static void clearStartTime(ImpressionItem item) {
        item.startTime = 0L;
    }

    public static void setCount(ImpressionItem item, long count) {
        item.value = count;
    }

    public long getValue() {
        return value;
    }

    public long getCount() {
        return value;
    }

    public long getStartTime() {
        return startTime;
    }
}
