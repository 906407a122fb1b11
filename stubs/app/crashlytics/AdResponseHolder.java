// Stand-in for the ads SDK's response holder handed to an ad manager (no response ever arrives here).
package app.crashlytics;

public final class AdResponseHolder {
}
