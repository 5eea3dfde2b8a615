package app.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;

public class BuyProductsListener implements BillingClientStateListener {

    public final ZC_BuyActivity activity;

    public BuyProductsListener(ZC_BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();

        // Any nonzero response code ends here silently, with no toast.
        if (!(responseCode == 0)) {
            return;
        }

        // the billing client has to be ready before querying
        if (!activity.billingClient.isReady()) {
            Toast.makeText(activity, "Something Went Wrong! Please Try After Sometime!", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> skuList;

        // Copied so later changes to activity.skus do not alter this query.
        skuList = new ArrayList<>(activity.skus);

        // query the details of the in-app products
        SkuDetailsHandler handler = new SkuDetailsHandler(activity);
        activity.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build(), handler);
    }

    /** A lost connection is left alone; the screen connects again when it is opened again. */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
