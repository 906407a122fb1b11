package campaigns;

/** Stand-in for in-app messaging's TestDeviceHelper: whether this is a test device or a fresh install. */
public class DeviceState {
    public boolean testDevice;
    public boolean freshInstall;
}
