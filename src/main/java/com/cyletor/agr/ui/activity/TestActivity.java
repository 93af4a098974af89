/*
 * Shows the layout item_fragment_planting_traceability as the whole screen and stores its
 * temperature section view in mView after setContentView.
 */
package com.cyletor.agr.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyletor.agr.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_fragment_planting_traceability);
        mView = findViewById(R.id.layout_planting_traceability_temperature);
    }

    View mView;
}
