/*
 * Shows the accounts a mesh is shared with and lets the user add or remove them. onCreate binds
 * the views and installs an empty AccountAdapter; the SharePresenter made in initView sends cloud
 * requests and calls back into showAccounts, addAccount or removeAccount, which update the adapter
 * and then updateVisibility, or into showError. Adding goes through a DialogPlus dialog shown
 * after a 500 ms timer, and each row's remove button asks the presenter to delete that name.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShareAccountsActivity extends BaseActivity<ShareAccountsContract.ShareAccountsPresenter> implements ShareAccountsContract.ShareAccountsView, OnClickListener {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_add)
    ImageButton btnAdd;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.mesh_share_accounts_wrap)
    ScrollView meshShareAccountsWrap;
    @Bind(R.id.mesh_shareaccounts_list)
    ListView meshShareaccountsList;

    private AccountAdapter adapter;
    /**
     * Replaced with a new dialog and input each time showAddAccountDialog runs; the OK handler
     * reads the current input.
     */
    EditText inputField;
    DialogPlus dialog;
    /**
     * Only the latest timer is kept here, and onDestroy cancels it.
     */
    private Subscription dialogTimer;


    // Shows the list or the empty view; adding is only offered while there are fewer than 3 accounts.
    private void updateVisibility(int size) {
        // For example, size 0 shows the empty-state wrap and hides the list, while size 1 does the
        // reverse.
        if (size > 0) {
            meshShareAccountsWrap.setVisibility(View.GONE);
            meshShareaccountsList.setVisibility(View.VISIBLE);
        } else {
            meshShareAccountsWrap.setVisibility(View.VISIBLE);
            meshShareaccountsList.setVisibility(View.GONE);
        }

        // Size 2 keeps the header add button; size 3 hides it, and size 0 also hides it.
        if (size > 0 && size < 3) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView() {
        presenter = new SharePresenter(this);
    }

    @Override
    public void showError(int errorCode) {
        Logger2.info("dev8", " respcode = " + errorCode);
        // Cloud response codes are offset by 9000 from the ResponseCode ordinals.
        if ((errorCode - 9000) == Constants.ResponseCode.ERR_USER_NON_EXIST.ordinal()) {
            ToastUtil.showById(R.string.mesh_toast_err_account_no_exist);
        } else if (4098 == errorCode || 4097 == errorCode) {
            ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
        } else {
            ErrorDialogs.handleResponseCode(this, errorCode);
        }
    }

    /**
     * The presenter is assigned directly in initView, so this setter leaves it unchanged.
     */
    @Override
    public void setPresenter(ShareAccountsContract.ShareAccountsPresenter shareAccountsPresenter) {

    }

    @Override
    public void navigateTo(Class aClass) {

    }

    @Override
    public void removeAccount(String account) {

        // Request callbacks can arrive after the user has left the screen; returning here avoids
        // updating views of a finishing activity.
        if (isFinishing()) {
            return;
        }
        if (adapter != null) {
            adapter.removeAccount(account);
            updateVisibility(adapter.getCount());
        }

    }

    @Override
    public void showAccounts(List<String> accounts) {
        if (isFinishing()) {
            return;
        }
        if (adapter != null) {
            // A null list keeps whatever the adapter already holds, but visibility is still
            // recomputed from the current count.
            if (accounts != null) {
                adapter.setAccounts(accounts);
            }

            updateVisibility(adapter.getCount());

        }
    }

    @Override
    public void addAccount(String account) {
        if (isFinishing()) {
            return;
        }
        if (adapter != null) {
            // The adapter appends to the list it was given, so after the third account
            // updateVisibility hides the header add button.
            adapter.addAccount(account);
            updateVisibility(adapter.getCount());

        }

    }

    @OnClick({R.id.btn_back, R.id.btn_add, R.id.mesh_shareaccounts_add_btn})
    public void onClick(View v) {
        // The header add button and the empty-state add button both open the same dialog.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
            case R.id.mesh_shareaccounts_add_btn:
                showAddAccountDialog();
                break;
        }
    }


    private void showAddAccountDialog() {


        // A fresh content view and input field are inflated on every call, so nothing typed
        // earlier carries over.
        View v1 = getLayoutInflater().
                inflate(R.layout.dialog_add_shareaccount, null);
        inputField = (EditText) v1.findViewById(R.id.et_dialog_add_share_account);
        inputField.addTextChangedListener(new AppUtils.ByteLengthWatcher(64));


        // The dialog can be cancelled, sits centred with 38 dp side margins, and sends button
        // clicks to onClick(DialogPlus, View).
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(v1))
                .setCancelable(true)
                .setMargin(AppUtils.dpToPx(this, 38.0F), 0, AppUtils.dpToPx(this, 38.0F), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                .setOnDismissListener((OnDismissListener) dialogPlus -> {
                    // Hides the keyboard opened by the timer below; if no view has focus there is
                    // no window token to use, so nothing is done.
                    View mFocusView = getCurrentFocus();
                    if (mFocusView == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mFocusView.getWindowToken(),
                            0);
                })
                .setOnClickListener(this)
                .create();

        if (null != inputField) {
            // The dialog is shown 500 ms later on the main thread, and then the keyboard is forced
            // open on the input. Errors from this timer are logged.
            dialogTimer = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // The timer can fire after the user has left, so the dialog is not shown on a
                // finishing activity.
                if (isFinishing()) {
                    return;
                }
                Logger2.debug("showHandModifyAlias", "shaowwww");
                dialog.show();
                inputField.setFocusable(true);
                inputField.setFocusableInTouchMode(true);
                inputField.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }, throwable -> {
                Logger2.debug("showHandModifyAlias", String.valueOf(throwable));
            });
        }
    }


    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Cancel dismisses whichever DialogPlus sent the click; the OK case below acts only for
        // the add dialog currently stored in the field.
        if (view.getId() == R.id.id_dialogplus_cancel) {
            dialog.dismiss();
        }

        if (dialog.equals(this.dialog)) {
            switch (view.getId()) {
                case R.id.id_dialogplus_ok:
                    // The typed name is sent as is with the mesh id from the app's base info; the
                    // dialog closes at once, and the result arrives later through addAccount or
                    // showError.
                    presenter.addAccount(app.getBaseInfo().mesh_id, inputField.getEditableText().toString());
                    dialog.dismiss();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_shareaccounts);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout, and must precede the calls below that use them.
        ButterKnife.bind(this);
        mHeaderTitle.setText(R.string.mesh_shareaccounts_title);

        btnBack.setVisibility(View.VISIBLE);
        // The adapter starts with no list and a count of zero until showAccounts supplies one.
        adapter = new AccountAdapter(this);
        meshShareaccountsList.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling a pending timer stops it from showing the dialog after the activity is
        // destroyed.
        if (dialogTimer != null) {
            dialogTimer.unsubscribe();
        }
        super.onDestroy();
    }

    private final class AccountViewHolder {
        public Button removeButton;
        public TextView nameView;
    }

    /**
     * Holds the very list passed to setAccounts and edits it in place on add and remove, then
     * notifies the ListView to redraw.
     */
    public class AccountAdapter extends BaseAdapter {
        private List<String> accounts;
        private LayoutInflater inflater;

        public AccountAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }


        /**
         * List.remove(Object) deletes only the first equal name; the list is refreshed even when
         * nothing was removed.
         */
        public void removeAccount(String account) {
            if (accounts != null) {
                accounts.remove(account);
            }
            notifyDataSetChanged();
        }

        public void setAccounts(List<String> accounts) {
            this.accounts = accounts;
            notifyDataSetChanged();
        }

        /**
         * Before setAccounts has given a list, the name is not stored and the count stays zero.
         */
        public void addAccount(String account) {
            if (accounts != null) {
                accounts.add(account);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.accounts == null ? 0 : accounts.size();
        }

        @Override
        public Object getItem(int i) {
            return this.accounts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            AccountViewHolder holder;
            // A null view means no recycled row is available, so a new one is inflated and its
            // holder built; otherwise the holder is read back from the tag.
            if (v == null) {
                v = inflater.inflate(R.layout.ms_share_account_item, null);
                holder = new AccountViewHolder();
                holder.removeButton = (Button) v.findViewById(R.id.shareaccount_item_remove);
                holder.nameView = (TextView) v.findViewById(R.id.shareaccount_item_name);
                v.setTag(holder);
            } else {
                holder = (AccountViewHolder) v.getTag();
            }

            String name = this.accounts.get(i);
            holder.nameView.setText(name);
            // The remove button carries the account name for its click handler.
            holder.removeButton.setTag(name);
            // A new listener is set on each bind; the row is not removed here but only when the
            // presenter's delete succeeds and calls removeAccount.
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.info("dev8", " position = " + v.getTag());
                    presenter.deleteAccount(app.getBaseInfo().mesh_id, (String) v.getTag());
                }
            });
            return v;
        }
    }
}
