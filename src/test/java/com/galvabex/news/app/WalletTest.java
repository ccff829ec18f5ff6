/*
 * Robolectric tests for a signed-in user's wallet, redeem and invite screens. Each test signs in
 * through signIn, which returns the user id; sets the user's balance on the server; and then reads
 * the screens, the store and the server's records. Redeem requests are checked by their toast, by
 * the balance left on the server and by the address parameter of the last call. The invite checks
 * build the expected referrer link from the returned user id.
 */
package com.galvabex.news.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvabex.news.app.activity.InviteActivity;
import com.galvabex.news.app.activity.RecordActivity;
import com.galvabex.news.app.activity.RedeemActivity;
import com.galvabex.news.app.freework_customview.Freework_CEditText;
import com.galvabex.news.app.freework_customview.Freework_CTButton;
import com.galvabex.news.app.freework_customview.Freework_CTextView;
import com.galvabex.news.app.util.StoreUserData;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppRun {
    /**
     * The application context, used for sign-in, the store, the clipboard and the custom views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Casts to TextView, so a view of any other kind throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theWalletShowsTheStoredThenTheServersBalance() throws Exception {
        signIn(context, "w-1");
        server.user("w-1").put("balance", 25);
        final StoreUserData store = new StoreUserData(context);
        // A stored balance of 3 is seeded, while the server holds 25.
        store.setString("current_balance", "3");
        // Only create() runs, and the stored 3 already shows before the server's 25 replaces it.
        final RecordActivity wallet = Robolectric.buildActivity(RecordActivity.class).create().get();
        assertEquals("3", text(wallet.findViewById(R.id.txt_balance)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(wallet.findViewById(R.id.txt_balance)).equals("25");
            }
        });
        // The server's reply also overwrites the stored balance.
        assertEquals("25", store.getString("current_balance"));
        wallet.findViewById(R.id.cardViewRedeemNow).performClick();
        assertEquals(RedeemActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.img_back).performClick();
        // Back finishes the screen instead of starting another one.
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void aRedeemRequestTakesTheAmountOffTheBalanceAndOneOverItIsRefused() throws Exception {
        signIn(context, "w-2");
        server.user("w-2").put("balance", 25);
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        ((EditText) redeem.findViewById(R.id.detail)).setText("9876543210");
        ((EditText) redeem.findViewById(R.id.amount)).setText("20");
        // Redeeming 20 of 25 leaves 5 on the server, and the toast names the method and the
        // detail.
        redeem.findViewById(R.id.btn_redeem).performClick();
        waitForToast("Your request to redeem 20 to Paytm-9876543210 has been sent.");
        assertEquals(5, server.user("w-2").getInt("balance"));

        // The amount stays 20 after switching to PayPal, which is now above the balance of 5, so
        // the server refuses and the balance stays at 5.
        redeem.findViewById(R.id.rb_paypal).performClick();
        ((EditText) redeem.findViewById(R.id.detail)).setText("w2@example.com");
        redeem.findViewById(R.id.btn_redeem).performClick();
        waitForToast("Your balance is too low for this amount.");
        assertEquals(5, server.user("w-2").getInt("balance"));
        // The refused call still reached the server, with the address built from the method name,
        // a hyphen and the detail.
        assertEquals("Paypal-w2@example.com", server.calls.get(server.calls.size() - 1).get("address"));
    }

    @Test
    public void redeemChecksTheMethodDetailAndAmount() {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        EditText detail = redeem.findViewById(R.id.detail);
        View warning = redeem.findViewById(R.id.paypal_warning);
        // With nothing entered, Paytm is the selected method, and its number check fails first.
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Enter valid Paytm number.", ShadowToast.getTextOfLatestToast());

        redeem.findViewById(R.id.rb_paypal).performClick();
        assertEquals("Enter paypal address", detail.getHint().toString());
        assertEquals(View.VISIBLE, warning.getVisibility());
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Enter valid Paypal address.", ShadowToast.getTextOfLatestToast());

        // A valid detail passes, and the empty amount is refused next, so the detail is checked
        // before the amount.
        detail.setText("someone@example.com");
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Please enter amount.", ShadowToast.getTextOfLatestToast());

        // Switching back to Paytm restores its hint and hides the PayPal warning.
        redeem.findViewById(R.id.rb_paytm).performClick();
        assertEquals("Enter paytm number", detail.getHint().toString());
        assertEquals(View.GONE, warning.getVisibility());
    }

    @Test
    public void inviteShowsTheCodeAndSharesTheReferrerLink() throws Exception {
        String userId = signIn(context, "w-3");
        String link = "https://play.google.com/store/apps/details?id=com.galvabex.news.app&referrer=" + userId;
        String message = "Download Foto News App and get Paytm Cash.\n\nClick: " + link;
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(userId, text(invite.findViewById(R.id.txtcode)));
        assertEquals(link, text(invite.findViewById(R.id.txtShareUrl)));

        // Copy puts the link, not the code, on the clipboard.
        invite.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral code copied successfully", ShadowToast.getTextOfLatestToast());

        for (int id : new int[] {R.id.txtInvite, R.id.share, R.id.like, R.id.fav}) {
            invite.findViewById(id).performClick();
            Intent sent = shadowOf(invite).getNextStartedActivity();
            // Some buttons wrap the send intent in a chooser; the inner intent is unwrapped so all
            // four buttons are checked the same way.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(message, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void theRedeemScreensFontViewsOpenWithoutAFontName() {
        // The attribute set has no font attribute; building each view must not throw when no font
        // name is given.
        AttributeSet plain = Robolectric.buildAttributeSet().build();
        new Freework_CTextView(context, plain);
        new Freework_CTButton(context, plain);
        new Freework_CEditText(context, plain);
    }
}
