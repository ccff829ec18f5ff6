/*
 * Lets the user request a payout by Paytm or Paypal. The radio buttons switch the input hint and
 * the Paypal warning, the redeem button checks the two text fields and sends them through
 * AddShow.handleCall to the request endpoint, and the server's msg is shown as a toast. Nothing is
 * stored locally, and the screen stays open after a reply.
 */
package com.galvabex.news.app.activity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.databinding.RedeemBinding;
import com.galvabex.news.app.util.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {
    RedeemBinding redeemBinding;
    ProgressDialog dialog;

    String[] list = {"Paytm", "Paypal"};
    /**
     * Reused on every tap; each send overwrites both the address and amount keys, so no value from
     * an earlier request is left behind.
     */
    HashMap<String, String> map = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait...");

        // Inserts the ad view built by Util.getAdview into the layout's adview container.
        redeemBinding.adview.addView(Util.getAdview(this));
        ArrayAdapter<String> redeemAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item, list);
        redeemAdapter.setDropDownViewResource(R.layout
                .dropdown_spinner_item);

        // Each radio listener acts only when its button becomes checked, so the button being
        // unchecked never resets the hint or warning; the other button's listener sets them
        // instead.
        redeemBinding.rbPaytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    redeemBinding.detail.setHint("Enter paytm number");
                    redeemBinding.paypalWarning.setVisibility(View.GONE);
                }
            }
        });

        redeemBinding.rbPaypal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    redeemBinding.detail.setHint("Enter paypal address");
                    redeemBinding.paypalWarning.setVisibility(View.VISIBLE);
                }
            }
        });

        redeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: empty detail first, then empty amount. If detail is empty
                // and neither radio is checked, no toast appears and nothing is sent. Both fields
                // are checked only for blank text, so format and range are left to the server.
                if (redeemBinding.detail.getText().toString().trim().isEmpty()) {
                    if (redeemBinding.rbPaytm.isChecked()) {
                        Toast.makeText(RedeemActivity.this, "Enter valid Paytm number.", Toast.LENGTH_SHORT).show();
                    } else if (redeemBinding.rbPaypal.isChecked()) {
                        Toast.makeText(RedeemActivity.this, "Enter valid Paypal address.", Toast.LENGTH_SHORT).show();
                    }
                } else if (redeemBinding.amount.getText().toString().trim().isEmpty()) {
                    Toast.makeText(RedeemActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                } else {
                    // Paypal is used when checked, and Paytm otherwise, even if neither is
                    // checked. The address sent is the method and the detail joined by a dash:
                    // Paytm with 12345 gives "Paytm-12345".
                    String method = redeemBinding.rbPaypal.isChecked() ? "Paypal" : "Paytm";
                    String detail = redeemBinding.detail.getText().toString().trim();
                    String amount = redeemBinding.amount.getText().toString().trim();

                    method = method + "-" + detail;
                    map.put("address", method);
                    map.put("amount", amount);
                    callRedeemApi(map);
                }
            }
        });


        redeemBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows dialog until either callback dismisses it. Both status branches show the server's msg,
     * so the user sees a success and a refusal in the same way; an unparsable reply shows a fixed
     * error instead.
     */
    private void callRedeemApi(HashMap<String, String> map) {
        dialog.show();
        new AddShow().handleCall(RedeemActivity.this, Constants.TAG_MAKE_REQUEST, map,
                new ErrorListner() {
                    @Override
                    public void onLoaded(String response) {
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {
                                Toast.makeText(RedeemActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RedeemActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(RedeemActivity.this, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String response) {
                        dialog.dismiss();
                        Toast.makeText(RedeemActivity.this, response, Toast.LENGTH_SHORT).show();
                    }

                });
    }
}
