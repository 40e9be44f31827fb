/*
 * Shows the activity_my_start layout and joins its start button to a launch of MainActivity. The
 * activity does not finish itself, so it stays in the back stack.
 */
package com.cyvanix.ios.iphonever2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ilauncherforios13.controlcenterforios14.R;

/**
 * Start screen: its start button opens the launcher.
 */
public class MyStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_start);
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MyStartActivity.this is needed here, because a plain this would be the click
                // listener.
                startActivity(new Intent(MyStartActivity.this, MainActivity.class));
            }
        });
    }
}
