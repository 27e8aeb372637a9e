/*
 * Shows the activity_csvviewer layout and holds no state or logic of its own.
 */
package com.solrinix.genesis_core.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinix.genesis_core.R;


public class CSVViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csvviewer);
    }
}
