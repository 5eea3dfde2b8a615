package app.callbacks;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_BuyActivity;

public class BuyProductsListener implements c.a.a.a.e_2 {

    public final ZC_BuyActivity activity;

    public BuyProductsListener(ZC_BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g_2 billingResult) {
        int responseCode = billingResult.a;

        // Any nonzero response code ends here silently, with no toast.
        if (!(responseCode == 0)) {
            return;
        }

        // the billing client has to be ready before querying
        if (!activity.billingClient.a()) {
            Toast.makeText(activity, "Something Went Wrong! Please Try After Sometime!", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> skuList;

        // Copied so later changes to activity.skus do not alter this query.
        skuList = new ArrayList<>(activity.skus);

        // query the details of the in-app products
        SkuDetailsHandler handler = new SkuDetailsHandler(activity);
        c.a.a.a.d_2 client = (c.a.a.a.d_2) activity.billingClient;
        // Checked again on the cast client; a client that is not ready reports through the
        // handler, not a toast.
        if (!client.a()) {
            handler.a(c.a.a.a.t.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            c.c.b.b.e.h.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            handler.a(c.a.a.a.t.f, null);
        } else {
            ArrayList<c.a.a.a.v> skuParams = new ArrayList<>();
            for (String sku : skuList) {
                // An empty SKU throws out of this callback instead of reaching the handler.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new c.a.a.a.v(sku));
            }
            if (client.e(new c.a.a.a.o(client, "inapp", skuParams, handler), 30000L, new c.a.a.a.y(handler)) == null) {
                // A null return from e still reaches the handler, with client.b() and no details.
                handler.a(client.b(), null);
            }
        }
    }
}
