package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;

/**
 * Skudetails Luanch Purchase
 */
public class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final ZC_BuyActivity activity;

    public SkuDetailsHandler(ZC_BuyActivity activity) {
        this.activity = activity;
    }

    /**
     * list must not be null, because it is dereferenced before any check. A non-zero
     * response code or an empty list only shows a toast. Of the SKUs, only "zombie_camera_rs100"
     * sets up the buy button.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() != 0 || list.isEmpty()) {
            Toast.makeText(activity, "Something Went Wrong! Please Try After Sometime!", Toast.LENGTH_SHORT).show();
            return;
        }
        for (final SkuDetails sku : list) {
            if (sku.getSku().equals("zombie_camera_rs100")) {
                // The discount suffix is fixed text and is not computed from any price. A getPrice()
                // value "X" shows as "X (85% OFF)".
                activity.buyButton.setText((sku.getPrice() + " (" + 85 + "% OFF)"));
                String priceText = sku.getPrice();
                String description = sku.getDescription();
                String freeTrialPeriod = sku.getFreeTrialPeriod();
                String iconURL = sku.getIconUrl();
                final String price = sku.getOriginalPrice();
                String priceCurrencyCode = sku.getPriceCurrencyCode();
                String skuId = sku.getSku();
                final String subscriptionPeriod = sku.getSubscriptionPeriod();
                String title = sku.getTitle();
                String productType = sku.getType();

                // query the in-app purchases already owned
                Purchase.PurchasesResult purchasesResult = activity.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                // A null list, from a failed query, only shows the toast. flag stays
                // false, so the buy button is still offered.
                List<Purchase> list2 = purchasesResult.getPurchasesList();
                boolean flag = false;
                if (list2 != null) {
                    for (Purchase localPurchase : list2) {
                        // Matching uses the purchase's product ids. The first match
                        // records the purchase in preferences and AppConfig, hides the button and
                        // closes the screen.
                        if (localPurchase.getSkus().contains("zombie_camera_rs100")) {
                            flag = true;
                            activity.purchasePreferences.setPurchased(true);
                            AppConfig.adsRemoved = true;
                            Toast.makeText(activity, (CharSequence) "App Is Already Purchased!", Toast.LENGTH_SHORT).show();
                            activity.buyButton.setVisibility(View.GONE);
                            activity.onBackPressed();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(activity, (CharSequence) "Something Went Wrong! Please Try After Sometime!", Toast.LENGTH_SHORT).show();
                }
                // The button is enabled only when no owned purchase matched. Its listener buys the
                // sku captured from this loop.
                if (!flag) {
                    activity.loadingView.setVisibility(View.GONE);
                    activity.buyButton.setClickable(true);
                    activity.buyButton.setVisibility(View.VISIBLE);
                    activity.buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SkuDetails skuDetails = sku;
                            // The billing client reports the outcome to onPurchasesUpdated.
                            activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                        }
                    });
                }
            }
        }
    }
}
