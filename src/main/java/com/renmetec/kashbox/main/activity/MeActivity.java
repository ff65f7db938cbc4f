/*
 * Shows the user's name and avatar, or a guest label with a sign-in row, from the values CacheUtil
 * holds. Google sign-in is started from llLogin with request code 1019. onActivityResult writes
 * the name, guest flag and photo URL to CacheUtil and then redraws. Sign-out sets the guest flag
 * and redraws at once. showUser is the one place the views are updated, so every path ends there.
 */
package com.renmetec.kashbox.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.util.CacheUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Profile: name and avatar, or guest with a Google sign-in; sign-out, the privacy policy and the
 * coin records.
 */
public class MeActivity extends AppCompatActivity {
    private GoogleSignInClient mGoogleSignInClient;
    private ImageView ivUserLogo;
    private TextView tvName;
    private View llLogin;
    private View signOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Same sign-in options as SplashActivity.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build());

        ivUserLogo = findViewById(R.id.ivUserLogo);
        tvName = findViewById(R.id.tvName);
        llLogin = findViewById(R.id.llLogin);
        signOut = findViewById(R.id.signOut);

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // 1019 must equal the code checked in onActivityResult, or the result is ignored.
        llLogin.setOnClickListener(v -> startActivityForResult(mGoogleSignInClient.getSignInIntent(), 1019));
        signOut.setOnClickListener(v -> {
            // signOut returns a Task that is not awaited; the guest flag and redraw do not wait
            // for it.
            mGoogleSignInClient.signOut();
            CacheUtil.INSTANCE.setGuest(true);
            showUser();
        });
        findViewById(R.id.rlPrivacy).setOnClickListener(v -> startActivity(new Intent(this, WebActivity.class)));
        findViewById(R.id.rlTokenRecord).setOnClickListener(v -> startActivity(new Intent(this, TokenRecordActivity.class)));
        showUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1019) {
            // As on the splash: a cancelled or failed sign-in leaves the user a guest.
            try {
                // getResult rethrows a cancelled or failed sign-in as the ApiException caught
                // below.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                CacheUtil.INSTANCE.setName(account.getDisplayName());
                CacheUtil.INSTANCE.setGuest(false);
                // With no photo, the stored URL is left as it was.
                if (account.getPhotoUrl() != null) {
                    CacheUtil.INSTANCE.setUurl(account.getPhotoUrl().toString());
                }
            } catch (ApiException e) {
                CacheUtil.INSTANCE.setGuest(true);
            }
            showUser();
        }
    }

    private void showUser() {
        boolean guest = CacheUtil.INSTANCE.isGuest();
        llLogin.setVisibility(guest ? View.VISIBLE : View.GONE);
        signOut.setVisibility(guest ? View.GONE : View.VISIBLE);
        // A guest, or a signed-in user with an empty name, is shown the guest string.
        tvName.setText(guest || TextUtils.isEmpty(CacheUtil.INSTANCE.getName()) ? getString(R.string.guest) : CacheUtil.INSTANCE.getName());
        if (!guest && !TextUtils.isEmpty(CacheUtil.INSTANCE.getUurl())) {
            Glide.with(this)
                    .load(CacheUtil.INSTANCE.getUurl())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(80))))
                    .into(ivUserLogo);
        } else {
            // Setting the local icon also replaces any avatar loaded earlier, which matters after
            // sign-out.
            ivUserLogo.setImageResource(R.mipmap.ic_guest);
        }
    }
}
