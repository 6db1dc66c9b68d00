// Stand-in for the host app's (com.phoenix.read) series page activity, the page the module's hooks attach to.
package com.phoenix.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.libxposed.standin.StandInFramework;

public class SeriesActivity extends Activity {
    public static final String EXTRA_SERIES_ID = "series_id";
    public static final String EXTRA_SERIES_TITLE = "series_title";

    public String seriesId;
    public String seriesTitle;
    private LinearLayout pageRoot;
    private TextView titleView;

    public static Intent intent(Context context, String seriesId, String title) {
        return new Intent(context, SeriesActivity.class)
                .putExtra(EXTRA_SERIES_ID, seriesId)
                .putExtra(EXTRA_SERIES_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageRoot = new LinearLayout(this);
        pageRoot.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        pageRoot.addView(titleView);
        setContentView(pageRoot);
        Intent intent = getIntent();
        // A hookable call: it goes through the framework stand-in, so hooks on bindSeries run.
        try {
            StandInFramework.invoke(SeriesActivity.class.getDeclaredMethod("bindSeries", String.class, String.class),
                    this, intent.getStringExtra(EXTRA_SERIES_ID), intent.getStringExtra(EXTRA_SERIES_TITLE));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Shows the series this page plays. */
    public void bindSeries(String seriesId, String title) {
        this.seriesId = seriesId;
        this.seriesTitle = title;
        titleView.setText(title);
    }

    /** The page's vertical content root (the title view first). */
    public LinearLayout getPageRoot() {
        return pageRoot;
    }
}
