/*
 * Shows the customer repair creation screen by setting its layout after BaseActivity's own
 * onCreate setup.
 */
package com.example.shimaostaff.activity;

import android.os.Bundle;

import com.example.shimaostaff.R;

public class CreateCustomerRepairActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_create_customer_repair);
    }
}
