package com.galvabex.news.app.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.activity.DetailActivity;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.pojo.NotificationPojo;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String impression_count, ad_clicked;
    private String user_id;
    private String timer_check = "timerCheck";
    private CountDownTimer ad_closed_timer, ad_left_timer;
    private boolean ad_closed_boolean, check_timer, didAdLeft;
    private int i = 0;
    private String install = "";
    private int installAppCount = 0;
    private String task = "";
    Context context;
    ArrayList<NotificationPojo.DataMyNetworkGson> arrayList;
    StoreUserData storeUserData;
    ProgressDialog dialog;
    private HashMap<String, String> map = new HashMap<>();
    InterstitialAd interstitialAd;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo.DataMyNetworkGson> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        storeUserData = new StoreUserData(context);
        impression_count = "task_impression" + storeUserData.getString("date");
        task = "task";
        ad_clicked = "task_clicked" + storeUserData.getString("date");
        installAppCount = 0;
        int current_count = storeUserData.getInt(impression_count);
        if (current_count == 0) {
            current_count = 1;
            storeUserData.setInt(impression_count, current_count);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notificatio, parent, false);
        return new itemViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder recycleHolder, final int i) {
        if (recycleHolder instanceof itemViewHolder) {
            final itemViewHolder holder = (itemViewHolder) recycleHolder;
            holder.tv_text.setText(arrayList.get(i).getTitle());
            holder.crd_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeUserData.getInt(impression_count) == 0) {
                        storeUserData.setInt(impression_count, 1);
                    }
                    showFullScreenAd(recycleHolder.getAdapterPosition());

                }
            });

            holder.tv_readmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeUserData.getInt(impression_count) == 0) {
                        storeUserData.setInt(impression_count, 1);
                    }
                    showFullScreenAd(recycleHolder.getAdapterPosition());
                }
            });

            final String longurl = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                    .buildUpon()
                    .appendQueryParameter("referrer", storeUserData.getString(Constant.USER_ID))
                    .build().toString();

            Picasso.get().load(arrayList.get(i).getImage()).placeholder(R.drawable.news).resize(400, 400).into(holder.img_news);

            holder.fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + arrayList.get(recycleHolder.getAdapterPosition()).getDescription() + "\n\n\n\n"
                            + "Download Shayari Collection App and get Paytm Cash.\n\n" + "Click: " + longurl + "");
                    context.startActivity(sharingIntent);

                }
            });

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + arrayList.get(recycleHolder.getAdapterPosition()).getDescription() + "\n\n\n\n"
                            + "Download Shayari Collection App and get Paytm Cash.\n\n" + "Click: " + longurl + "");
                    context.startActivity(sharingIntent);
                }
            });

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + arrayList.get(recycleHolder.getAdapterPosition()).getDescription() + "\n\n\n\n"
                            + "Download Shayari Collection App and get Paytm Cash.\n\n" + "Click: " + longurl + "");
                    context.startActivity(sharingIntent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class itemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout crd_item;
        TextView tv_text, tv_readmore;
        CardView crd_news;
        ImageView img_news, share, like, fav;

        public itemViewHolder(@NonNull View itemView) {
            super(itemView);
            crd_item = itemView.findViewById(R.id.relItem);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_readmore = itemView.findViewById(R.id.tv_readmore);
            crd_news = itemView.findViewById(R.id.crd_news);
            share = itemView.findViewById(R.id.share);
            like = itemView.findViewById(R.id.like);
            fav = itemView.findViewById(R.id.fav);
            img_news = itemView.findViewById(R.id.img_news);
        }
    }

    public String getDateFormate(String inputstring) {
        String finalDate = "";
        try {
            DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = srcDf.parse(inputstring);
            DateFormat destDf = new SimpleDateFormat("dd MMM yyyy");
            finalDate = destDf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }


    public void showFullScreenAd(final int pos) {

        interstitialAd = new InterstitialAd(context);
        storeUserData = new StoreUserData(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
        dialog.show();
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                didAdLeft = false;
                if (ad_left_timer != null && !check_timer) {
                    ad_left_timer.cancel();
                }
                context.startActivity(new Intent(context, DetailActivity.class).putExtra(Constant.FULLJOKE, arrayList.get(pos).getDescription()).putExtra(Constant.NEWSIMAGE, arrayList.get(pos).getImage()).putExtra(Constant.NEWSTITLE, arrayList.get(pos).getTitle()).putExtra("postion", pos));

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                dialog.dismiss();

                context.startActivity(new Intent(context, DetailActivity.class).putExtra(Constant.FULLJOKE, arrayList.get(pos).getDescription()).putExtra(Constant.NEWSIMAGE, arrayList.get(pos).getImage()).putExtra(Constant.NEWSTITLE, arrayList.get(pos).getTitle()).putExtra("postion", pos));

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                showInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("", "onAdLeftApplication()");
                if (storeUserData.getInt("AD_CLICK") != 0 && storeUserData.getInt(impression_count) % storeUserData.getInt("AD_CLICK") == 0 && !didAdLeft) {
                    didAdLeft = true;
                    check_timer = false;
                    try {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ad_left_timer = new CountDownTimer(10000, 1000) {

                                    public void onTick(long millisUntilFinished) {

                                        Log.d("Left Time **** : ", "" + millisUntilFinished / 1000);
                                    }

                                    @SuppressLint("LongLogTag")
                                    public void onFinish() {


                                        check_timer = true;
                                        storeUserData.setBoolean(timer_check, true);
                                        int count = storeUserData.getInt(impression_count);
                                        count++;
                                        storeUserData.setInt(impression_count, count);
                                        callAddCoinApi();
                                        int ad_click_count = storeUserData.getInt(ad_clicked);
                                        ad_click_count++;
                                        storeUserData.setInt(ad_clicked, ad_click_count);
                                        int totalTask = storeUserData.getInt("totaltask" + storeUserData.getString("date"));
                                        totalTask++;
                                        storeUserData.setInt("totaltask" + storeUserData.getString("date"), totalTask);


                                    }
                                };
                                ad_left_timer.start();
                            }
                        });
                    } catch (Exception e) {
                        Log.d("TestError", "Error : " + e.getMessage() + " : " + e.getLocalizedMessage() + " : ");
                        e.printStackTrace();
                    }
                }
                super.onAdLeftApplication();
            }
        });
    }

    public void callAddCoinApi() {
        dialog.show();
        map.clear();
        map.put("title", "Task Bonus");
        map.put("amount", String.valueOf(10));
        new AddShow().handleCall(context, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String error) {
                dialog.dismiss();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showInterstitial() {

        Log.e("", "showInterstitial()");
        if (interstitialAd.isLoaded()) {
            dialog.dismiss();
            interstitialAd.show();
            int current_count = storeUserData.getInt("task_impression" + storeUserData.getString("date"));
            if (!storeUserData.getString(Constant.USER_ID).isEmpty() && storeUserData.getInt("AD_CLICK") != 0 && current_count % storeUserData.getInt("AD_CLICK") == 0) {
                Toast.makeText(context, storeUserData.getString("AD_CLICK_MSG"), Toast.LENGTH_LONG).show();
            }
            Toast.makeText(context, "Your news count :- " + current_count, Toast.LENGTH_LONG).show();
        }

    }


    public void updateAdCounter() {
        if (!storeUserData.getString(Constant.USER_ID).isEmpty() && (storeUserData.getInt("AD_CLICK") == 0 || storeUserData.getInt(impression_count) % storeUserData.getInt("AD_CLICK") != 0)) {
            i = storeUserData.getInt(impression_count);
            i++;
            storeUserData.setInt(impression_count, i);
        }

    }
}
