/*
 * Inflates ms_fragment_wifi_layout, binds six views with ButterKnife and sends clicks from four of
 * them to onClick. Of these, only the scan-connect button acts, by starting a QR scan through the
 * QrScan singleton. The scan uses the context saved in onAttach, and the bindings are released in
 * onDestroyView.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.WiFi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanCallback;

public class WiFiFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.iv_personal)
    ImageView ivPersonal;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.bt_manual_connec)
    Button btManualConnec;
    @Bind(R.id.bt_sweep_connec)
    Button btSweepConnec;

    /**
     * Host activity saved in onAttach and passed to the QR scan; it is null until the fragment is
     * attached.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_fragment_wifi_layout, container, false);
        // Must run before setListeners, since the bound fields stay null until bind fills them.
        ButterKnife.bind(this, view);
        setListeners();
        return view;
    }

    private void setListeners() {
        btManualConnec.setOnClickListener(this);
        btSweepConnec.setOnClickListener(this);
        ivPersonal.setOnClickListener(this);
        tvSupport.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; they stay null until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the scan-connect button has a case; clicks from the other three registered views
        // match nothing.
        switch (view.getId()) {
            case R.id.bt_sweep_connec:
                QrScan.getInstance().startScan(context, new ScanCallback() {
                    @Override
                    public void onScanResult(Context context, String content) {

                    }
                });
                break;
        }
    }
}
