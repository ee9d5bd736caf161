/*
 * Screen with three controls: back, sign in and register. onCreate inflates the layout, binds the
 * views with ButterKnife and makes the activity the click listener for all three. onClick then
 * either closes the screen or opens login or registration in a fresh task.
 */
package com.ixredex.app.views.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.views.cart.CartActivity;
import com.ixredex.app.views.login.LoginActivity;
import com.ixredex.app.views.registration.RegistrationActivity;

public class CheckoutSignInPromptActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.tvSignIn)
    TextView tvSignIn;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_signin_prompt);
        // bind must come after setContentView, because it looks the views up in the inflated
        // layout. The listener calls below need the bound fields.
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;
            case R.id.tvSignIn:
                Intent intent = new Intent(CheckoutSignInPromptActivity.this, LoginActivity.class);
                // Login and registration receive the same extras: "view" set to "cart" and true
                // under CartActivity.className. NEW_TASK with CLEAR_TASK clears the existing task,
                // so the started screen becomes the first activity in it.
                intent.putExtra("view", "cart");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(CartActivity.className, true);
                startActivity(intent);
                finish();
                break;
            case R.id.btnRegister:
                intent = new Intent(CheckoutSignInPromptActivity.this, RegistrationActivity.class);
                intent.putExtra("view", "cart");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(CartActivity.className, true);
                startActivity(intent);
                finish();
                break;
        }
    }
}
