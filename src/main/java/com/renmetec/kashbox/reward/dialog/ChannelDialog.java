/*
 * Shows a dialog where the user picks a payout channel from a three-column grid, enters an account
 * and a phone number, and submits a cash-out request for the CashInfo given to the constructor.
 * Tapping a grid position reloads both fields from values GlobalParams keeps per position. A
 * stored account fills and locks the fields, and no stored account clears and unlocks them.
 * Submitting saves the entered values under the chosen position and sends the request on an IO
 * thread. On a success response it logs events, updates stored flags and gold, posts EventBus
 * events and closes. The pending request is held in one Disposable, which is disposed when the
 * dialog leaves its window.
 */
package com.renmetec.kashbox.reward.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.reward.adapter.ChannelAdapter;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelDialog extends Dialog{

    private final Context mContext;

    private EditText etAccount,etTel;

    /**
     * Grid position last tapped. It starts at 0, which matches the editStatus(0) call in initView.
     * It keys the stored account and phone, and after a success it indexes the label lists.
     */
    private int mPosition;

    /**
     * Supplies the request fields, and after a success the threshold and amount that cashOut
     * reads.
     */
    private final Configure.CashInfo mCashInfo;

    /**
     * Non-null from submit until dispose() clears it. cashOut uses it to refuse a second tap while
     * a request is pending.
     */
    private Disposable mCashOutDisposable;

    /**
     * One label list for each country branch in cashOut. Each list has nine entries and is indexed
     * by mPosition to name the channel in the channel_save event.
     */
    private final List<String> iconsStr=new ArrayList<>(

            Arrays.asList("PAYPAL", "STRIPE", "AMAZON", "VENMO", "GOOGLE PAY", "LINEPAY", "ALIPAY", "CASH", "PAYTM")

    );

    private final List<String> ru_iconsStr=new ArrayList<>(

            Arrays.asList("QIWI", "YOOMONEY", "WEBMONEY", "ALIPAY", "PAYPAL", "LINEPAY", "VENMO", "GOOGLE PAY", "CASH")

    );

    private final List<String> br_iconsStr=new ArrayList<>(

            Arrays.asList("PAGBANK", "MERCADO", "PICPAY", "NU", "NEON", "PAYPAL","LINEPAY", "CASH", "BOLETOL")

    );

    private final List<String> in_iconsStr=new ArrayList<>(

            Arrays.asList("GoPay", "OVO", "DANA", "LinkAja", "ShopeePay", "Jenius", "Paytren", "Sakuku", "Kredivo")

    );

    public ChannelDialog(@androidx.annotation.NonNull Context context, Configure.CashInfo info) {
        super(context);
        mContext = context;
        this.mCashInfo=info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_channel);
        // Taps outside do not close the dialog. The cancel icon and a successful submit both close
        // it through dismiss().
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ImageView cancel=findViewById(R.id.iv_cancel);

        TextView submit=findViewById(R.id.channel_submit);

        RecyclerView rv=findViewById(R.id.rv_channel);
        etAccount=findViewById(R.id.et_account);
        etTel=findViewById(R.id.et_tel);
        cancel.setOnClickListener(view -> dismiss());
        submit.setOnClickListener(view -> cashOut());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ChannelAdapter adapter=new ChannelAdapter(mContext);
        rv.setAdapter(adapter);
        // Fills the fields for position 0 before any tap, because mPosition starts at 0.
        editStatus(0);
        adapter.setOnItemClickListener(new ChannelAdapter.OnItemClick() {
            @Override
            public void itemClick(int position) {
                mPosition=position;
                editStatus(position);
            }
        });
    }

    /**
     * Locks fields that already have a saved account so the user cannot change them. For example,
     * if position 2 has a saved account, the fields become disabled and show that account and its
     * saved phone. A position with nothing saved gets enabled, blank fields.
     */
    private void editStatus(int position) {
        String account = GlobalParams.getInstance().obtainCashOutAccount(position);
        if(TextUtils.isEmpty(account)){
            etAccount.setEnabled(true);
            etTel.setEnabled(true);
            // The text is cleared so values shown for the previously tapped position do not carry
            // over.
            etAccount.setText("");
            etTel.setText("");
        }else{
            etAccount.setEnabled(false);
            etTel.setEnabled(false);
            etAccount.setText(account);
            etTel.setText(GlobalParams.getInstance().obtainCashOutTel(position));
        }
    }

    @Override
    public void show() {
        super.show();
        if (getWindow()!=null){
            // The layout attributes are set after super.show(), once the window exists. The dialog
            // spans the full screen width, fits its content in height, and gets a transparent
            // background drawn from a colour resource.
            WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
            layoutParams.gravity= Gravity.CENTER;
            layoutParams.width=getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any pending request so its callback does not touch a dialog that has left the
        // screen.
        dispose();
    }

    private void cashOut(){
        // A request still in flight is the one this tap would repeat.
        if(mCashOutDisposable!=null && !mCashOutDisposable.isDisposed()) return;
        String account=etAccount.getText().toString();
        String tel=etTel.getText().toString();
        // An empty account shows a toast and stops here, before anything is saved. An empty phone
        // number is still accepted.
        if(TextUtils.isEmpty(account)){
            ToastUtils.showShort(mContext.getString(R.string.empty_account));
            return;
        }
        // Values are saved before the request, so they persist even if it fails. The next
        // editStatus for this position then shows them locked.
        GlobalParams.getInstance().saveCashOutAccount(mPosition,account);
        GlobalParams.getInstance().saveCashOutTel(mPosition,tel);

        mCashOutDisposable=RetrofitManager.getInstance().yjtxj(
                new MParams()
                        .add("txid",mCashInfo.getTid())
                        .add("jb",mCashInfo.getJj())
                        .add("mail",account)
                        .add("tel",tel)
                        .add("meji",mCashInfo.getSss())
                        .getRequestBody()
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
            // A response that is not a success does nothing. Once the observable completes, RxJava
            // marks the subscription disposed, so a later tap can submit again.
            if(model.isSuccess()){
                IdiomaticUtil.buryingPoint(new MParams().add("jc","payout_apply")
                        .add("ca",mCashInfo.getJj())
                        .add("cb",mPosition)
                        .add("cc",account)
                        .add("cd",tel)
                        .getRequestBody()
                );

                // The value from getKk() is parsed as an int and compared with the number of
                // installed apps. For example, "3" with two apps takes the first branch, and three
                // or more take the queue branch. A non-numeric value throws inside onNext, RxJava
                // routes that to the error handler, and the rest of this block is skipped.
                if(GlobalParams.getInstance().getInstalledApps().size()<Integer.parseInt(mCashInfo.getKk())){
                    GlobalParams.getInstance().saveToBeActivated(true);
                    IdiomaticUtil.buryingPoint(new MParams().add("jc","payout_inactive")
                            .add("ca",mPosition)
                            .add("cb",mCashInfo.getSss())
                            .getRequestBody());
                }else {
                    GlobalParams.getInstance().savePayoutQueue(true);
                    IdiomaticUtil.buryingPoint(new MParams().add("jc","payout_queue")
                            .getRequestBody());
                }

                // The stored country picks which label list names the channel. Any country other
                // than the three matched ones uses iconsStr.
                if(GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)){
                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "channel_save")
                            .add("ca", br_iconsStr.get(mPosition))
                            .add("cb", GlobalParams.getInstance().obtainCountry())
                            .getRequestBody());
                } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
                    IdiomaticUtil.buryingPoint(new MParams().add("jc","channel_save")
                            .add("ca",ru_iconsStr.get(mPosition))
                            .add("cb",GlobalParams.getInstance().obtainCountry())
                            .getRequestBody());

                } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
                    IdiomaticUtil.buryingPoint(new MParams().add("jc","channel_save")
                            .add("ca",in_iconsStr.get(mPosition))
                            .add("cb",GlobalParams.getInstance().obtainCountry())
                            .getRequestBody());
                }else{
                    IdiomaticUtil.buryingPoint(new MParams().add("jc","channel_save")
                            .add("ca",iconsStr.get(mPosition))
                            .add("cb",GlobalParams.getInstance().obtainCountry())
                            .getRequestBody());
                }

                // ChannelDialog's success path ends here. EVENTBUS_UP_DATA makes RewardFragment
                // reload. The stored gold then drops by the parsed getJj() value, for example from
                // 5000 to 4000 when it is "1000", and EVENTBUS_GOLD_REFRESH redraws it.
                ToastUtils.showShort(mContext.getString(R.string.submitted_suc));
                EventBus.getDefault().post(GlobalParams.EVENTBUS_UP_DATA);
                GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() - Integer.parseInt(mCashInfo.getJj()));
                EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH);
                dismiss();
            }
        },throwable -> {
            // String.valueOf turns a null message into "null" rather than failing. Disposing
            // clears the field so the next tap can retry.
            Log.e("ChannelDialog",String.valueOf(throwable.getMessage()));
            dispose();
        });
    }

    /**
     * Can be called repeatedly. Setting the field to null is what lets the guard at the top of
     * cashOut pass again.
     */
    private void dispose(){
        if(mCashOutDisposable!=null){
            mCashOutDisposable.dispose();
            mCashOutDisposable=null;
        }
    }
}
