package rc;

/** Stand-in for in-app messaging's RateLimit message under its R8 name (see campaigns.ImpressionStore). */
public class v0_2 extends app.impressions.ImpressionStore {
}
