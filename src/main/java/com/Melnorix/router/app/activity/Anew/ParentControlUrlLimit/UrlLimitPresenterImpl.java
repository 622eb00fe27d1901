/*
 * Holds one parental-control rule and edits it from the URL limit screen. resume must run first:
 * it shows the rule's restricted state, limit type and URL list, and it builds the urls list that
 * getUrls and updateUrl work on. Each edit rebuilds the rule locally and then sends it with
 * requestService.setParentControl. A failure callback puts back the fields that edit changed and
 * reports the result code to the view.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Utils;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1202Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

import java.util.ArrayList;
import java.util.Arrays;

public class UrlLimitPresenterImpl extends BaseRequestHolder implements UrlLimitContract.UrlLimitPresenter {
    UrlLimitContract.UrlLimitView view;
    /**
     * Each change builds a new rule with toBuilder() and replaces this field, and the failure
     * callbacks rebuild from whatever value the field holds when they run.
     */
    UcMParentControl.parent_control_rule rule;
    /**
     * Filled only by resume from the comma-separated rule urls, so getUrls and updateUrl need
     * resume to have run first.
     */
    ArrayList<String> urls;
    /**
     * Set only in the 1202 success callback, to true when the reported limit_type is 3.
     */
    boolean whiteListMode;

    /**
     * Registers itself with the view right away, so the view has its presenter before resume is
     * called.
     */
    public UrlLimitPresenterImpl(UrlLimitContract.UrlLimitView view, UcMParentControl.parent_control_rule rule) {
        this.view = view;
        this.rule = rule;
        this.view.setPresenter(this);
    }

    @Override
    public ArrayList<String> getUrls() {
        return urls;
    }

    @Override
    public void setUrlLimitType(final int type) {
        // Choosing the type already in the rule sends nothing.
        if (rule.getUrlLimitType() == type) {
            return;
        }
        // The new type is stored before the empty-list check, so when there are no URLs the local
        // rule keeps the new type even though no request is sent.
        rule = rule.toBuilder().setUrlLimitType(type).build();
        if (rule.getUrls().equals("")) {
            if (rule.hasUrlLimitType()) {
                // Type 0 and 1 each get their own "cannot be empty" toast; any other set value
                // shows no toast and sends nothing.
                switch (rule.getUrlLimitType()) {
                    case 0://blackUrlLimit
                        ToastUtil.showById(R.string.black_urls_cannot_be_none);
                        break;
                    case 1://whiteUrlLimit
                        ToastUtil.showById(R.string.urls_cannot_be_none);
                        break;
                }
            } else {
                ToastUtil.showById(R.string.urls_cannot_be_none);
            }
        } else {
            requestService.setParentControl(rule, new CloudICompletionListener() {
                        @Override
                        public void onFailure(int resultCode) {
                            // The rollback flips the type: 1 becomes 0 and every other value
                            // becomes 1. This brings back the old value only when switching
                            // between 0 and 1.
                            rule = rule.toBuilder().setUrlLimitType(type == 1 ? 0 : 1).build();
                            view.showError(resultCode);
                        }

                        @Override
                        public void onSuccess(BaseResult response) {

                        }
                    }
            );
        }

    }

    @Override
    public void updateUrl(String url, final boolean isDelete) {
        // Lowercasing both when adding and when removing lets "Example.COM" delete an entry stored
        // as "example.com".
        url = url.toLowerCase();
        // The list, URL string and restricted flag are saved before the edit, so onFailure can
        // restore all three.
        final ArrayList<String> oldUrls = new ArrayList<String>(urls);
        final String oldUrlsStr = rule.getUrls();
        final int oldRestricted = rule.getRestricted();
        if (isDelete) {
            // A URL that is not in the list leaves the list unchanged, but the rule is still
            // rebuilt and sent.
            urls.remove(url);//只删除一个
        } else {
            // At most 10 URLs. An add at 10 shows the limit toast and returns before any request.
            if (urls.size() == 10) {
                ToastUtil.showToast(TenApplication.getInstance().getString(R.string.url_num, 10));
                return;
            } else {
                urls.add(url);
            }
        }
        // Joins the list with commas and then drops the trailing one. For example,
        // ["a.com","b.com"] gives "a.com,b.com," and then "a.com,b.com". An empty list gives "".
        StringBuilder urlsStr = new StringBuilder();
        for (String item : urls) {
            urlsStr.append(item + ",");
        }
        boolean isEmpty = urlsStr.toString().equals("");
        // Every add or delete also sets restricted to 1.
        rule = rule.toBuilder().setUrls(isEmpty ? "" : urlsStr.substring(0, urlsStr.length() - 1).toString()).setRestricted(1).build();
        requestService.setParentControl(rule, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int resultCode) {
                        // The list is refilled in place, not replaced, so any holder of this same
                        // list object sees the restored entries.
                        urls.clear();
                        urls.addAll(oldUrls);
                        rule = rule.toBuilder().setUrls(oldUrlsStr).setRestricted(oldRestricted).build();
                        view.showError(resultCode);
                        ToastUtil.showById(R.string.save_failed);
                    }

                    @Override
                    public void onSuccess(BaseResult response) {
                        // The second argument is true when no type is set or the type is 1.
                        view.showUrls(urls, !rule.hasUrlLimitType() || rule.getUrlLimitType() == 1);
                        ToastUtil.showById(R.string.save_successfully);

                        // The empty state is shown only when a delete leaves zero URLs, never
                        // after an add.
                        if (urls.size() == 0 && isDelete) {//为0时删除
                            view.showUrlsEmpty();
                        }
                    }
                }
        );
    }

    @Override
    public void setRestricted(final boolean restricted) {
        // The new restricted value is stored first. When turning on with no URLs, only a toast
        // appears, and the local rule keeps restricted at 1 without a request.
        rule = rule.toBuilder().setRestricted(restricted ? 1 : 0).build();
        if (restricted && rule.getUrls().equals("")) {
            if (rule.hasUrlLimitType()) {
                switch (rule.getUrlLimitType()) {
                    case 0://blackUrlLimit
                        ToastUtil.showById(R.string.black_urls_cannot_be_none);
                        break;
                    case 1://whiteUrlLimit
                        ToastUtil.showById(R.string.urls_cannot_be_none);
                        break;
                }
            } else {
                ToastUtil.showById(R.string.urls_cannot_be_none);
            }
        } else {
            requestService.setParentControl(rule, new ICompletionListener() {
                        @Override
                        public void onFailure(int resultCode) {
                            // Restores the opposite of the requested value, 0 or 1.
                            rule = rule.toBuilder().setRestricted(restricted ? 0 : 1).build();
                            view.showError(resultCode);
                        }

                        @Override
                        public void onSuccess(BaseResult response) {
                        }
                    }
            );
        }
    }

    @Override
    public void resume() {
        // With a null rule nothing is shown and urls stays null, so getUrls returns null.
        if (rule != null) {
            view.showRestricted(rule.getRestricted() == 1);
            // The list-type query runs only when command 1202 is reported alive. Otherwise the
            // type is shown as not locked.
            if (Utils.IsModleCmdAlive(1202)) {
                requestService.getWhiteOrBlackListType(new ICompletionListener() {
                    @Override
                    public void onFailure(int resultCode) {
                        view.showError(resultCode);
                    }

                    @Override
                    public void onSuccess(BaseResult response) {
                        boolean islock = false;
                        Protocal1202Parser protocal1202Parser = (Protocal1202Parser) response;
                        if (protocal1202Parser.limit_type == 3) {//limit_type 3 锁定名单类型
                            islock = true;
                        }
                        // The type shown still comes from the local rule; the response only
                        // decides the lock flag.
                        view.showUrlLimitType(rule.getUrlLimitType(), islock);
                        whiteListMode = islock;

                    }
                });
            } else {
                view.showUrlLimitType(rule.getUrlLimitType(), false);
            }

            // Splitting "a.com,b.com" gives [a.com, b.com]. Splitting "" gives [""], and the
            // following remove("") drops that single empty entry, leaving an empty list.
            urls = new ArrayList<String>(Arrays.asList(rule.getUrls().split(",")));
            urls.remove("");

            // Same enable rule as after a save: false only when a type is set and is not 1.
            view.showUrls(urls, rule.hasUrlLimitType() && rule.getUrlLimitType() != 1 ? false : true);
        }
    }
    /**
     * Nothing runs on pause, so requests in flight still call back into the view.
     */
    @Override
    public void pause() {

    }
}
