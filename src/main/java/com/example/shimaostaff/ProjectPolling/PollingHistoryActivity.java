/*
 * Activity that only shows the activity_polling_history layout. It binds no views and adds no
 * behaviour.
 */
package com.example.shimaostaff.ProjectPolling;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shimaostaff.R;

public class PollingHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polling_history);
    }
}
