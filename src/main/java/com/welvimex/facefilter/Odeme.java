/*
 * Shows a screen of six buttons, each of which buys a different in-app product through a
 * BillingProcessor that onCreate builds with this activity as its billing handler. A click
 * disables all six buttons, consumes any owned copy of that button's product, then starts the
 * purchase flow for it. The flow's result returns through onActivityResult, which offers it to the
 * processor first; the processor then reports through the four handler callbacks, whose bodies are
 * empty here.
 */
package com.welvimex.facefilter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class Odeme extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    Button bes;
    Button on;
    Button yirmi;
    Button otuz;
    Button kirk;
    Button elli;
    /**
     * Created once in onCreate before any listener is set; every click listener and
     * onActivityResult use it, so it must be assigned before a button can be clicked.
     */
    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odeme);


        // IN APP BILLING
        bp = new BillingProcessor(this,
                "YOUR_LICENSE_KEY"
                , this);

        // These lookups are kept in fields rather than locals so that each listener can reach all
        // six buttons and disable them together.
        bes = findViewById(R.id.btn_5);
        on = findViewById(R.id.btn_10);
        yirmi = findViewById(R.id.btn_20);
        otuz = findViewById(R.id.btn_30);
        kirk = findViewById(R.id.btn_40);
        elli = findViewById(R.id.btn_50);

        // The six listeners differ only in the product ID they pass; this one uses mbes for both
        // the consume and the purchase call.
        bes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling every button first keeps a second tap from starting another purchase
                // flow while this one is open; nothing in this class makes them clickable again.
                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);
                // Consuming before buying releases any copy of this product that is already owned,
                // so Google Play allows it to be bought again; each listener repeats this two-step
                // order with its own ID.
                bp.consumePurchase("mbes");
                bp.purchase(Odeme.this, "mbes");

            }
        });
        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);
                bp.consumePurchase("mon");

                bp.purchase(Odeme.this, "mon");

            }
        });
        yirmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);

                bp.consumePurchase("myirmi");

                bp.purchase(Odeme.this, "myirmi");
            }
        });
        otuz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);

                bp.consumePurchase("motuz");

                bp.purchase(Odeme.this, "motuz");
            }
        });
        kirk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);

                bp.consumePurchase("kmirk");

                bp.purchase(Odeme.this, "kmirk");

            }
        });
        elli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bes.setClickable(false);
                on.setClickable(false);
                yirmi.setClickable(false);
                otuz.setClickable(false);
                kirk.setClickable(false);
                elli.setClickable(false);

                bp.consumePurchase("melli");

                bp.purchase(Odeme.this, "melli");
            }
        });
    }


    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor returns true when the result belongs to its purchase flow and it has
        // handled it; only other results fall through to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }




}
