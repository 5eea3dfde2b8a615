package app.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;

/**
 * Skudetails Luanch Purchase
 */
public class SkuDetailsHandler implements c.a.a.a.j {
    public final ZC_BuyActivity activity;

    public SkuDetailsHandler(ZC_BuyActivity activity) {
        this.activity = activity;
    }

    /**
     * list must not be null, because it is dereferenced before any check. A non-zero
     * billingResult.a or an empty list only shows a toast. Of the SKUs, only "zombie_camera_rs100"
     * sets up the buy button.
     */
    @Override
    public void a(c.a.a.a.g_2 billingResult, List<SkuDetails> list) {
        if (billingResult.a != 0 || list.isEmpty()) {
            Toast.makeText(activity, "Something Went Wrong! Please Try After Sometime!", Toast.LENGTH_SHORT).show();
            return;
        }
        for (final SkuDetails sku : list) {
            if (sku.b().equals("zombie_camera_rs100")) {
                // The discount suffix is fixed text and is not computed from any price. A sku.a()
                // value "X" shows as "X (85% OFF)".
                activity.buyButton.setText((sku.a() + " (" + 85 + "% OFF)"));
                String priceText = sku.a();
                String description = sku.b.optString("description");
                String freeTrialPeriod = sku.b.optString("freeTrialPeriod");
                String iconURL = sku.b.optString("iconUrl");
                final String price = sku.b.has("original_price") ? sku.b.optString("original_price") : sku.a();
                String priceCurrencyCode = sku.b.optString("price_currency_code");
                String skuId = sku.b();
                final String subscriptionPeriod = sku.b.optString("subscriptionPeriod");
                String title = sku.b.optString("title");
                String productType = sku.c();

                // query the in-app purchases already owned
                c.a.a.a.d_2 client = (c.a.a.a.d_2) activity.billingClient;
                Purchase.a_2 purchasesResult;
                // Every branch yields the same Purchase.a_2 shape. When client.a() is false, a
                // fixed t.l result with a null list stands in for a query.
                if (!client.a()) {
                    purchasesResult = new Purchase.a_2(c.a.a.a.t.l, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    c.c.b.b.e.h.a_2.b("BillingClient", "Please provide a valid SKU type.");
                    purchasesResult = new Purchase.a_2(c.a.a.a.t.f, null);
                } else {
                    // The task gets 5000 ms and get() blocks this thread for up to the same 5000
                    // ms. A timeout or cancellation maps to t.m and any other failure to t.j, both
                    // with a null list.
                    Future queryFuture = client.e(new c.a.a.a.l(client, "inapp"), 5000L, null);
                    try {
                        purchasesResult = (Purchase.a_2) queryFuture.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException e) {
                        purchasesResult = new Purchase.a_2(c.a.a.a.t.m, null);
                    } catch (Exception e) {
                        purchasesResult = new Purchase.a_2(c.a.a.a.t.j, null);
                    }
                }
                // A null list, from any failure path above, only shows the toast. flag stays
                // false, so the buy button is still offered.
                List<Purchase> list2 = purchasesResult.a;
                boolean flag = false;
                if (list2 != null) {
                    for (Purchase localPurchase : list2) {
                        // Matching uses productId inside the purchase JSON. The first match
                        // records the purchase in preferences and AppConfig, hides the button and
                        // closes the screen.
                        if (localPurchase.c.optString("productId").equals("zombie_camera_rs100")) {
                            flag = true;
                            activity.purchasePreferences.setPurchased(true);
                            AppConfig.purchased = true;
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
                            // The flow always holds exactly this one non-null SKU. So the checks
                            // below never throw, and the size > 1 branches keep only the rules for
                            // multi-SKU flows.
                            ArrayList<SkuDetails> skuList = new ArrayList<SkuDetails>();
                            skuList.add(skuDetails);
                            if (skuList.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            int size = skuList.size();
                            for (int i = 0; i < size; i++) {
                                if (skuList.get(i) == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (skuList.size() > 1) {
                                SkuDetails firstDetails = skuList.get(0);
                                String firstType = firstDetails.c();
                                int typeCount = skuList.size();
                                for (int i = 0; i < typeCount; i++) {
                                    SkuDetails other = skuList.get(i);
                                    // A "play_pass_subs" item on either side of the comparison is
                                    // exempt from the same-type and same-package rules.
                                    if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                                            && !firstType.equals(other.c())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String firstPackage = firstDetails.d();
                                int packageCount = skuList.size();
                                for (int i = 0; i < packageCount; i++) {
                                    SkuDetails other = skuList.get(i);
                                    if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                                            && !firstPackage.equals(other.d())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            c.a.a.a.f_2 flowParams = new c.a.a.a.f_2();
                            // This flag alone decides extraParams below, since every other field
                            // is left null, 0 or false. A non-empty d() on the SKU therefore
                            // requires buyClient.k.
                            flowParams.a = !skuList.get(0).d().isEmpty();
                            flowParams.b = null;
                            flowParams.e = null;
                            flowParams.c = null;
                            flowParams.d = null;
                            flowParams.f = 0;
                            flowParams.g = skuList;
                            flowParams.h = false;

                            ZC_BuyActivity buyActivity = activity;
                            c.a.a.a.d_2 buyClient = (c.a.a.a.d_2) buyActivity.billingClient;
                            // Each early exit reports its result through onPurchasesUpdated on the
                            // ZC_BuyActivity reached via buyClient.d.b.a. None of them starts a
                            // flow.
                            if (!buyClient.a()) {
                                c.a.a.a.g_2 result = c.a.a.a.t.l;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            ArrayList flowSkus = new ArrayList<>();
                            flowSkus.addAll(flowParams.g);
                            SkuDetails firstSku = (SkuDetails) flowSkus.get(0);
                            String skuType = firstSku.c();
                            // A "subs" item needs buyClient.h. The in-app SKU used here does not
                            // hit this check.
                            if (skuType.equals("subs") && !buyClient.h) {
                                c.c.b.b.e.h.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                c.a.a.a.g_2 result = c.a.a.a.t.n;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            String oldSkuIds = flowParams.c;
                            // flowParams.c was set to null above, so this exit and the e0 task
                            // below are not reached from this listener.
                            if (oldSkuIds != null && !buyClient.i) {
                                c.c.b.b.e.h.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                                c.a.a.a.g_2 result = c.a.a.a.t.o;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            // The value is 0 only when h is false, b and e are null, f is 0 and a
                            // is false. Any one of them set gives 1, which then requires
                            // buyClient.k.
                            int extraParams = !flowParams.h && flowParams.b == null && flowParams.e == null && flowParams.f == 0 && !flowParams.a ? 0 : 1;
                            if (extraParams != 0 && !buyClient.k) {
                                c.c.b.b.e.h.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                c.a.a.a.g_2 result = c.a.a.a.t.g;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            if (flowSkus.size() > 1 && !buyClient.p) {
                                c.c.b.b.e.h.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                c.a.a.a.g_2 result = c.a.a.a.t.p;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            String skusText = "";
                            // The separator is added between items only, never after the last, so
                            // two items read "A, B".
                            for (int i = 0; i < flowSkus.size(); i++) {
                                String prefix = String.valueOf(skusText);
                                String item = String.valueOf(flowSkus.get(i));
                                skusText = c.a.b.a.a_2.i(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                if (i < flowSkus.size() - 1) {
                                    skusText = String.valueOf(skusText).concat(", ");
                                }
                            }
                            c.c.b.b.e.h.a_2.a("BillingClient", c.a.b.a.a_2.k(new StringBuilder(String.valueOf(skusText).length() + 41 + skuType.length()), "Constructing buy intent for ", skusText, ", item type: ", skuType));
                            Future future;
                            // With buyClient.k the request carries a Bundle of extras. Otherwise
                            // one of two simpler tasks is chosen by whether oldSkuIds is set.
                            if (buyClient.k) {
                                Bundle bundle;
                                boolean supportsPendingPurchases = buyClient.l;
                                boolean pendingPurchasesEnabled = buyClient.q;
                                String libraryVersion = buyClient.b;
                                bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.f;
                                // Optional extras go in only when set, so an unused key is absent
                                // rather than empty or zero.
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.e)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.e);
                                }
                                if (flowParams.h) {
                                    bundle.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{(flowParams.c)})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Pending purchases are enabled only when both buyClient.l and
                                // buyClient.q are true.
                                if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                int count = flowSkus.size();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                // Each offer list gets one entry per SKU, empty strings and 0
                                // included, so the indices line up with flowSkus. Each list is
                                // attached only if at least one entry is set.
                                for (int i = 0; i < count; i++) {
                                    SkuDetails details = (SkuDetails) flowSkus.get(i);
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                    }
                                    String detailsJson = details.a;
                                    String offerIdToken = "";
                                    try {
                                        // The token is read by parsing details.a again. A parse
                                        // failure leaves it empty instead of aborting the flow.
                                        offerIdToken = new JSONObject(detailsJson).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        // no offer token: keep it empty
                                    }
                                    String offerId = details.b.optString("offer_id");
                                    int offerType = details.b.optInt("offer_type");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // An offer token while buyClient.n is false aborts with t.h before
                                // any request is sent.
                                if (hasOfferIdToken) {
                                    if (!buyClient.n) {
                                        c.a.a.a.g_2 result = c.a.a.a.t.h;
                                        ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                        return;
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                boolean hasPackageName;
                                if (!TextUtils.isEmpty(firstSku.d())) {
                                    bundle.putString("skuPackageName", firstSku.d());
                                    hasPackageName = true;
                                } else {
                                    hasPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // The first SKU goes to the task as firstSku. Only the rest are
                                // listed here, with their types in the same order.
                                if (flowSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkus.size() - 1);
                                    for (int i = 1; i < flowSkus.size(); i++) {
                                        additionalSkus.add(((SkuDetails) flowSkus.get(i)).b());
                                        additionalSkuTypes.add(((SkuDetails) flowSkus.get(i)).c());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // PROXY_PACKAGE comes from this activity's own launching intent. A
                                // package that cannot be found is recorded as "package not found"
                                // instead of failing the flow.
                                if (!TextUtils.isEmpty(buyActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = buyActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion", buyClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first match wins: 15 when o is true and a package name was
                                // set, else 9 when l, else 7 when h, else 6. For example, o true
                                // with an empty d() and l true gives 9.
                                int apiVersion = buyClient.o && hasPackageName ? 15 : buyClient.l ? 9 : flowParams.h ? 7 : 6;
                                future = buyClient.e(new c.a.a.a.d0(buyClient, apiVersion, firstSku, skuType, flowParams, bundle), 5000L, null);
                            } else if (oldSkuIds != null) {
                                future = buyClient.e(new c.a.a.a.e0(buyClient, flowParams, firstSku), 5000L, null);
                            } else {
                                future = buyClient.e(new c.a.a.a.k(buyClient, firstSku, skuType), 5000L, null);
                            }
                            try {
                                // Waits up to 5000 ms again. A non-zero response code is passed to
                                // buyClient.d(result), not to onPurchasesUpdated.
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = c.c.b.b.e.h.a_2.d(response, "BillingClient");
                                c.c.b.b.e.h.a_2.e(response, "BillingClient");
                                if (responseCode != 0) {
                                    c.c.b.b.e.h.a_2.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                    c.a.a.a.g_2 result = new c.a.a.a.g_2();
                                    result.a = responseCode;
                                    buyClient.d(result);
                                    return;
                                }
                                // hand the buy intent over to the billing proxy activity
                                Intent intent = new Intent(buyActivity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                buyActivity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                c.c.b.b.e.h.a_2.b("BillingClient", new StringBuilder(String.valueOf(skusText).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skusText).append("; try to reconnect").toString());
                                c.a.a.a.g_2 result = c.a.a.a.t.m;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            } catch (Exception e) {
                                c.c.b.b.e.h.a_2.b("BillingClient", new StringBuilder(String.valueOf(skusText).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skusText).append("; try to reconnect").toString());
                                c.a.a.a.g_2 result = c.a.a.a.t.l;
                                ((ZC_BuyActivity) buyClient.d.b.a).onPurchasesUpdated(result, null);
                                return;
                            }
                            // result of a started flow, not used
                            c.a.a.a.g_2 startedResult = c.a.a.a.t.k;
                        }
                    });
                }
            }
        }
    }
}
