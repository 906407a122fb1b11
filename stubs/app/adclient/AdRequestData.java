// Stand-in for the ads SDK's request data (the parcel an AdRequest is turned into); the local stand-in reads nothing from it.
package app.adclient;

public final class AdRequestData {
}
