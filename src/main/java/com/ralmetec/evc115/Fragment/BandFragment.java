/*
 * Lets a member view and edit the bank card details on their profile. When the lazy base class
 * calls initData, the bank-name popup is built and two requests start: one fills the popup's list
 * with banks, the other loads the stored member record into the form. onResume wires the bank
 * label to open the dimmed popup, and the submit button to a four-step check that ends in a JSON
 * POST. One loading dialog from initView covers the work, but only the member-record and save
 * callbacks dismiss it. Constants.ActualName, when set, overrides the cardholder name and locks
 * it.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.BkAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.EditMemberViewBean;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.Bean.TransactionBKBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BandFragment extends BaseLazyFragment {
    private Context context;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank_content)
    EditText etBankContent;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;
    Unbinder unbinder;
    private Dialog dialog;
    /**
     * Created once in initData and reused; tapping a bank in its list writes the name into tvBank
     * and closes the popup.
     */
    private PopupWindow popupBankList;
    private View popupView;
    private RecyclerView bkRecycle;

    public static Fragment getInstance(String oid) {
        BandFragment bandFragment = new BandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_oid", oid);
        bandFragment.setArguments(bundle);
        return bandFragment;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // The popup content is inflated here and bkRecycle is kept, so HandlerBankList can attach
        // its adapter to it once the bank list arrives.
        popupView = getLayoutInflater().inflate(R.layout.bkfragment_poplist, null);
        bkRecycle = popupView.findViewById(R.id.BKrecycleView);
        // The null check keeps a single focusable PopupWindow. Its transparent background lets a
        // touch outside the popup dismiss it.
        if (popupBankList == null) {
            popupBankList = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupBankList.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupBankList.setOutsideTouchable(true);
            popupBankList.setTouchable(true);
            popupBankList.setOutsideTouchable(true);
            popupBankList.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming done when the popup opens, whether it was closed by a
                    // bank tap or an outside touch: alpha goes back to 1.0 and FLAG_DIM_BEHIND is
                    // cleared.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        // Shown once for both requests. getURL_PERSON_EditMemberView dismisses it, while the
        // bank-list callback never touches it.
        dialog.show();
        HandlerBankList();
        getURL_PERSON_EditMemberView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a typed cardholder name is reset to Constants.ActualName each
        // time the screen returns.
        etName.setText(Constants.ActualName);
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centres the popup and dims the host window to alpha 0.3; the dismiss listener
                // set in initData restores it.
                popupBankList.showAtLocation(popupView,
                        Gravity.CENTER, 0, 0);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.3f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        tiBtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order name, bank, card number, sub-branch, and the
                // first empty one shows its hint as the toast. The bank counts as not chosen while
                // tvBank still holds exactly the placeholder text it is compared with here.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    EasyToast.showShort(context, etName.getHint().toString().trim());
                } else if (tvBank.getText().equals("请选择银行名称")) {
                    EasyToast.showShort(context, "请选择银行名称");
                } else if (TextUtils.isEmpty(etBankCard.getText().toString().trim())) {
                    EasyToast.showShort(context, etBankCard.getHint().toString().trim());
                } else if (TextUtils.isEmpty(etBankContent.getText().toString().trim())) {
                    EasyToast.showShort(context, etBankContent.getHint().toString().trim());
                } else {
                    dialog.show();
                    EditMember();
                }
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_band, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = Utils.showLoadingDialog(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Fetches the bank list with the token and, on success, gives the popup's RecyclerView a
     * vertical layout and a BkAdapter over the returned list. No dialog or error handling is tied
     * to this request.
     */
    public void HandlerBankList() {
        OkGo.<TransactionBKBean>post("https://203.0.113.10/QT/common/GetBankList")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<TransactionBKBean>() {
                    @Override
                    public void onSuccess(Response<TransactionBKBean> response) {
                        super.onSuccess(response);
                        // bkRecycle is null only if initData has not run; in that case the result
                        // is dropped.
                        if (bkRecycle != null) {
                            LinearLayoutManager lin = new LinearLayoutManager(getContext());
                            lin.setOrientation(LinearLayoutManager.VERTICAL);
                            bkRecycle.setLayoutManager(lin);
                            Log.i("Tag", "getBKList: TransactionBKBean" + response.body().getData().getList().toString());

                            // banks holds the same entries in the same order as the adapter's
                            // list, so a click position indexes the bank that was tapped.
                            List<TransactionBKBean.DataBean.ListBean> banks = new ArrayList<>();
                            banks.addAll(response.body().getData().getList());
                            BkAdapter bkAdapter = new BkAdapter(R.layout.bk_item, response.body().getData().getList());
                            bkRecycle.setAdapter(bkAdapter);
                            bkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    tvBank.setText(banks.get(position).getName());
                                    popupBankList.dismiss();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * description ${编辑会员资料}.
     */
    public void EditMember() {
        // Builds the JSON body from the four form values. Bank name, card number and cardholder
        // name are trimmed; the sub-branch is sent as typed.
        Map<String, Object> map = new HashMap<>();
        map.put("BankName", tvBank.getText().toString().trim().toString().trim());
        map.put("SubBranchBank", etBankContent.getText().toString());
        map.put("CardNumber", etBankCard.getText().toString().trim());
        map.put("CardName", etName.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<SaveNiNameBean>post("https://203.0.113.10/QT/MemberF/EditMemberView")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<SaveNiNameBean>() {
                    @Override
                    public void onSuccess(Response<SaveNiNameBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // Both branches show the server's errorMsg, so the message itself tells
                        // the user the outcome.
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        } else {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Response<SaveNiNameBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        EasyToast.showShort(context, "请求失败，请重试");
                    }
                });
    }

    /**
     * description ${会员中心}.
     */
    private void getURL_PERSON_EditMemberView() {
        OkGo.<EditMemberViewBean>get("https://203.0.113.10/QT/MemberF/EditMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<EditMemberViewBean>() {

                    @Override
                    public void onSuccess(Response<EditMemberViewBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        if (getView() == null) return; // the screen went while the answer was on its way
                        if (response.body().isIsSuccess()) {
                            // A null member leaves the form unchanged; otherwise the bank, card
                            // number and sub-branch are filled from the stored record.
                            if (response.body().getData().getMember() != null) {
                                tvBank.setText(response.body().getData().getMember().getBankName());
                                etBankCard.setText(response.body().getData().getMember().getCardNumber());
                                etBankContent.setText(response.body().getData().getMember().getSubBranchBank());
                                // With no ActualName, the stored cardholder name is shown and
                                // stays editable. Otherwise ActualName is shown, and the field is
                                // made unfocusable and disabled.
                                if (TextUtils.isEmpty(Constants.ActualName)) {
                                    etName.setText(response.body().getData().getMember().getCardName());
                                } else {
                                    etName.setText(Constants.ActualName);
                                    etName.setFocusable(false);
                                    etName.setEnabled(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EditMemberViewBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        EasyToast.showShort(context, "请求失败，请重试");
                    }
                });
    }

}
