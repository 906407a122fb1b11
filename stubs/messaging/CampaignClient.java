package messaging;

import android.content.Context;

import javax.inject.Provider;

import time.Clock;

/** Stand-in for in-app messaging's ApiClient: what the campaign fetch needs. */
public class CampaignClient {
    public ClientConfig config;
    public Provider<StubHolder> stubProvider;
    public platform.AppInfo appInfo;
    public Context context;
    public Clock clock = new Clock();
}
