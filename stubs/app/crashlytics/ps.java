// Stand-in for the ads SDK's mediation adapter creator (obfuscated name); there are no adapters here.
package app.crashlytics;

public final class ps {
}
