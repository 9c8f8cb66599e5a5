/*
 * Lets the user compose and publish a post, optionally pinned for a chosen number of days, paid
 * either by Alipay or in coins. On start, initData calls PublishNews, which loads the base price,
 * the pin-day options and the post types, then builds the two horizontal adapters. Picked images
 * upload as soon as they are chosen, and their URLs collect in imageList. The submit button
 * validates the form and calls handlerSubmit, whose result reaches GetSubmitSuccess. For Alipay,
 * the payment outcome travels through mHandler as a BankEvent back into this activity's own
 * EventBus subscriber, which opens GoodPayActivity and finishes.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Activity.GoodPayActivity;
import com.ralmetec.evc115.Adapter.home.GridImageAdapter;
import com.ralmetec.evc115.Adapter.home.HorizontalDateAdapter;
import com.ralmetec.evc115.Adapter.home.HorizontalTypeAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.BankEvent;
import com.ralmetec.evc115.Bean.ImageSubmitDataBean;
import com.ralmetec.evc115.Bean.PayResult;
import com.ralmetec.evc115.Bean.SubmitDataBean;
import com.ralmetec.evc115.Bean.ZxDayBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.FullyGridLayoutManager;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.ImageSubmitImpl;
import com.ralmetec.evc115.impl.home.SubmitImpl;
import com.ralmetec.evc115.impl.home.listener.GetImageSubmit1Listener;
import com.ralmetec.evc115.impl.home.listener.GetSubmitListener;
import com.ralmetec.evc115.model.home.ImageSubmitModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 发布筑讯
 */
public class FaBuActivity extends BaseActivity implements View.OnClickListener, GetSubmitListener, GetImageSubmit1Listener {

    public static boolean isfinish = false;
    @BindView(R.id.bipay_radio)
    RadioButton bipayRadio;
    @BindView(R.id.alpay_radio)
    RadioButton alpayRadio;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.list_btn)
    RecyclerView listBtn;
    @BindView(R.id.list_pd)
    RecyclerView listPd;
    @BindView(R.id.rl_zd)
    RelativeLayout rlZd;
    @BindView(R.id.cb_ZD)
    CheckBox cbZD;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fbzx_img_number)
    TextView fbzxImgNumber;
    @BindView(R.id.fbzx_et_content)
    EditText fbzxEtContent;
    @BindView(R.id.fbzx_ok)
    Button fbzxOk;
    @BindView(R.id.tv_ali)
    TextView tvAli;

    /**
     * Grid of picked images; it shows selectList and opens the picker through
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;

    /**
     * Both adapters stay null until PublishNews succeeds and are always created together, so code
     * that uses them must either null-check or run only after that load.
     */
    private HorizontalDateAdapter horizontalDateAdapter;
    private HorizontalTypeAdapter horizontalTypeAdapter;

    private SubmitImpl submitimpl;

    private PopupWindow pop;


    /**
     * Pin-day options from the server; PublishNews appends to this list rather than replacing it.
     */
    private List<ZxDayBean.DataBean.NewsSetBean> dates = new ArrayList<>();

    /**
     * Server URLs of uploaded images, appended by GetImageSubmit1Success as each upload reports
     * back; onClick compares its size with selectList to tell whether uploads are still pending.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Current picker selection; onActivityResult replaces the whole list, so it must be handed to
     * the adapter again each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 6;

    private Dialog dialog;
    /**
     * Tags the message that carries the Alipay result from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private BroadcastReceiver receiver;
    /**
     * Base publishing price from the server; pin prices are added to it for display, and it stays
     * 0.00 until PublishNews succeeds.
     */
    double jbMoney = 0.00;

    @Override
    protected int setthislayout() {
        return R.layout.activity_fbzx;
    }

    /**
     * Shows the loading dialog that PublishNews later dismisses on success or error, then wires
     * the text limit warning, click handlers, image grid and the two horizontal lists.
     */
    @Override
    protected void initview() {
        dialog = Utils.showLoadingDialog(context);
        dialog.show();
        fbzxEtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps the text as it was before the edit, so afterTextChanged sees the old
                // length.
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = fbzxEtContent.getSelectionStart();
                editEnd = fbzxEtContent.getSelectionEnd();
                // Because temp holds the pre-edit text, the toast fires on any edit made while the
                // field already held exactly 50 characters, whether a 51st character is typed or
                // one is deleted.
                if (temp.length() == 50) {
                    Toast.makeText(FaBuActivity.this, "最多只能输入50个字符！", Toast.LENGTH_SHORT).show();
                }


            }
        });

        ivBack.setOnClickListener(this);
        fbzxOk.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Three columns of image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview matching the tapped item's media type; only images can be picked
                // here, so case 1 is the one normally reached.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FaBuActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FaBuActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FaBuActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        listBtn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        listPd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Location label built from the city and district saved in config, such as
        // "city-district".
        tvAddress.setText(SpUtil.GetConfigString("mapCity") + "-" + SpUtil.GetConfigString("mapDistrict"));

    }

    /**
     * Registers for EventBus only once, because registering the same subscriber twice makes
     * EventBus throw. It also listens for the pin-day adapter's broadcast and reacts to the pin
     * checkbox.
     */
    @Override
    protected void initListener() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The date adapter sends the tapped option's index; a missing extra becomes 0, and
                // an out-of-range index or unloaded adapter is ignored.
                int position = intent.getIntExtra("position", 0);
                if (horizontalDateAdapter == null || horizontalDateAdapter.getDatas() == null
                        || position < 0 || position >= horizontalDateAdapter.getDatas().size()) {
                    return;
                }
                // Checking the box fires its listener, which shows the pin row, before the prices
                // are updated below.
                cbZD.setChecked(true);
                double zdMoney = horizontalDateAdapter.getDatas().get(position).getZDMoney();

                // Total is base plus pin price; for example, jbMoney 5.0 and zdMoney 3.0 display
                // as "¥8.0" and "8.0欢乐豆".
                tvAli.setText("¥" + (jbMoney + zdMoney));
                tvYue.setText(jbMoney + zdMoney + "欢乐豆");
            }
        };
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("HorizontalDateAdapter");
        registerReceiver(receiver, myIntentFilter);
        cbZD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    rlZd.setVisibility(View.VISIBLE);
                } else {

                    // Unchecking hides the pin row, restores the base price and clears every date
                    // option's check, so onClick later sends an empty ZD.
                    rlZd.setVisibility(View.GONE);

                    tvAli.setText("¥" + jbMoney);
                    tvYue.setText(jbMoney + "欢乐豆");

                    for (int i = 0; horizontalDateAdapter != null && i < horizontalDateAdapter.getDatas().size(); i++) {
                        horizontalDateAdapter.getDatas().get(i).setCheck(false);
                        horizontalDateAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Undoes the receiver and EventBus registrations made in initListener; both calls assume
     * initListener has already run.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the network load that fills prices, pin options and types.
     */
    @Override
    protected void initData() {
        PublishNews();
    }

    /**
     * Back finishes the screen. tv_right submits after three checks in this order: content not
     * empty, every picked image uploaded, a type selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (alpayRadio.isChecked()) {

                }
                String myAllMoney;
                if (alpayRadio.isChecked()) { //支付宝
                    myAllMoney = tvAli.getText().toString().trim();
                } else {
                    myAllMoney = tvYue.getText().toString().trim();
                }

                String fbzxContent = fbzxEtContent.getText().toString();

                if (TextUtils.isEmpty(fbzxContent)) {
                    EasyToast.showShort(context, "请输入内容");
                    return;
                }

                // Fewer URLs than picked images means some uploads have not reported back yet, so
                // submitting now would drop images.
                if (imageList.size() < selectList.size()) {
                    EasyToast.showShort(context, "图片上传中，请稍候");
                    return;
                }

                // Joins the URLs with commas, so ["a", "b"] becomes "a,b"; with no images it stays
                // empty.
                StringBuffer stringBuffer = new StringBuffer("");
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        if (stringBuffer.length() == 0) {
                            stringBuffer.append(imageList.get(i));
                        } else {
                            stringBuffer.append("," + imageList.get(i));
                        }
                    }
                }


                String typeId = "";
                // The last selected type wins. A null adapter leaves typeId empty, and the check
                // below then returns, so the submit code after it only runs once both adapters
                // exist.
                for (int i = 0; horizontalTypeAdapter != null && i < horizontalTypeAdapter.getDatas().size(); i++) {
                    if (horizontalTypeAdapter.getDatas().get(i).isSelected()) {

                        typeId = "" + horizontalTypeAdapter.getDatas().get(i).getValue();

                    }

                }

                if (TextUtils.isEmpty(typeId)) {
                    EasyToast.showShort(context, "请选择类型");
                    return;
                }

                if (!TextUtils.isEmpty(fbzxContent)) {
                    dialog.show();
                    String ZD = "";
                    // ZD takes the day count, truncated to int, of the last checked pin option; it
                    // stays empty when none is checked.
                    for (int i = 0; i < horizontalDateAdapter.getDatas().size(); i++) {
                        if (horizontalDateAdapter.getDatas().get(i).getCheck()) {

                            ZD = "" + ((int) horizontalDateAdapter.getDatas().get(i).getZDDay());

                        }
                    }
                    String newType = "";
                    for (int i = 0; i < horizontalTypeAdapter.getDatas().size(); i++) {
                        if (horizontalTypeAdapter.getDatas().get(i).isSelected()) {

                            newType = "" + horizontalTypeAdapter.getDatas().get(i).getValue();

                        }
                    }
                    String IsRecommend = "";
                    if (cbZD.isChecked()) {
                        IsRecommend = "1";
                    } else {
                        IsRecommend = "0";
                    }

                    // These exact strings are what GetSubmitSuccess compares against to choose
                    // Alipay or a plain return.
                    String PayType = "";
                    if (alpayRadio.isChecked()) {
                        PayType = "Alipay";
                    } else {
                        PayType = "Coin";
                    }

                    // newType and typeId hold the same value; newType is sent as Title and typeId
                    // as Type. Location_X comes from the saved "long" value and Location_Y from
                    // "lat".
                    handlerSubmit(this, newType, stringBuffer.toString(), fbzxContent,
                            SpUtil.GetConfigString("long"), SpUtil.GetConfigString("lat"), typeId, IsRecommend, ZD, PayType, this);
                }
                break;


        }
    }

    /**
     * Called by handlerSubmit's success callback with the pay type chosen at submit time. It
     * closes the dialog shown by onClick, then shows the server's error message, returns on a coin
     * payment, or starts Alipay.
     */
    @Override
    public void GetSubmitSuccess(SubmitDataBean submitDataBean, String PayType) {
        dialog.dismiss();
        if (submitDataBean.isIsSuccess()) {
            if (PayType.equals("Alipay")) {

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the payment UI finishes, so it runs on its own
                        // thread. The server-supplied order form is passed as its order string,
                        // and the result map is sent back through mHandler.
                        PayTask alipay = new PayTask(FaBuActivity.this);
                        Map<String, String> result = alipay.payV2(submitDataBean.getData().getPostForm().toString(), true);
                        Log.e("msp", result.toString());

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                onBackPressed();
            }
        } else {
            ToastManage.s(this, submitDataBean.getErrorMsg());
        }
    }


    /**
     * Created during field initialisation on the main thread, so handleMessage runs there. It
     * turns the pay result into a BankEvent that this activity's own subscriber handles.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.e("PayActivity", resultInfo.toString());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        EventBus.getDefault().post(new BankEvent("good", "pay"));

                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
                }

            }
        }
    };

    /**
     * Handles only a successful picker return. The new selection replaces the old one, imageList
     * is cleared, and every picked file is uploaded again, each result arriving through
     * GetImageSubmit1Success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {

                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();

                        imageList.clear();
                        ImageSubmitModel imageSubmitimpl = new ImageSubmitImpl();
                        for (int i = 0; i < selectList.size(); i++) {
                            File file = new File(selectList.get(i).getPath());
                            imageSubmitimpl.handlerImageSubmit1(file, this);
                        }
                        fbzxImgNumber.setText(selectList.size() + "/3");
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests storage permission, then opens the gallery for images only, between 1 and
     * maxSelectNum of them in multi-select mode. The result comes back to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        @SuppressLint("CheckResult")
        public void onAddPicClick() {
            RxPermissions rxPermission = new RxPermissions(FaBuActivity.this);
            rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                @SuppressLint("CheckResult")
                @Override
                public void accept(Permission permission) {
                    if (permission.granted) { // 在android 6.0之前会默认返回true
                        // 用户已经同意该权限
                        PictureSelector.create(FaBuActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    } else {
                        // 用户拒绝了该权限
                        Toast.makeText(FaBuActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * One call per finished upload; onClick waits until these calls match the number of picked
     * images.
     */
    @Override
    public void GetImageSubmit1Success(ImageSubmitDataBean imageSubmitDataBean) {
        String url = imageSubmitDataBean.getData().getUrl();
        imageList.add(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Fetches publishing settings with the user token in a header. On success it stores the base
     * price, fills both price labels and builds the pin-day and type adapters. On error it only
     * closes the loading dialog, leaving both adapters null.
     */
    public void PublishNews() {
        OkGo.<ZxDayBean>get("https://203.0.113.10/QT/NewsF/PublishNews")
                .tag(this)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .execute(new JsonCallback<ZxDayBean>() {
                    @Override
                    public void onSuccess(Response<ZxDayBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // Only a successful response that has a data part changes any state;
                        // otherwise the screen keeps its zero price and empty lists.
                        if (response.isSuccessful() && response.body().getData() != null) {
                            jbMoney = response.body().getData().getPMoney();
                            tvAli.setText("¥" + response.body().getData().getPMoney());
                            tvYue.setText(response.body().getData().getPMoney() + "欢乐豆");


                            dates.addAll(response.body().getData().getNewsSet());
                            horizontalDateAdapter = new HorizontalDateAdapter(FaBuActivity.this);
                            horizontalDateAdapter.setData(dates);
                            listBtn.setAdapter(horizontalDateAdapter);


                            horizontalTypeAdapter = new HorizontalTypeAdapter(FaBuActivity.this);
                            horizontalTypeAdapter.setData(response.body().getData().getNewsType());
                            listPd.setAdapter(horizontalTypeAdapter);


                        }
                    }

                    @Override
                    public void onError(Response<ZxDayBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Posts the form as a JSON body, with the token inside the body rather than in a header.
     * Success passes the response body and the pay type to the listener, and an error closes the
     * dialog that onClick opened.
     */
    public void handlerSubmit(Activity activity, String Title, String ImgUrl, String Description, String Location_X,
                              String Location_Y, String Type, String IsRecommend, String ZDDay, final String PayType, final GetSubmitListener getSubmitListener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Token", Constants.Token);
        paramsMap.put("IsRecommend", IsRecommend);
        paramsMap.put("PayType", PayType);
        paramsMap.put("Title", Title);
        paramsMap.put("ImgUrl", ImgUrl);
        paramsMap.put("Description", Description);
        paramsMap.put("Type", Type);
        paramsMap.put("ZDDay", ZDDay);
        paramsMap.put("Location_Y", Location_Y);
        paramsMap.put("Location_X", Location_X);
        JSONObject jsonObject = new JSONObject(paramsMap);


        OkGo.<SubmitDataBean>post("https://203.0.113.10/QT/NewsF/PublishNews")
                .tag(this)
                .headers("AppRq", "1")
                .upJson(jsonObject)
                .isMultipart(true)
                .execute(new JsonCallback<SubmitDataBean>() {
                    @Override
                    public void onSuccess(Response<SubmitDataBean> response) {
                        super.onSuccess(response);
                        getSubmitListener.GetSubmitSuccess(response.body(), PayType);
                    }

                    @Override
                    public void onError(Response<SubmitDataBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Receives the BankEvent posted by mHandler after payment. On success it opens GoodPayActivity
     * with type "good" and the launching intent's oid, adding a room extra when this screen was
     * started with one. On failure it opens GoodPayActivity with only the oid. Either way this
     * screen finishes, and events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent event) {
        if (!TextUtils.isEmpty(event.getmType())) {
            if ("pay".equals(event.getmType())) {
                if ("good".equals(event.getMsg())) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("room"))) {
                        startActivity(new Intent(context, GoodPayActivity.class).putExtra("type", "good").putExtra("oid", getIntent().getStringExtra("oid")));

                    } else {
                        startActivity(new Intent(context, GoodPayActivity.class).putExtra("type", "good").putExtra("room", "good").putExtra("oid", getIntent().getStringExtra("oid")));
                    }
                    finish();
                } else if ("bad".equals(event.getMsg())) {
                    startActivity(new Intent(context, GoodPayActivity.class).putExtra("oid", getIntent().getStringExtra("oid")));
                    finish();
                }
            }

        }

    }
}
