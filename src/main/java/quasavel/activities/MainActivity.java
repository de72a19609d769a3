/*
 * Runs the main screen: it loads saved settings, starts billing, gathers ad consent, and wires
 * three feature switches and several buttons to shared listeners. initViews runs from onCreate and
 * creates every manager that the later lifecycle callbacks use, so onResume, onPause and onDestroy
 * depend on it having run. Ads start only after consent allows them, and adsInitialized keeps SDK
 * setup to a single run. When setup reports back, the banner is shown on the UI thread. Permission
 * results for the primary and secondary switches either enable the matching feature or uncheck the
 * switch.
 */
package quasavel.activities;

import adsdk.InitializationResult;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdManager;
import app.ads.CallReceiverToggler;
import app.ads.ConsentManager;
import app.ads.BillingManager;
import app.ads.InstallSourceUtils;
import ads.Navigator;
import app.ads.AppSettings;
import callbacks.TertiarySwitchListener;
import quasavel.R;
import handlers.ButtonClickListener;

public class MainActivity extends AppCompatActivity implements
        TertiarySwitchListener, BillingManager.PurchaseListener {

    /**
     * Set by the first initAds call. Both the consent callback and the direct check in initViews
     * can call initAds, and this flag stops the second call from initializing the SDK again.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private BillingManager quasaVel;

    private ConsentManager consentManager;
    private AppSettings prefs;
    private handlers.SwitchToggleListener toggleListener;

    private SwitchCompat switchPrimary;
    private SwitchCompat switchSecondary;
    private SwitchCompat switchTertiary;
    private Button purchaseButton;

    private AdManager adManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        requestNotificationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adManager and quasaVel are created in initViews during onCreate, which always runs
        // before onResume.
        adManager.resume();
        quasaVel.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pause();
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 belong to the primary and secondary switches; an empty or denied result
        // unchecks that switch so it matches the missing grant. Code 3, used for notifications,
        // matches no case and is ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toggleListener.setPrimaryEnabled(true, CallReceiverToggler.PRIMARY);
                } else {
                    switchPrimary.setChecked(false);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toggleListener.setSecondaryEnabled(true, CallReceiverToggler.SECONDARY);
                } else {
                    switchSecondary.setChecked(false);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem consentItem = menu.findItem(R.id.menu_consent);
        // The consent entry shows only when consentManager reports that an option is required; the
        // consent callback calls invalidateOptionsMenu so this check reruns once that answer is
        // known.
        consentItem.setVisible(consentManager.isConsentOptionRequired());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_consent) {
            consentManager.showConsentOptions(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        quasaVel.destroy();
        adManager.destroyAds();
    }

    @Override
    public void onRemoveAdsPurchased() {
        // Disabling the button stops a second purchase from being started, and then the ads are
        // torn down.
        purchaseButton.setEnabled(false);
        adManager.destroyAds();
    }

    @Override
    public void onTertiarySwitchOff() {
        // The toggle listener stays attached, so unchecking here also reaches it when the switch
        // was on.
        switchTertiary.setChecked(false);
    }

    private void initViews() {
        // prefs is built first because billing, ad management and the switch states below all read
        // it.
        prefs = new AppSettings(this);

        quasaVel = new BillingManager(this, prefs);
        quasaVel.initialize();
        quasaVel.start();

        if(prefs.isTertiaryEnabled()) {
            new helpers.TertiaryFeatureStarter(this).start();
        }

        // adManager must exist before gatherConsent, because both its callback and the direct
        // check right after can call initAds, which uses it.
        adManager = new AdManager(this, prefs);
        consentManager = new ConsentManager(this);
        consentManager.gatherConsent(this, new ConsentManager.ConsentCallback() {
            @Override
            public void onConsentDone() {
                System.out.println("ConsentGatheredCallback onSuccess");
                if (consentManager.canRequestAds()) {
                    initAds();
                }
                if (consentManager.isConsentOptionRequired()) {
                    invalidateOptionsMenu();
                }
            }
        });
        if (consentManager.canRequestAds()) {
            initAds();
        }

        toggleListener = new handlers.SwitchToggleListener(this, adManager);
        switchPrimary = findViewById(R.id.switchPrimary);
        // Each switch is set from saved preferences before its listener is attached, so restoring
        // the state does not trigger toggle handling.
        switchPrimary.setChecked(prefs.isPrimaryEnabled());
        switchPrimary.setOnCheckedChangeListener(toggleListener);

        switchSecondary = findViewById(R.id.switchSecondary);
        switchSecondary.setChecked(prefs.isSecondaryEnabled());
        switchSecondary.setOnCheckedChangeListener(toggleListener);

        switchTertiary = findViewById(R.id.switchTertiary);
        switchTertiary.setChecked(prefs.isTertiaryEnabled());
        switchTertiary.setOnCheckedChangeListener(toggleListener);

        final Navigator navigator = new Navigator(this);
        final ButtonClickListener clickListener =
                new ButtonClickListener(
                        navigator,
                        new helpers.ActionHelper(this),
                        quasaVel);

        purchaseButton = findViewById(R.id.btnRemoveAds);
        // INVISIBLE rather than GONE keeps the button's space in the layout for alternate-store
        // installs; a completed purchase leaves the button disabled.
        purchaseButton.setVisibility(InstallSourceUtils.isAlternateStore(this) ? View.INVISIBLE : View.VISIBLE);
        purchaseButton.setEnabled(!prefs.isPurchased());
        purchaseButton.setOnClickListener(clickListener);
        findViewById(R.id.btnRateApp).setOnClickListener(clickListener);
        findViewById(R.id.btnContribute).setOnClickListener(clickListener);
        findViewById(R.id.btnPrivacy).setOnClickListener(clickListener);
        findViewById(R.id.btnAcknowledgements).setOnClickListener(clickListener);
        findViewById(R.id.btnContact).setOnClickListener(clickListener);
    }

    private void initAds() {
        if (adsInitialized.getAndSet(true)) {
            System.out.println("initAndLoadAds SDK already initialized, returning");
            return;
        }

        // The result goes to onAdsInitialized, which moves to the UI thread before touching any
        // views.
        adManager.initializeAdsInBackground(this::onAdsInitialized);
    }

    private void showBanner() {
        FrameLayout adContainer = findViewById(R.id.adContainer);
        adManager.showBanner(adContainer);
        // The interstitial starts loading at the same time as the banner, once initialization has
        // finished.
        adManager.loadInterstitial();
    }

    private void onAdsInitialized(InitializationResult initializationStatus) {
        runOnUiThread(this::showBanner);
    }

    private void requestNotificationPermission() {
        // Post Notifications permission required for Android 13 +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 3 has no case in onRequestPermissionsResult, so the user's answer
                // only changes the system permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3);
            }
        }
    }

}
