/*
 * Shows a two-page help screen, common questions and feedback, where a radio group and a ViewPager
 * mirror each other. onCreate sets the layout, binds the views and calls setupViews. That method
 * sets up the header, hides and disables the save button, and fills the pager with the two
 * fragments. Choosing a radio button moves the pager, and swiping the pager checks the matching
 * button. Both the radio change and going back first hide the soft keyboard.
 */
package com.Melnorix.router.app.activity.Anew.HelpFeedBack;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.Melnorix.router.app.activity.Anew.CommonQuestion.CommonQuestionFragment;
import com.Melnorix.router.app.activity.Anew.FeedBack.FeedBackFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

import java.util.ArrayList;

public class HelpFeedBackActivity extends BaseActivity<HelpFeedBackContract.Presenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, HelpFeedBackContract.View2 {
    @Bind(R.id.header_title)
    TextView headerTitle;
    /**
     * 保存
     */
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.help_feedback_rb_common_question)
    RadioButton commonQuestionRb;
    @Bind(R.id.help_feedback_rb_feedback)
    RadioButton feedbackRb;
    @Bind(R.id.question_fb_rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.help_feedback_viewpager)
    ViewPager mViewPager;

    /**
     * Pager pages in order: index 0 is common questions and index 1 is feedback. The radio mapping
     * in both listeners relies on this order.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private boolean feedbackEnabled = false;

    private void setupViewPager(ArrayList<BaseFragment> fragmentArrayList) {
        ViewPagerFragmentAdapter pagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        mViewPager.setAdapter(pagerFragmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires onCheckedChanged, which sets the same page again; the
                // isChecked guard skips that round trip when the button already matches.
                switch (position) {
                    case 0:
                        if (!commonQuestionRb.isChecked()) {
                            commonQuestionRb.setChecked(true);
                        }
                        break;
                    case 1:
                        if (!feedbackRb.isChecked()) {
                            feedbackRb.setChecked(true);
                        }
                        break;
                    default:
                        break;

                }
            }
        });

    }

    private void setupViews() {
        headerTitle.setText(R.string.personal_center_tv_help_and_feed_back);
        // The save button starts hidden and disabled; in this class it is only hidden again, when
        // the common-question tab is chosen.
        saveBtn.setVisibility(View.GONE);
        saveBtn.setOnClickListener(this);
        saveBtn.setText(R.string.feedback_by_email_btn_submit);
        setSaveEnabled(false);
        backBtn.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        getLayoutInflater().inflate(R.layout.new_layout_feedback, null);
        feedbackEnabled = app.isFeedbackEnabled();

        CommonQuestionFragment commonQuestionFragment = new CommonQuestionFragment();
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        fragments.add(commonQuestionFragment);
        fragments.add(feedBackFragment);
        // The fragments must be in the list before setupViewPager hands it to the adapter.
        setupViewPager(fragments);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_help_feed_back);
        // Binding must follow setContentView and come before setupViews, which uses the bound
        // fields.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void initView() {
        // The presenter is assigned here directly, so setPresenter below has nothing to do.
        presenter = new HelpFeedBackPresenter(this);
    }

    @Override
    public void navigateTo(Class tClass) {

    }

    public void setSaveEnabled(boolean enabled) {
        // The text color shows the state: normal orange when enabled, light orange when disabled.
        saveBtn.setEnabled(enabled);
        saveBtn.setTextColor(enabled ? getResources().getColor(R.color.navigation_orange) : getResources().getColor(R.color.navigation_light_orange));
    }


    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void setPresenter(HelpFeedBackContract.Presenter presenter) {

    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard of any focused view before leaving.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Choosing the feedback tab moves the pager but leaves the save button's visibility as it
        // was.
        if (checkedId == R.id.help_feedback_rb_common_question) {
            mViewPager.setCurrentItem(0);
            saveBtn.setVisibility(View.GONE);
        } else {
            mViewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other click does nothing.
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
