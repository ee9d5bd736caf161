/*
 * Shows one recommended product passed in the launching intent and reports the user's choice back
 * to the caller through the activity result. onCreate injects and binds, logs a screen view and
 * reads the STARSHIP_ELIGIBLE flag. onResume unwraps RECOMMENDED_PRODUCT and hands it to the
 * presenter, which calls showProduct or closeScreen on this activity. showProduct reads the
 * product from the field that onResume sets just before, so it depends on that order. onClick
 * stores a numbered choice under a key picked by the eligibility flag, then sets the result and
 * finishes.
 */
package com.ixredex.app.views.upsell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.ProductVariable;
import com.ixredex.app.models.datamodel.menuhome.MenuEntry;
import com.ixredex.app.utils.AppPreferences;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.parceler.Parcels;

public class UpsellActivity extends AppCompatActivity implements View.OnClickListener, UpsellContract.View2
{

    @Inject
    UpsellContract.Presenter presenter;


    @Inject
    AppPreferences appSession;

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.tVPageName)
    TextView tvPageName;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;

    @BindView(R.id.tvDescription1)
    TextView tvDescription1;
    @BindView(R.id.tvDescription2) TextView tvDescription2;

    @BindView(R.id.btnSkip)
    Button btnSkip;

    @BindView(R.id.btnApprove)
    Button btnApprove;

    /**
     * Reassigned on every onResume from the intent extra; when it is null the presenter closes the
     * screen instead of showing it.
     */
    private ProductVariable recommendedProduct;

    /**
     * Defaults to false when the intent lacks the extra. False selects the
     * PRODUCT_RECOMMENDATION_RESULT key and the tracking events in onClick.
     */
    private boolean starshipEligible;

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume rather than once in onCreate, so the views are refilled every time
        // the screen returns.
        recommendedProduct = Parcels.unwrap(getIntent().getParcelableExtra("RECOMMENDED_PRODUCT"));
        presenter.onProductReceived(recommendedProduct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_upsell);
        ButterKnife.bind(this);

        // log comes to screen event
        EventData eventData = new EventData((Context)this, "feature_product", "feature_product", "view", null, null, null, null );
        appSession.addUserTracking (eventData);

        starshipEligible = getIntent().getBooleanExtra("STARSHIP_ELIGIBLE", false);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showProduct() {
        tvPageName.setText("Complete your meal!");

        // set image of item
        com.bumptech.glide.Glide.with(this).load(recommendedProduct.getAssetUrl()).placeholder(R.drawable.ic_zumeplaceholder).into(ivImage);

        tvTitle.setText(recommendedProduct.getItem().getName().toUpperCase());

        tvProductPrice.setText("$" + recommendedProduct.getItem().getPrice());

        // buildToppingsText runs twice here. A null result, which comes from missing or empty
        // toppings, leaves the second description blank.
        if (buildToppingsText() != null) {
            tvDescription2.setText(buildToppingsText());
        } else {
            tvDescription2.setText("");
        }
        if (recommendedProduct.getItem().getMenuDescription() != null) {
            tvDescription1.setText(recommendedProduct.getItem().getMenuDescription());
        } else {
            tvDescription1.setText("");
        }

        btnApprove.setOnClickListener(this);
        btnApprove.setText("ADD TO ORDER");

        btnSkip.setText("NO THANKS");
        btnSkip.setOnClickListener(this);

        relLayBack.setOnClickListener(this);
    }

    /**
     * Joins topping names with a comma and a space, so Ham and Olives give "Ham, Olives", and
     * returns null for a null or empty list. Each entry is cast to MenuEntry, so any other element
     * type throws ClassCastException.
     */
    private String buildToppingsText() {
        if (recommendedProduct.getItem().getToppings() != null && recommendedProduct.getItem().getToppings().size() > 0) {
            String toppings = ((MenuEntry) recommendedProduct.getItem().getToppings().get(0)).name;
            for (int i = 1; i < recommendedProduct.getItem().getToppings().size(); i++) {
                toppings = toppings + ", " + ((MenuEntry) recommendedProduct.getItem().getToppings().get(i)).name;
            }
            return toppings;
        }
        return null;
    }

    /**
     * Approve returns 3 under STARSHIP_UPSELL_RESULT when eligible, otherwise 1 under
     * PRODUCT_RECOMMENDATION_RESULT plus an add event. Skip returns 2 under the same choice of
     * key, and logs a decline event only when not eligible. The back area puts no extras in the
     * intent.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnApprove:
                if (starshipEligible) {
                    intent.putExtra("STARSHIP_UPSELL_RESULT", 3);

                } else {
                    EventData eventData = new EventData((Context)this, "add_feature_product", "feature_product", "click", Integer.toString(recommendedProduct.getProductId()), null, null, null );
                    appSession.addUserTracking (eventData);
                    intent.putExtra("PRODUCT_RECOMMENDATION_RESULT", 1);
                }
                break;
            case R.id.btnSkip:
                if (starshipEligible) {
                    setResult(RESULT_OK);
                    intent.putExtra("STARSHIP_UPSELL_RESULT", 2);
                } else {
                    EventData eventData = new EventData((Context)this, "no_thanks_feature_product", "feature_product", "view", null, null, null, null );
                    appSession.addUserTracking (eventData);
                    setResult(RESULT_OK);
                    intent.putExtra("PRODUCT_RECOMMENDATION_RESULT", 2);
                }
                break;
            case R.id.relLayBack:
                finish();
                break;
        }
        // Replaces the earlier RESULT_OK set in the skip branch with one that carries the intent's
        // extras.
        setResult(RESULT_OK, intent);
        finish();
    }
}
