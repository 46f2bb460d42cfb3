package xin.lv.jiance;

import android.app.Application;

import org.litepal.LitePal;

import xin.lv.jiance.chart.NetworkInitializer;

/**
 * The application: opens the database and sets up the network client at start.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        NetworkInitializer.init(this);
    }
}
