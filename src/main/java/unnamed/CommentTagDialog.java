/*
 * Builds a dark, rounded dialog entirely in code that lists comment tags for one key. It has a
 * title row with a close control, a status line, a scrolling tag list, a load-more button and a
 * retry button that starts hidden. show() lays out the views first and then replays any state
 * cached under the key in CommentSummarizer.summaryCache. postUpdate and postTags hand their work
 * to the activity's UI thread, so they can be called from any thread. highlightScore colours and
 * enlarges the first score number found in a line of text.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;

public final class CommentTagDialog extends Dialog {
    public LinearLayout tagContainer;
    public Button loadMoreBtn;
    public final Activity activity;
    public Button retryBtn;
    public final String key;
    public TextView statusView;
    /**
     * Group 1 captures the score that follows the prefix, either an integer or a decimal such as
     * "8" or "7.5".
     */
    public final RegexPattern scorePattern = new RegexPattern("平均分(\\d+(?:\\.\\d+)?)");
    /**
     * A score of 8 or more is shown in this grey; below 8, the colour blends from lowColor towards
     * highColor.
     */
    public final int normalColor = Color.parseColor("#9AA0A6");
    public final int lowColor = Color.parseColor("#E57373");
    public final int highColor = Color.parseColor("#FF1744");

    public CommentTagDialog(Activity activity, String key) {
        super(activity);
        this.activity = activity;
        this.key = key;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density 2.75
     * is 16.5, which becomes 17.
     */
    public final int dpToPx(float dp) {
        Context context = getContext();
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * StatusUpdateTask applies the update later on the UI thread, so this can be called from
     * background work.
     */
    public final void postUpdate(LoadState status, String message, int commentCount, boolean hasMore) {
        this.activity.runOnUiThread(new StatusUpdateTask(this, status, message, commentCount, hasMore));
    }

    public final void postTags(List tags) {
        this.activity.runOnUiThread(new DispatchRunnable(this, tags, (byte) 8));
    }

    /**
     * Returns the text unchanged when nothing matches or the captured group is not a valid float.
     * Otherwise it returns a styled copy whose colour and size spans cover only the captured
     * number.
     */
    public final CharSequence highlightScore(String text) {
        Matcher matcher = this.scorePattern.nativePattern.matcher(text);
        // The search starts at index 0 and runs only once, so only the first match in the text is
        // styled.
        boolean found = matcher.find(0);
        Float scoreValue = null;
        MatcherMatchResult match;
        if (!found) {
            match = null;
        } else {
            match = new MatcherMatchResult(matcher, text);
        }
        if (match != null) {
            // The list of group values is built on first use and stored on the match, so later
            // reads reuse it.
            GroupValueList groupValues = (GroupValueList) match.groupValues;
            if (groupValues == null) {
                groupValues = new GroupValueList(match);
                match.groupValues = groupValues;
            }
            String scoreText = groupValues.get(1);
            try {
                // The isFloat check and the catch both leave scoreValue null for text that can't
                // be parsed, which falls through to the unstyled return.
                if (StringChecks.isFloat(scoreText)) {
                    scoreValue = Float.parseFloat(scoreText);
                }
            } catch (NumberFormatException unused) {
            }
            if (scoreValue != null) {
                float score = scoreValue;
                MatchGroup group = match.groups.get(1);
                IndexRange range = group.range;
                int start = range.first;
                SpannableStringBuilder styled = new SpannableStringBuilder(text);
                float scale = 1.0f;
                int color;
                if (score >= 8.0f) {
                    color = this.normalColor;
                } else {
                    // Blends from lowColor towards highColor as the score drops below 8
                    float t = MathUtil.clamp((8.0f - score) / 8.0f, 0.0f, 1.0f);
                    int low = this.lowColor;
                    int red = Color.red(low);
                    int green = Color.green(low);
                    int blue = Color.blue(low);
                    int high = this.highColor;
                    color = Color.rgb((int) ((Color.red(high) - red) * t + red), (int) ((Color.green(high) - green) * t + green), (int) ((Color.blue(high) - blue) * t + blue));
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // IndexRange.last is inclusive, so the span end is last + 1.
                int end = range.last + 1;
                styled.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!(score >= 8.0f)) {
                    // The size grows by 0.25 for each full two points below 8. A score of 6.5
                    // stays at 1.0, 5.9 gives 1.25 and 3 gives 1.5. From a score of 2 downward,
                    // the size hits the 1.75 cap.
                    scale = 1.0f + (((int) ((8.0f - score) / 2.0f)) * 0.25f);
                    if (scale > 1.75f) {
                        scale = 1.75f;
                    }
                }
                styled.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return styled;
            }
        }
        return text;
    }

    @Override
    public final void show() {
        // This has to run before setContentView below, as the platform requires window features to
        // be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dpToPx(20.0f);
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(padding, dpToPx(16.0f), padding, dpToPx(16.0f));
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView titleView = new TextView(getContext());
        titleView.setText("评论词条");
        titleView.setTextSize(18.0f);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        // A zero width with weight 1 lets the title take all spare width, which pushes the close
        // control to the end of the row.
        headerLayout.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        TextView closeView = new TextView(getContext());
        closeView.setText("✕");
        closeView.setTextSize(18.0f);
        closeView.setTextColor(Color.parseColor("#9AA0A6"));
        closeView.setPadding(dpToPx(12.0f), 0, 0, 0);
        // The byte tells the shared listener class which control fired: 0 for close, 1 for load
        // more and 2 for retry.
        closeView.setOnClickListener(new TagDialogClickListener(this, (byte) 0));
        headerLayout.addView(closeView);
        rootLayout.addView(headerLayout);
        TextView statusView = new TextView(getContext());
        this.statusView = statusView;
        statusView.setId(View.generateViewId());
        statusView.setTextSize(12.0f);
        statusView.setTextColor(Color.parseColor("#9AA0A6"));
        statusView.setPadding(0, dpToPx(6.0f), 0, 0);
        rootLayout.addView(statusView);
        LinearLayout tagLayout = new LinearLayout(getContext());
        tagLayout.setOrientation(LinearLayout.VERTICAL);
        tagLayout.setPadding(0, dpToPx(12.0f), 0, dpToPx(4.0f));
        this.tagContainer = tagLayout;
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(this.tagContainer);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.bottomMargin = dpToPx(8.0f);
        rootLayout.addView(scrollView, scrollParams);
        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        Button loadMoreButton = new Button(getContext());
        loadMoreButton.setText("继续加载");
        loadMoreButton.setOnClickListener(new TagDialogClickListener(this, (byte) 1));
        this.loadMoreBtn = loadMoreButton;
        Button retryButton = new Button(getContext());
        retryButton.setText("重试");
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new TagDialogClickListener(this, (byte) 2));
        this.retryBtn = retryButton;
        // Both buttons have zero width and weight 1, so they split the row evenly, with an 8 dp
        // start margin before retry.
        buttonLayout.addView(this.loadMoreBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        Button retry = this.retryBtn;
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        retryParams.setMarginStart(dpToPx(8.0f));
        buttonLayout.addView(retry, retryParams);
        rootLayout.addView(buttonLayout);
        setContentView(rootLayout);
        Window window = getWindow();
        // The background and width are applied only when a window exists. The width is 88% of the
        // screen, truncated: a 1080 px wide screen gives 950 px.
        if (window != null) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dpToPx(16.0f));
            background.setColor(Color.parseColor("#F0202024"));
            window.setBackgroundDrawable(background);
            window.setLayout((int) (window.getContext().getResources().getDisplayMetrics().widthPixels * 0.88f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setOnDismissListener(new TagDialogDismissListener(this));
        super.show();
        // The cached state is read only after super.show(), when the views it updates exist. Tags
        // are replayed only if present, but the status, message, comment count and hasMore flag
        // are replayed whenever a state is cached.
        SeriesCollectorState state = (SeriesCollectorState) CommentSummarizer.summaryCache.get(this.key);
        if (state != null) {
            List tags = state.tags;
            if (tags != null) {
                postTags(tags);
            }
            postUpdate(state.status, state.message, state.comments.size(), state.hasMore);
        }
    }
}
