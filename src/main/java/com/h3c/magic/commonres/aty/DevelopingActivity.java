/*
 * Placeholder screen that shows a title passed through actionStart's "title" extra, with a back
 * button that closes it.
 */
package com.h3c.magic.commonres.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;

public class DevelopingActivity extends AppCompatActivity {
    /**
     * Helper that puts the title into the intent under the key onCreate reads, so callers need not
     * know the key.
     */
    public static void actionStart(Context context, String title) {
        Intent intent = new Intent(context, DevelopingActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, 0xff151d2a);
        setContentView(R.layout.public_developing_act);
        TextView headerTitle = findViewById(R.id.header_title);
        // Without the extra the title is null, and the header shows no text.
        String title = getIntent().getStringExtra("title");
        headerTitle.setText(title);
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
