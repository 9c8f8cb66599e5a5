/*
 * Lets a member view and change the Alipay account details on their profile. When the lazy base
 * class calls initData, a GET with the global token fetches the stored member record and fills the
 * account and name fields. The submit button, wired again on every onResume, checks both fields
 * and POSTs them as JSON. A single loading dialog, created in initView, is shown before each
 * request and dismissed first in every callback. When Constants.ActualName is set, it takes over
 * the name field and locks it.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.EditMemberViewBean;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AlipayFragment extends BaseLazyFragment {
    private Context context;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.ali_card)
    EditText aliCard;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;
    Unbinder unbinder;
    /**
     * Created once in initView and shared by both requests, so whichever callback runs dismisses
     * the same dialog.
     */
    private Dialog dialog;
    /**
     * Stores oid under "type_oid" in the arguments bundle; nothing in this class reads it back.
     */
    public static Fragment getInstance(String oid) {
        AlipayFragment alipayFragment = new AlipayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_oid", oid);
        alipayFragment.setArguments(bundle);
        return alipayFragment;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // The dialog comes from initView, so this relies on initView having run before initData.
        dialog.show();
        getURL_PERSON_EditMemberView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a name typed before leaving the screen is replaced by
        // Constants.ActualName when it returns.
        nickName.setText(Constants.ActualName);
        tiBtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the account before the name, and shows the first empty field's own hint
                // text as the toast; no request is sent until both are filled.
                if (TextUtils.isEmpty(aliCard.getText().toString().trim())) {
                    EasyToast.showShort(context, aliCard.getHint().toString().trim());
                } else if (TextUtils.isEmpty(nickName.getText().toString().trim())) {
                    EasyToast.showShort(context, nickName.getHint().toString().trim());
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
        View view = inflater.inflate(R.layout.fragment_ali_pay, container, false);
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
     * description ${编辑会员资料}.
     */
    public void EditMember() {
        // Both values are trimmed and the map becomes the JSON body with the keys Alipay and
        // AlipayName.
        Map<String, Object> map = new HashMap<>();
        map.put("Alipay", aliCard.getText().toString().trim().toString().trim());
        map.put("AlipayName", nickName.getText().toString().trim().toString().trim());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<SaveNiNameBean>post("https://203.0.113.10/QT/MemberF/EditAlipay")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<SaveNiNameBean>() {
                    @Override
                    public void onSuccess(Response<SaveNiNameBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // Both branches show the server's errorMsg, so the message text alone
                        // tells the user whether the save worked.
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
                            // A null member leaves both fields as they were.
                            if (response.body().getData().getMember() != null) {
                                aliCard.setText(response.body().getData().getMember().getAlipay());
                                // With no ActualName, the stored Alipay name is shown and stays
                                // editable. Otherwise ActualName wins, and the field is made
                                // unfocusable and disabled.
                                if (TextUtils.isEmpty(Constants.ActualName)) {
                                    nickName.setText(response.body().getData().getMember().getAlipayName());
                                } else {
                                    nickName.setText(Constants.ActualName);
                                    nickName.setFocusable(false);
                                    nickName.setEnabled(false);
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
