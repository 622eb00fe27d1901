/*
 * Shows a list of mesh nodes passed in by the launching screen, and opens a detail screen when a
 * row is tapped. onCreate inflates the layout, binds the views, and then calls setupViews.
 * setupViews reads the node list from the intent extra, configures the title bar, and gives the
 * same list to the adapter. The row click handler uses that list as well. The presenter is created
 * in initView but receives no calls from this class.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MoreNova;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.MoreNovaListAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.io.Serializable;
import java.util.List;

public class MeshMoreNovaActivity extends BaseActivity<MoreNovaContract.Presenter>
        implements View.OnClickListener, MoreNovaContract.View {
    /**
     * Refers to this activity; the adapter and layout manager use it, while the click handler and
     * navigateTo use the inherited context field.
     */
    private Context activityContext;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Bind(R.id.rv_more_nova_list)
    RecyclerView rvMoreNovaList;

    private MoreNovaListAdapter adapter;
    /**
     * Taken from the launching intent. The adapter shows this list, and clicks index into it, so
     * positions in both stay aligned.
     */
    private List<Node.MxpInfo> mxpInfos;

    private void setupViews() {
        // The "MxpInfos" extra must hold a serializable List of Node.MxpInfo; the unchecked cast
        // does not verify element types.
        mxpInfos = (List<Node.MxpInfo>) getIntent().getSerializableExtra("MxpInfos");
        activityContext = MeshMoreNovaActivity.this;
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.mesh_title_more_nova);
        ivGrayBack.setOnClickListener(this);

        adapter = new MoreNovaListAdapter(activityContext);
        rvMoreNovaList.setLayoutManager(new LinearLayoutManager(activityContext));
        rvMoreNovaList.setAdapter(adapter);

        // The listener is attached before the data is supplied. A click at position n sends the
        // nth MxpInfo to MasterDeviceActivity under the "MxpInfo" key.
        adapter.setClickListener(new MoreNovaListAdapter.NovaClickListener() {
            @Override
            public void onNovaClick(View view, int position) {
                Intent intent = new Intent(context, MasterDeviceActivity.class);
                intent.putExtra("MxpInfo", (Serializable) mxpInfos.get(position));
                context.startActivity(intent);
            }
        });

        adapter.setNodes(mxpInfos);
    }

    @Override
    protected void initView() {
        // The presenter is stored for the base class; no calls reach it from this screen.
        presenter = new MoreNovaPresenter(this);
    }

    @Override
    public void navigateTo(Class dest) {
        startActivity(new Intent(context, dest));
    }

    /**
     * Empty because initView assigns the presenter directly.
     */
    @Override
    public void setPresenter(MoreNovaContract.Presenter presenter) {

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so the single case covers every
        // click that arrives.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
        }

    }

    @Override
    public void showError(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_more_nova);
        // Views are bound before setupViews, which reads them.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
