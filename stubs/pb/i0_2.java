package pb;

/** Stand-in for Crashlytics' SessionReportingCoordinator under its R8 name. */
public class i0_2 {
}
