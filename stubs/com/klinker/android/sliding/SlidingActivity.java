// Stand-in for sliding-activity (com.klinker.android.sliding): the served 1.4.4 artifact extends
// android.support.v7 AppCompatActivity through peekview and needs palette-v7, neither of which the
// registry serves for AndroidX. Same members as the library's: a full-screen activity whose init()
// sets the content below a coloured header that shows the title and the header image ("photo").
package com.klinker.android.sliding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SlidingActivity extends AppCompatActivity {
    private LinearLayout root;
    private TextView header;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setTextSize(20);
        root.addView(header);
        // The header image, looked up by the app as the id "photo" as in the library's layout.
        ImageView photo = new ImageView(this);
        photo.setId(getResources().getIdentifier("photo", "id", getPackageName()));
        photo.setAdjustViewBounds(true);
        root.addView(photo);
        super.setContentView(root);
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public void setContent(int layoutResId) {
        setContent(LayoutInflater.from(this).inflate(layoutResId, root, false));
    }

    public void setContent(View view) {
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setPrimaryColors(int primaryColor, int primaryColorDark) {
        header.setBackgroundColor(primaryColor);
        header.setTextColor(0xFFFFFFFF);
        getWindow().setStatusBarColor(primaryColorDark);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (header != null) header.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    public void disableHeader() {
        header.setVisibility(View.GONE);
    }
}
