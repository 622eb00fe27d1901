/*
 * Base for the app's fragments. onAttach takes the application, request service and host activity.
 * onCreateView inflates the layout from getLayoutId, binds views with ButterKnife and sets the
 * fragment as its root's touch listener; the listener consumes every touch that reaches the root,
 * so those touches are not handed to views behind it. onDestroyView unbinds, unsubscribes the live
 * subscriptions that subclasses put in the list, and uses reflection to null the support
 * Fragment's private child fragment manager. If that field is missing or cannot be set, a
 * RuntimeException is thrown.
 */
package com.Melnorix.router.app.activity.Anew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.socket.IRequestService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    protected TenApplication app;
    protected FragmentActivity activity;
    protected IRequestService requestService;
    protected Context context;
    View rootView;
    /**
     * Subclasses add their subscriptions here so that onDestroyView can unsubscribe each one that
     * is still live.
     */
    public ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        app = TenApplication.getInstance();
        this.activity = getActivity();
        requestService = app.getRequestService();
        // context is the activity passed in, while activity comes from getActivity().
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();

            }
        }
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public abstract int getLayoutId();

    protected View getRootView() {
        return rootView;
    }
}
