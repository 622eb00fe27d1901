/*
 * Shows release notes for one firmware version: a title, the version string, an update date and a
 * list of description lines. The data arrives by intent in one of two forms. The old form has a
 * version string and a string list. The other is a serialized version_info_t whose description
 * entry is chosen by the app's current language. onCreate binds views before setupViews, because
 * setupViews writes into those views. DescriptionAdapter reads the descriptions field directly, so
 * that field must be filled before the adapter is attached.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class UpdateInfoActivity extends BaseActivity {
    /**
     * Intent key under which the serialized version_info_t is passed.
     */
    private final String upgradeInfoExtraKey = "upgrade_info";
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.lv_description)
    ListView lvDescription;
    @Bind(R.id.tv_new_version)
    TextView tvNewVersion;
    @Bind(R.id.tv_version_time)
    TextView tvVersionTime;
    private UcMOlUpgrade.version_info_t versionInfo;
    private List<String> descriptions;
    private DescriptionAdapter descriptionAdapter;
    private String language = "";
    private String newVersion = "";
    private String tempText = "";
    /**
     * Chooses between the plain-extras form and the serialized version_info_t form of the intent.
     */
    private boolean isOld = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_updata_info);
        // Must run before setupViews, because every bound view field is null until this call.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void initView() {

    }

    private void setupViews() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.ms_upgrade_version_info);
        language = AppUtils.getCurrentLanguage();
        Intent intent = getIntent();
        isOld = intent.getBooleanExtra("isOld", false);
        if (isOld) {
            // In this form only the version and description lines are read; tvVersionTime is not
            // set.
            newVersion = intent.getStringExtra("new_ver");
            descriptions = intent.getStringArrayListExtra("desc");
        } else {
            versionInfo = (UcMOlUpgrade.version_info_t) intent.getSerializableExtra(upgradeInfoExtraKey);
            List<UcMOlUpgrade.description_info> descInfo = versionInfo.getDescInfoList();
            // When there are no description entries, descriptions stays null and the adapter
            // reports zero rows.
            if (descInfo != null && !descInfo.isEmpty()) {
                UcMOlUpgrade.description_info info;
                // descriptions are indexed by language; index 1 is the fallback
                switch (language) {
                    case "zh":
                        info = pickDescription(descInfo, 0);
                        break;
                    case "tw":
                        info = pickDescription(descInfo, 2);
                        break;
                    case "uk":
                        info = pickDescription(descInfo, 3);
                        break;
                    case "ru":
                        info = pickDescription(descInfo, 4);
                        break;
                    case "de":
                        info = pickDescription(descInfo, 5);
                        break;
                    default:
                        info = pickDescription(descInfo, 1);
                }
                descriptions = info.getDescriptionList();
            }
            newVersion = versionInfo.getNewestFwVer();
            tvVersionTime.setText(versionInfo.getUpdateDate());
        }
        tvNewVersion.setText(newVersion);
        descriptionAdapter = new DescriptionAdapter();
        lvDescription.setAdapter(descriptionAdapter);
    }

    /**
     * Returns the entry at the requested index, or a fallback when the list is too short: index 1
     * if there are at least two entries, otherwise index 0. For example, "ru" asks for 4; with 3
     * entries it gets 1, and with a single entry it gets 0. The caller only calls this on a
     * non-empty list, so index 0 always exists.
     */
    private UcMOlUpgrade.description_info pickDescription(List<UcMOlUpgrade.description_info> descInfo, int index) {
        if (index >= descInfo.size()) {
            index = descInfo.size() > 1 ? 1 : 0;
        }
        return descInfo.get(index);
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Inner adapter over the outer descriptions list. getCount returns 0 while that list is null,
     * so getItem and getView are only called once it is set.
     */
    class DescriptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return descriptions == null ? 0 : descriptions.size();
        }

        @Override
        public Object getItem(int position) {
            return descriptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A new row builds an ItemHolder, which stores itself as the row's tag. That is why
            // the cast in the else branch works for recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_upgrade_description, parent, false);
                holder = new ItemHolder(convertView);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // For blank or whitespace-only lines, the bullet is hidden and the text view is
            // cleared.
            if(TextUtils.isEmpty((descriptions.get(position)).trim())) {
                holder.pointIcon.setVisibility(View.GONE);
                holder.descText.setText("");
            } else {
                holder.pointIcon.setVisibility(View.VISIBLE);
                holder.descText.setText(descriptions.get(position));
            }
            return convertView;
        }

        /**
         * Caches the two child views of a row so findViewById runs only once per inflated row.
         */
        class ItemHolder {
            private TextView descText;
            private ImageView pointIcon;

            public ItemHolder(View convertView) {
                convertView.setTag(this);
                descText = (TextView) convertView.findViewById(R.id.tv_descrip);
                pointIcon = (ImageView) convertView.findViewById(R.id.updata_info_point);
            }
        }
    }
}
