// Stand-in for the ads SDK's client registry: instance holds the client binder the ad managers are made with.
package app.adclient;

import app.binding.FilePickerBinding;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FilePickerBinding binding = new FilePickerBinding();
}
