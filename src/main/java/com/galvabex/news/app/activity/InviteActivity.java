/*
 * Shows the user's referral code and a store link that carries the user id as the referrer
 * parameter, with buttons to copy or share it. initView builds the message and link once, stores
 * the combined text under the "share" preference key, and wires every button to those same values.
 * onCreate sets up the binding and context before initView runs, since initView reads both.
 */
package com.galvabex.news.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.databinding.ActivityInviteBinding;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;
import com.galvabex.news.app.util.Util;

public class InviteActivity extends AppCompatActivity {
    ActivityInviteBinding inviteBinding;
    private Context context;
    StoreUserData storeUserData;
    /**
     * Built once in initView and read by every click handler, so they always share identical text.
     */
    String msg,longurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
        // context must be set before initView, which uses it for StoreUserData, the clipboard and
        // the ad view.
        context = this;
        initView();
    }

    private void initView() {
        storeUserData = new StoreUserData(context);
        msg = "Download Foto News App and get Paytm Cash.\n" +
                "\n" +
                "Click: ";
        // The referrer value is the stored user id, the same id shown as the code in txtcode.
        longurl = Uri.parse("https://play.google.com/store/apps/details?id="+InviteActivity.this.getPackageName()).buildUpon().appendQueryParameter("referrer",storeUserData.getString(Constant.USER_ID)).build().toString();
        Log.d("url",longurl);

        // The full share text is saved under the "share" key for reading elsewhere.
        storeUserData.setString("share", msg + longurl);

        inviteBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        inviteBinding.txtcode.setText("" + storeUserData.getString(Constant.USER_ID));
        inviteBinding.txtShareUrl.setText(longurl);
        inviteBinding.txtShareUrl.setLinksClickable(true);
        // LinkMovementMethod makes the link inside txtShareUrl respond to taps.
        inviteBinding.txtShareUrl.setMovementMethod(LinkMovementMethod.getInstance());
        inviteBinding.imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClipboard(longurl);
            }
        });
        inviteBinding.txtInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, msg + longurl);
                startActivity(i);
            }
        });

        // like and fav send text/html through a chooser titled "Share using"; txtInvite and share
        // send text/plain straight to startActivity.
        inviteBinding.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/html");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, msg + longurl);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });
        inviteBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, msg + longurl);
                startActivity(i);
            }
        });
        inviteBinding.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/html");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, msg + longurl);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });
        // Adds a banner built by Util.getAdview into the adView container.
        inviteBinding.adView.addView(Util.getAdview(context));
    }

    /**
     * Places the given text on the clipboard as plain clip data labelled "Copied Text", replacing
     * the current primary clip; the only caller passes the full store link.
     */
    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip =ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Referral code copied successfully", Toast.LENGTH_SHORT).show();
    }
}
