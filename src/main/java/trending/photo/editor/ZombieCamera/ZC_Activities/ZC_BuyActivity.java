package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.BuyProductsListener;
import app.callbacks.DialogCancelClickListener;
import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.R;

/**
 * The ad-free purchase. The screen connects to Play Billing, asks for the product's details and,
 * unless it is already owned, offers it on the buy button. A purchase that is owned closes the
 * screen with RESULT_OK and ads removed.
 */
public class ZC_BuyActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public List<String> skus;
    public Button buyButton;
    public ProgressBar loadingView;
    public PurchasePreferences purchasePreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        buyButton = findViewById(R.id.buyButton);
        loadingView = findViewById(R.id.buyLoading);
        // The button shows once the product's details arrive.
        buyButton.setVisibility(View.GONE);
        purchasePreferences = new PurchasePreferences(this);

        skus = new ArrayList<>();
        // The single product offered; it must match the product id set up for the app in the Play
        // Console.
        skus.add("zombie_camera_rs100");
        // The billing library requires pending purchases to be enabled before build(). This
        // activity receives every purchase update.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BuyProductsListener(this));
    }

    /**
     * A completed purchase runs the owned-purchase check again, which records it and closes the
     * screen. Anything else says the purchase was not made.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list counts as not completed, even with an OK code.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Reuses the setup callback's check, so recording the purchase and closing the screen
            // stay in one place.
            new BuyProductsListener(this).onBillingSetupFinished(billingResult);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Purchase not completed");
        builder.setMessage(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED
                ? "The purchase was cancelled."
                : "The store could not complete the purchase. Please try again later.");
        // Not cancellable, so the dialog closes only through OK.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogCancelClickListener(this, builder));
        builder.show();
    }

    /** The callers (requests 333 and 323) read RESULT_OK as "ads removed". */
    @Override
    public void onBackPressed() {
        // Must be set before super finishes the activity, or the caller gets RESULT_CANCELED.
        if (AppConfig.adsRemoved)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    /** Keeps the purchase in the app's preferences. */
    public static class PurchasePreferences {
        public final SharedPreferences prefs;

        public PurchasePreferences(Context context) {
            prefs = context.getSharedPreferences("purchase", Context.MODE_PRIVATE);
        }

        public void setPurchased(boolean purchased) {
            // apply writes in the background; isPurchased sees the new value at once.
            prefs.edit().putBoolean("purchased", purchased).apply();
        }

        public boolean isPurchased() {
            // false until a purchase has been recorded.
            return prefs.getBoolean("purchased", false);
        }
    }
}
