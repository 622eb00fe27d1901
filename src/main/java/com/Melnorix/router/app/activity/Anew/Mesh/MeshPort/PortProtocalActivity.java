/*
 * Shows the preset service names as a single-choice list, pre-checks the one whose port value
 * matches the caller's inbound and outbound ports, and returns the tapped row's index.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

import java.util.Arrays;

/**
 * Lists the preset services of protocal_list. The preset whose port (protocal_list_val) equals
 * both current ports starts checked; a pick returns its index under "port_position" with result
 * 1001.
 */
public class PortProtocalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_port_protocal);
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.mesh_port_protocal_title);
        findViewById(R.id.tv_bar_menu).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_gray_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ListView list = (ListView) findViewById(R.id.port_protocal_list);
        // Single choice mode is what lets setItemChecked show one selected mark.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.protocal_list)));
        String inPort = getIntent().getStringExtra("inport");
        // protocal_list_val is treated as parallel to protocal_list, so an index found here checks
        // the row at the same position. A null or unknown inport gives -1.
        int position = Arrays.asList(getResources().getStringArray(R.array.protocal_list_val)).indexOf(inPort);
        // The bound check comes first, so inPort.equals is reached only when inport was found;
        // differing inbound and outbound ports leave every row unchecked.
        if (position >= 0 && inPort.equals(getIntent().getStringExtra("outport"))) {
            list.setItemChecked(position, true);
        }
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index is returned, not the port, so the port must be looked up again from
        // protocal_list_val by that index. Only a tap sets a result; back does not.
        Intent data = new Intent();
        data.putExtra("port_position", position);
        setResult(1001, data);
        finish();
    }
}
