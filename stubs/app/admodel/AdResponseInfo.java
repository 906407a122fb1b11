// Stand-in for the ads SDK's ResponseInfo of a loaded ad (none is ever loaded here).
package app.admodel;

public final class AdResponseInfo {
}
