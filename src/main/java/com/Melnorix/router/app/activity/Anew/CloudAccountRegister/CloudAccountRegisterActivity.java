/*
 * Hosts the cloud account sign-up screen: a header whose back and right-hand buttons both leave
 * the screen, and a ViewPager of registration pages kept in step with a radio group. onCreate
 * inflates the layout, binds the views and then runs setupViews, which styles the header,
 * registers listeners and builds the page list. That list holds only the mail registration
 * fragment, and the radio group is hidden. Page changes check the matching radio button and radio
 * changes select the matching page, so the two controls mirror each other. initView creates the
 * presenter with this activity as its view.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegister;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail.CloudAccountRegisterMailFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

import java.util.ArrayList;

public class CloudAccountRegisterActivity extends BaseActivity<CloudAccountRegisterContract.CloudAccountRegisterPresenter> implements  View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        CloudAccountRegisterContract.CloudAccountRegisterView{

    //    header的组件
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.cloud_account_rb_phone_register)
    RadioButton phoneRegisterRb;
    @Bind(R.id.cloud_account_rb_mail_register)
    RadioButton mailRegisterRb;
    @Bind(R.id.cloud_account_register_rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.cloud_account_register_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.cloud_register_content)
    FrameLayout mRegisterContent;
    //    注册导航标签
    private ArrayList<BaseFragment> fragments;

    /**
     * The adapter uses this activity's support fragment manager. Page 0 is selected before the
     * listener is attached, so no onPageSelected call fires for the first page.
     */
    private void setupViewPager(ArrayList<BaseFragment> fragments) {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are mapped; any other position leaves the buttons
                // unchanged. Checking a button here also reaches onCheckedChanged through the
                // radio group, which selects the page already shown.
                switch (position) {
                    case 0:
                        phoneRegisterRb.setChecked(true);
                        mailRegisterRb.setChecked(false);
                        break;
                    case 1:
                        phoneRegisterRb.setChecked(false);
                        mailRegisterRb.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * This sets up the header, the listeners and the pages. It must run
     * after ButterKnife.bind, because every field it touches is injected there.
     */
    private void setupViews() {
        headerTitle.setText(R.string.cloudregist_headertitle_newregist);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(R.string.cloud_account_login_login);
        saveBtn.setTypeface(Typeface.DEFAULT_BOLD);
        saveBtn.setTextColor(this.getResources().getColor(R.color.second_title_font_color));
        saveBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        // Only one page is added, so the ViewPager has only position 0; the radio group is hidden
        // below, leaving no tab switch in the UI.
        fragments = new ArrayList<>();
        CloudAccountRegisterMailFragment restoreFragment=new CloudAccountRegisterMailFragment();
        fragments.add(restoreFragment);

        mRadioGroup.setVisibility(View.GONE);

        setupViewPager(fragments);
    }
    @Override
    protected void initView() {
        presenter=new CloudAccountRegisterPresenterImpl(this);
    }


    @Override
    public void showError(int resid) {

    }

    @Override
    public void setPresenter(CloudAccountRegisterContract.CloudAccountRegisterPresenter presenter) {

    }

    @Override
    public void navigateTo(Class aClass) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The phone button maps to page 0, and every other id maps to page 1. That includes -1, which
     * a RadioGroup reports when it is cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.cloud_account_rb_phone_register) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the header's right-hand button both go through onBackPressed, so
        // either one closes the screen the same way as the system back key.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up every bound id in the
        // inflated layout and fails on a missing one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cloud_account_register);
        ButterKnife.bind(this);
        setupViews();
    }
}
