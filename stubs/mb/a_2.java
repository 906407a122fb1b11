package mb;

/** Stand-in for Crashlytics' CrashlyticsNativeComponent under its R8 name (no native component here). */
public interface a_2 {
}
