// Stand-in for the consent (UMP) SDK's ConsentRequestParameters.
package consent;

public final class ConsentRequest {
    public final DebugSettings debugSettings;
    public final boolean tagForUnderAge;

    public ConsentRequest(Builder builder) {
        this.debugSettings = builder.debugSettings;
        this.tagForUnderAge = builder.tagForUnderAge;
    }

    /**
     * Unlike the SDK's builder, has no build().
     */
    public static final class Builder {
        public DebugSettings debugSettings;
        public boolean tagForUnderAge;
    }
}
