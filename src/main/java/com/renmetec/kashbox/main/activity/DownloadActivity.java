/*
 * Shows download progress for one offer, which arrives in the intent as "offer", and decides what
 * happens when the download ends. On each resume, a one-second poll copies the shared
 * ExternalBack.progress into the bar for as long as ExternalBack.hasInstallOffer reports the
 * offer's package. When the package is no longer reported, the poll checks once whether the app is
 * installed. If it is, the poll opens the app and closes the page; if not, it shows a failure
 * panel with a five-step countdown that ends by opening the install again. The main screen's
 * dialog poll is stopped in onCreate and restarted from onDestroy, so it does not run while this
 * page is open.
 */
package com.renmetec.kashbox.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.ActivityDownloadBinding;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.utils.ExternalBack;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

//安装详情上点击下载在此处展示
public class DownloadActivity extends AppCompatActivity {
	private ActivityDownloadBinding mDownloadBinding;

	private Disposable mProgressDisposable;
	private Disposable mDownDisposable;

	/**
	 * Highest progress shown so far, as a fraction. The bar only moves forward, so a lower value
	 * read from ExternalBack is ignored.
	 */
	private float progress;

	/**
	 * Set on the first tick that finds the package no longer reported, so the install-or-fail
	 * decision is taken only once per resume.
	 */
	private boolean hasRemove = false;
	private OfferData.OfferInfo mOfferInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDownloadBinding = ActivityDownloadBinding.inflate(getLayoutInflater());
		View view = mDownloadBinding.getRoot();
		setContentView(view);

		// The static lookup returns null when no main screen exists; otherwise its poll is paused
		// here and restarted in onDestroy.
		if (MainActivity.getInstance() != null) {
			MainActivity.getInstance().sucDisposable();
		}

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getProgress();

		// These resets finish before the first tick, which comes one second after subscribing and
		// is delivered on the main thread. Each resume therefore starts from an empty bar.
		progress = 0.00f;
		hasRemove = false;
	}

	private void initView() {
		IdiomaticUtil.fullWindow(this);
		// Every later step reads this offer, so the intent must carry the extra, or the lines
		// below throw.
		mOfferInfo = (OfferData.OfferInfo) getIntent().getSerializableExtra("offer");

		MParams mBury = new MParams();
		mBury.add("jc", "view_downloading_page");
		mBury.add("ca", mOfferInfo.getPna());
		mBury.add("cb", mOfferInfo.getKed());
		mBury.add("cc", mOfferInfo.getBxd());
		IdiomaticUtil.buryingPoint(mBury.getRequestBody());

		mDownloadBinding.downloadClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both timers stop before returning to the offer's detail page, so neither can
				// open the app after this page is gone.
				downDisposable();
				progressDispose();
				IdiomaticUtil.startTaskDetail(DownloadActivity.this, mOfferInfo);
				finish();
			}
		});

		ImageLoader.loadCircleImage(this, mOfferInfo.getLogo(), mDownloadBinding.downloadImg);
		mDownloadBinding.downloadName.setText(mOfferInfo.getAname());

		//因下载停止 点击取消关闭页面
		mDownloadBinding.failCancel.setOnClickListener(view -> finish());
		//点击重试去安装
		mDownloadBinding.failRetry.setOnClickListener(view -> {
			// Stopping the countdown first means the app is opened by this tap and not a second
			// time when the count reaches zero.
			downDisposable();
			IdiomaticUtil.jumpApp(this, mOfferInfo);
		});
	}

	private void getProgress() {
		// A poll left from an earlier resume is stopped, so only one ticks.
		progressDispose();
		mProgressDisposable = Observable.interval(1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {
					if (ExternalBack.hasInstallOffer(mOfferInfo.getPna())) {
						//下载成功状态
						mDownloadBinding.downloadSuc.setVisibility(View.VISIBLE);
						mDownloadBinding.downloadFail.setVisibility(View.GONE);

						// Example: with 0.30 shown and 0.42 read, the bar becomes 42 and the label
						// "42%". A read of 0.25 changes nothing.
						if ((ExternalBack.progress) > progress) {
							progress = ExternalBack.progress;
							mDownloadBinding.downloadProgress.setProgress(Math.round(ExternalBack.progress * 100));
							mDownloadBinding.downloadRote.setText(String.format("%s%%", Math.round(ExternalBack.progress * 100)));
						}
					} else {
						if (!hasRemove) {
							hasRemove = true;

							// With the package no longer reported, an installed app counts as
							// success; otherwise the failure panel and its countdown start,
							// beginning at 5.
							if (AppUtils.isAppInstalled(mOfferInfo.getPna())) {
								//安装成功
								mDownloadBinding.downloadProgress.setProgress(100);
								mDownloadBinding.downloadRote.setText(String.format("%s%%", 100));

								IdiomaticUtil.jumpApp(DownloadActivity.this, mOfferInfo);
								finish();
							} else {
								//下载出现问题
								mDownloadBinding.downloadSuc.setVisibility(View.GONE);
								mDownloadBinding.downloadFail.setVisibility(View.VISIBLE);

								mDownloadBinding.failRetry.setText(String.format(getString(R.string.retry), 5));
								down();
							}
							// Polling stops after this single decision, and the next onResume
							// starts it again.
							progressDispose();
						}
					}
				}, Throwable::printStackTrace);
	}

	//取消订阅
	private void downDisposable() {
		if (mDownDisposable != null) {
			mDownDisposable.dispose();
			mDownDisposable = null;
		}
	}

	//取消订阅
	private void progressDispose() {
		if (mProgressDisposable != null) {
			mProgressDisposable.dispose();
			mProgressDisposable = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		downDisposable();
		progressDispose();
		// Restarts the main screen's dialog poll that onCreate paused.
		if (MainActivity.getInstance() != null) {
			MainActivity.getInstance().openSucOfferDialog();
		}
	}

	private void down() {
		downDisposable();
		// interval emits 0 to 5, one per second; take(6) ends the stream, and the map turns the
		// values into 5, 4, 3, 2, 1, 0 for the retry button.
		mDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
				.take(6)//计时6次
				.map(new Function<Long, Long>() {
					@Override
					public Long apply(Long aLong) throws Exception {
						return 6 - aLong - 1;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(time -> {
					mDownloadBinding.failRetry.setText(String.format(getString(R.string.retry), time));

					// At the last value the app is opened, and the stream then completes on its
					// own.
					if (time == 0) {
						//去安装app
						IdiomaticUtil.jumpApp(DownloadActivity.this, mOfferInfo);
					}
				}, Throwable::printStackTrace);
	}
}
