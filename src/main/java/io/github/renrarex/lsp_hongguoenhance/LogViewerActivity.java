/*
 * Log viewer screen that keeps observable state for a log token, host status text, a database
 * path, a loading flag, an error message, a series list and an opened series, and draws them with
 * Compose. onCreate registers the ServiceHolder listener, sets content through ConfigLambda, then
 * calls refreshStatus, which starts a background TaskRunnable. Each composable method opens a
 * restart group, builds a dirty mask from per-argument change bits, then emits UI or skips. It
 * then attaches a lambda to the restart scope so the method can run again with the same arguments.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Date;

import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.Function1;
import unnamed.BackLambda;
import unnamed.BoxLayout;
import unnamed.ValueProvider;
import unnamed.CardContentLambda;
import unnamed.CardRestartLambda;
import unnamed.ColorPalette;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambda;
import unnamed.ComposeHelper;
import unnamed.ComposeUtils;
import unnamed.EmptySlot;
import unnamed.ConfigLambda;
import unnamed.CopyActionLambda;
import unnamed.CopyButtonLambda;
import unnamed.DataHolder;
import unnamed.DateFormats;
import unnamed.EdgeToEdgeUtil;
import unnamed.DefaultSpacer;
import unnamed.ModifierCompanion;
import unnamed.IntStateHolder;
import unnamed.LayoutDefaults;
import unnamed.LayoutUtils;
import unnamed.LocalKey;
import unnamed.CompositionLocalMap;
import unnamed.LogEntry;
import unnamed.LogViewerLambda;
import unnamed.MainContentLambda;
import unnamed.ModifierMaterializer;
import unnamed.Modifiers;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdate;
import unnamed.PageBodyLambda;
import unnamed.PageRestartLambda;
import unnamed.ReaderParams;
import unnamed.ReaderSource;
import unnamed.ValueState;
import unnamed.RestartScope;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.ScopeFactory;
import unnamed.ScreenDensity;
import unnamed.ScreenState;
import unnamed.ServiceHolder;
import unnamed.ServiceStateUpdater;
import unnamed.Sizes;
import unnamed.StateFactory;
import unnamed.StateSetterLambda;
import unnamed.StateToggleLambda;
import unnamed.SurfaceContentLambda;
import unnamed.TaskRunnable;
import unnamed.TextStyling;
import unnamed.TextViews;
import unnamed.ThemeLocals;
import unnamed.TopBarLambda;
import unnamed.TypeScale;
import unnamed.TypographyLocals;
import unnamed.ComposerRuntime;
import unnamed.UiLocals;
import unnamed.ComposeModifier;
import unnamed.UiNode;
import unnamed.UiNodeOps;
import unnamed.UiSupport;
import unnamed.VerticalAlignment;
import unnamed.WeightElement;

public final class LogViewerActivity extends DataHolder {
    public static final int STABLE;
    public final MutableState logToken;
    /**
     * buildStatusMessage reads this raw text and handles four cases differently: empty, starting
     * with "listening:", exactly "bind_failed", or any other value.
     */
    public final MutableState hostStatus;
    public final MutableState dbPath;
    /**
     * Guard for refreshStatus: while it is true, a further call returns without starting another
     * thread.
     */
    public final MutableState loading;
    /**
     * null means no error; refreshStatus resets it to null before each run.
     */
    public final MutableState errorMessage;
    /**
     * Starts as ScopeFactory.DEFAULT rather than null, unlike errorMessage and openedSeries.
     */
    public final MutableState seriesList;
    public final MutableState openedSeries;
    public final ServiceStateUpdater serviceListener;

    static {
        STABLE = 0;
    }

    public LogViewerActivity() {
        this.logToken = StateFactory.mutableStateOf("");
        this.hostStatus = StateFactory.mutableStateOf("");
        this.dbPath = StateFactory.mutableStateOf("");
        this.loading = StateFactory.mutableStateOf(Boolean.FALSE);
        this.errorMessage = StateFactory.mutableStateOf(null);
        this.seriesList = StateFactory.mutableStateOf(ScopeFactory.DEFAULT);
        this.openedSeries = StateFactory.mutableStateOf(null);
        // Tag 1 here; FilterRulesActivity uses 0 and MainActivity uses 2 with the same updater
        // class.
        this.serviceListener = new ServiceStateUpdater(this, (byte) 1);
    }

    public static String formatTimestamp(long timestamp) {
        // Zero or negative timestamps give a fixed placeholder instead of being formatted; 0
        // returns the placeholder, while 1 is formatted as one millisecond after the epoch.
        if (timestamp <= 0) return "\u672a\u77e5\u65f6\u95f4";
        String formatted = DateFormats.DATE_FORMAT.format(new Date(timestamp));
        // getClass() throws NullPointerException if format returned null, so callers never receive
        // null.
        formatted.getClass();
        return formatted;
    }

    /**
     * Fills the screen with a surface whose content color is derived from the theme background
     * color, and whose body is a SurfaceContentLambda given the state and this screen.
     */
    public final void screenSurface(ScreenState state, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-436934);
        // state contributes 4 when the composer reports it changed and 2 otherwise, and this
        // contributes 32 or 16; with changed = 0 and nothing changed the mask is 2 | 16 = 18.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
        // 0x13 keeps bits 1, 2 and 16, so the second argument is false only when the masked value
        // is 18, meaning bit 0 is clear and both arguments are unchanged; a changed state gives 4
        // | 16 = 20, which masks to 16 and runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifiers.surface(Sizes.FILL, null,
                    LayoutDefaults.contentColorFor(((ColorPalette) composer.consume(ThemeLocals.COLORS)).background, composer),
                    null, ComposeUtils.rememberLambda(310613292, new SurfaceContentLambda(state, this, (byte) 2), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda holds the original changed bits, this screen and the state, so the group
            // can be recomposed on its own.
            scope.block = new LogViewerLambda((byte) 11, changed, this, state);
        }
    }

    /**
     * Detail page: a scaffold whose top bar comes from TopBarLambda with the topic and onBack, and
     * whose body comes from PageBodyLambda with the content.
     */
    public final void detailPage(ReaderParams topic, ReaderSource content, ValueProvider onBack, ComposerRuntime composer,
            int changed) {
        composer.startRestartGroup(1509911332);
        // onBack is not compared here; only topic (4/2), content (32/16) and this (2048/1024) are.
        int dirty = changed | (composer.changed(topic) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16)
                | (composer.changedInstance(this) ? 2048 : 1024);
        // 0x493 keeps bits 1, 2, 16, 128 and 1024, and 1170 is 2 + 16 + 128 + 1024. Bit 128 is
        // never set by this method, so skipping needs the caller to supply it; topicPage passes
        // 0x180, which masks to 128.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UiSupport.scaffold(null,
                    ComposeUtils.rememberLambda(-1309100320, new TopBarLambda(topic, onBack, (byte) 0), composer), null,
                    null, null, 0, 0L, 0L, null,
                    ComposeUtils.rememberLambda(1953752949, new PageBodyLambda(content, this, (byte) 1), composer),
                    composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PageRestartLambda(this, topic, content, onBack, changed, (byte) 1);
        }
    }

    /**
     * Draws one log entry as a clickable row with three parts: a narrow status bar, a 10-unit
     * spacer, and a weighted column holding the text and, when expanded, a status line. The bar's
     * height comes from lineHeight, which the text's layout callback writes.
     */
    public final void logEntryRow(LogEntry entry, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(384388553);
        int dirty = changed | (composer.changed(entry) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Both names read entry.text, so the remembered expanded flag and height are keyed on
            // the text.
            String entryKey = entry.text;
            String text = entry.text;
            boolean accepted = entry.accepted;
            boolean keyChanged = composer.changed(entryKey);
            Object remembered = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            // The expanded flag is recreated as false when the text changes or nothing is
            // remembered yet, so an expansion does not carry over to a different entry drawn in
            // the same slot.
            if (keyChanged || remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            boolean textChanged = composer.changed(text);
            Object rememberedHeight = composer.rememberedValue();
            // The height holder likewise restarts at 0 for new text, so the bar does not keep the
            // previous entry's height.
            if (textChanged || rememberedHeight == empty) {
                rememberedHeight = new IntStateHolder(0);
                composer.updateRememberedValue(rememberedHeight);
            }
            IntStateHolder lineHeight = (IntStateHolder) rememberedHeight;
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.DENSITY);
            // The bar is 1% of the screen width in dp; on a 400 dp wide screen it is 4.0.
            float barWidth = ((Configuration) composer.consume(AndroidLocals.CONFIGURATION)).screenWidthDp * 0.01F;
            // Green bar when the entry went to the AI, red when it was dropped
            long statusColor = ComposeUtils.color(accepted ? 4283215696L : 4293874512L);
            ComposeModifier cardModifier = Modifiers.background(Sizes.FILL,
                    ((ColorPalette) composer.consume(ThemeLocals.COLORS)).surfaceContainer, DateFormats.CARD_SHAPE);
            boolean expandedChanged = composer.changed(expanded);
            Object rememberedToggle = composer.rememberedValue();
            // The toggle lambda is rebuilt only when the expanded state object itself changes,
            // which ties it to the current entry's flag.
            if (expandedChanged || rememberedToggle == empty) {
                rememberedToggle = new StateToggleLambda(expanded, (byte) 12);
                composer.updateRememberedValue(rememberedToggle);
            }
            // padding is applied after clickable, so the 8-unit padding lies inside the clickable,
            // backgrounded area.
            ComposeModifier rowModifier = Modifiers.paddingAll(
                    Modifiers.clickable(cardModifier, false, null, (ValueProvider) rememberedToggle, 15), 8.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICAL;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutDefaults.ARRANGE_START, centerVertically,
                    composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            ComposeModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeOps.FACTORY;
            // On first composition (inserting) a new node is created with the factory; on
            // recomposition the existing node is reused.
            composer.startNode();
            ValueState expandedState = expanded;
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters write the measure policy, locals, key hash, update hook and materialized
            // modifier into the node just started.
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            UiSupport.update(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            UiSupport.update(setLocals, composer, rowLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            UiSupport.updateKeyHash(composer, rowHash, setKeyHash);
            NodeUpdate updateHook = UiNodeOps.UPDATE_HOOK;
            UiSupport.applyUpdate(composer, updateHook);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            UiSupport.update(setModifier, composer, rowMaterialized);
            // lineHeight is converted to dp through the current density; it stays 0, giving a
            // zero-height bar, until the text callback stores a height.
            BoxLayout.box(Modifiers.background(Sizes.height(Sizes.width(barWidth), density.toDp(lineHeight.getInt())),
                    statusColor, DateFormats.BAR_SHAPE), composer, 0);
            LayoutUtils.spacer(composer, Sizes.width(10.0F));
            // Weight 1 with fill true gives the text column all the width left after the bar and
            // the spacer.
            WeightElement weight = new WeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            ComposeModifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            // Same create-or-reuse step for the column node, which uses the same factory and
            // setters as the row.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiSupport.update(setMeasurePolicy, composer, columnPolicy);
            UiSupport.update(setLocals, composer, columnLocals);
            UiSupport.updateKeyHash(composer, columnKeyHash, setKeyHash);
            UiSupport.applyUpdate(composer, updateHook);
            UiSupport.update(setModifier, composer, columnMaterialized);
            LocalKey typography = TypographyLocals.TYPOGRAPHY;
            TextStyling bodyStyle = ((TypeScale) composer.consume(typography)).bodyStyle;
            long fontSize = LayoutUtils.sp(18);
            // Collapsed entries show at most 2 lines; expanded ones use Integer.MAX_VALUE, so
            // there is no practical limit.
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 2;
            boolean heightChanged = composer.changed(lineHeight);
            Object rememberedLayout = composer.rememberedValue();
            // The layout callback is rebuilt when the lineHeight holder changes, so it always
            // writes into the holder the bar reads.
            if (heightChanged || rememberedLayout == empty) {
                rememberedLayout = new StateSetterLambda(lineHeight, (byte) 17);
                composer.updateRememberedValue(rememberedLayout);
            }
            TextViews.text(text, null, 0L, 0L, null, null, 0L, null, fontSize, 2, false, maxLines, 0,
                    (Function1) rememberedLayout, bodyStyle, composer, 0, 432, 43006);
            // Each branch opens a replace group under its own key, so the status line's slots are
            // not matched against the collapsed branch.
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(178722792);
                LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 2.0F));
                String status;
                // The status line uses the bar's color; accepted entries get one fixed message and
                // rejected ones get a fixed prefix.
                if (accepted) {
                    status = "\u5df2\u4ea4\u7ed9 AI \u63d0\u53d6\u8bcd\u6761";
                } else {
                    String reason = entry.reason;
                    // A null reason falls back to a fixed text after the prefix; otherwise the
                    // entry's reason is appended as given.
                    status = "\u672a\u4ea4\u7ed9AI, ".concat(reason == null ? "\u88ab\u8fc7\u6ee4\u4e22\u5f03" : reason);
                }
                TextViews.text(status, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TypeScale) composer.consume(typography)).captionStyle, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(147235007);
            }
            // One false call closes the replace group, then two true calls match the two startNode
            // calls, closing the column and then the row.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LogViewerLambda((byte) 12, changed, this, entry);
        }
    }

    /**
     * Clickable text label that runs a CopyActionLambda for the given text and context. Bit 4 of
     * defaults means no label was passed; the label is then replaced by a fixed string once the
     * body runs.
     */
    public final void copyButton(String text, Context context, String label, ComposerRuntime composer, int changed,
            int defaults) {
        composer.startRestartGroup(-304979992);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(context) ? 32 : 16);
        int labelDefault = defaults & 4;
        String shownLabel;
        // A defaulted label forces its slot to 0x180 so it never counts as changed; if the caller
        // left bits 0x180 clear, the label is compared here, giving 256 or 128; otherwise the
        // caller's bits are kept.
        if (labelDefault != 0) {
            dirty |= 0x180;
            shownLabel = label;
        } else if ((changed & 0x180) == 0) {
            shownLabel = label;
            dirty |= composer.changed(label) ? 256 : 128;
        } else {
            shownLabel = label;
        }
        int dirtyAll = dirty | (composer.changedInstance(this) ? 2048 : 1024);
        boolean matched = true;
        RestartScope scope;
        // Same skip test as detailPage: with label unchanged (128), text 2, context 16 and this
        // 1024, the masked value equals 1170.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (labelDefault != 0) {
                shownLabel = "\u590d\u5236";
            }
            // Nothing to copy: skip the button
            if (text == null || text.length() == 0) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // Tag 0 marks the early-return path; the normal path attaches the same lambda
                    // with tag 1.
                    scope.block = new CopyButtonLambda(this, text, context, shownLabel, changed, defaults, (byte) 0);
                    return;
                }
                return;
            }
            // The copy action is rebuilt when this or the context instance changes, or when the
            // text bits (dirtyAll & 0xe) equal 4, which means the text changed.
            boolean invalid = composer.changedInstance(this) | composer.changedInstance(context)
                    | ((dirtyAll & 0xe) != 4 ? false : matched);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == EmptySlot.INSTANCE) {
                remembered = new CopyActionLambda(this, context, text);
                composer.updateRememberedValue(remembered);
            }
            ValueProvider onCopy = (ValueProvider) remembered;
            // dirtyAll >> 6 & 0xe moves the label's bits into the first slot of text: 256 becomes
            // 4 and 128 becomes 2.
            TextViews.text(shownLabel,
                    Modifiers.paddingSymmetric(Modifiers.clickable(ModifierCompanion.INSTANCE, false, null, onCopy, 15),
                            8.0F, 4.0F),
                    ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).actionStyle,
                    composer, dirtyAll >> 6 & 0xe, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new CopyButtonLambda(this, text, context, shownLabel, changed, defaults, (byte) 1);
    }

    /**
     * Topic screen with a remembered showDetail flag. When the flag is true it delegates to
     * detailPage with a close action that clears the flag. Otherwise it shows a scaffold with a
     * top bar, a LogViewerLambda slot given showDetail and the content, and a body from
     * PageBodyLambda.
     */
    public final void topicPage(ReaderParams topic, ReaderSource content, ValueProvider onBack, ComposerRuntime composer,
            int changed) {
        composer.startRestartGroup(227805651);
        int dirty = changed | (composer.changed(topic) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(this) ? 2048 : 1024);
        RestartScope scope;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            // showDetail is remembered with no key, so it starts false and survives recomposition
            // with new arguments.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showDetail = (MutableState) remembered;
            // Masking with 0x380 isolates onBack's slot; only 256 (changed) rebuilds the back
            // handler, while 128 keeps the remembered one.
            int backChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedBack = composer.rememberedValue();
            if (backChanged != 0 || rememberedBack == empty) {
                rememberedBack = new BackLambda(onBack, showDetail, (byte) 1);
                composer.updateRememberedValue(rememberedBack);
            }
            ComposeUtils.backHandler(false, (ValueProvider) rememberedBack, composer, 0);
            if ((Boolean) showDetail.getValue()) {
                composer.startReplaceGroup(510249559);
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateToggleLambda(showDetail, (byte) 13);
                    composer.updateRememberedValue(rememberedClose);
                }
                // Passes this's bits (0x1c00) and the topic and content bits through, and sets
                // 0x180 in the onBack slot because the close lambda is remembered without a key
                // and stays the same instance.
                detailPage(topic, content, (ValueProvider) rememberedClose, composer,
                        dirty & 0x1c00 | (dirty & 0xe | 0x180 | dirty & 0x70));
                // Closes the replace group and the restart group, then returns, so the list
                // scaffold and the final endRestartGroup are not reached.
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new PageRestartLambda(this, topic, content, onBack, changed, (byte) 2);
                    return;
                }
                return;
            }
            // The list branch opens and at once closes its own replace group, so both branches
            // leave one group at this point.
            composer.startReplaceGroup(483728687);
            composer.endGroup(false);
            UiSupport.scaffold(null,
                    ComposeUtils.rememberLambda(-1262209641, new TopBarLambda(topic, onBack, (byte) 1), composer), null,
                    null, ComposeUtils.rememberLambda(-514374438, new LogViewerLambda(showDetail, content, (byte) 13),
                            composer),
                    0, 0L, 0L, null,
                    ComposeUtils.rememberLambda(1101993890, new PageBodyLambda(content, this, (byte) 0), composer),
                    composer, 805330992, 493);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new PageRestartLambda(this, topic, content, onBack, changed, (byte) 0);
    }

    /**
     * Top-level scaffold: a ConfigLambda with tag 1 fills the top bar slot and a MainContentLambda
     * fills the body; only this is compared.
     */
    public final void mainScreen(ComposerRuntime composer, int changed) {
        composer.startRestartGroup(1148124014);
        int dirty = changed | (composer.changedInstance(this) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiSupport.scaffold(null, ComposeUtils.rememberLambda(363214634, new ConfigLambda(this, (byte) 1), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeUtils.rememberLambda(-710870081, new MainContentLambda(this, (byte) 0), composer), composer,
                    805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Uses ConfigLambda's constructor that takes the changed int, not the byte-tag one
            // used for content.
            scope.block = new ConfigLambda(this, changed);
        }
    }

    /**
     * Card for one topic that fills the width and runs onClick when tapped; its color is derived
     * from the theme's surfaceContainer and its content is a CardContentLambda given the topic.
     */
    public final void topicCard(ReaderParams topic, ValueProvider onClick, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-1255689494);
        int dirty = (composer.changed(topic) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 = 2 + 16 + 128, so the body is skipped only
        // when topic, onClick and this are all unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifiers.surface(Modifiers.clickable(Sizes.FILL, false, null, onClick, 15), null,
                    LayoutDefaults.contentColorFor(
                            ((ColorPalette) composer.consume(ThemeLocals.COLORS)).surfaceContainer, composer),
                    null, ComposeUtils.rememberLambda(-2115514660, new CardContentLambda(topic, this, (byte) 4), composer),
                    composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestartLambda(this, topic, onClick, changed, (byte) 3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeUtil.enable(this);
        ServiceHolder.addListener(serviceListener);
        ConfigLambda lambda = new ConfigLambda(this, (byte) 0);
        ComposeHelper.setContent(this, new ComposableLambda(77736184, true, lambda));
        // Called last, after the listener is registered and the content is set.
        refreshStatus();
    }

    @Override
    public final void onDestroy() {
        ServiceStateUpdater listener = serviceListener;
        // getClass() throws if the field were null before it is removed from
        // ServiceHolder.listeners.
        listener.getClass();
        ServiceHolder.listeners.remove(listener);
        super.onDestroy();
    }

    /**
     * Allows at most one refresh at a time: returns at once while loading is true; otherwise it
     * sets loading, clears the error and starts a new thread running TaskRunnable with tag 7.
     */
    public final void refreshStatus() {
        if ((Boolean) this.loading.getValue()) return;
        this.loading.setValue(true);
        this.errorMessage.setValue(null);
        new Thread(new TaskRunnable(this, (byte) 7)).start();
    }

    public final String buildStatusMessage(String error) {
        String status = (String) hostStatus.getValue();
        // The caller's error and a blank line always come first; a null error appears as the text
        // "null" through concatenation.
        String prefix = error + "\n\n";
        // An empty status, meaning nothing has been reported, gets a fixed explanatory message.
        if (status.length() == 0) {
            return prefix + "\u5bbf\u4e3b\u7aef\u72b6\u6001\uff1a\u672a\u4e0a\u62a5 \u2014\u2014 \u7ea2\u679c\u77ed\u5267\u8fdb\u7a0b\u5185\u8fd8\u6ca1\u6709\u8fd0\u884c\u672c\u6a21\u5757\u7684\u65e5\u5fd7\u4ee3\u7801\u3002\u8bf7\u5f3a\u505c\u7ea2\u679c\u77ed\u5267\u5e76\u91cd\u65b0\u6253\u5f00\uff08\u66f4\u65b0\u6a21\u5757\u540e\u5fc5\u987b\uff09\uff0c\u786e\u8ba4 LSPosed \u5df2\u542f\u7528\u672c\u6a21\u5757\u3002";
        }
        StringBuilder sb;
        if (status.startsWith("listening:")) {
            // substring(10) drops the 10-character "listening:" prefix, so "listening:8080" yields
            // "8080", which is placed inside a fixed sentence.
            String port = status.startsWith("listening:") ? status.substring(10) : status;
            sb = new StringBuilder();
            sb.append("\u5bbf\u4e3b\u7aef\u72b6\u6001\uff1a\u670d\u52a1\u5df2\u5728 ");
            sb.append(port);
            sb.append(" \u7aef\u53e3\u76d1\u542c\uff0c\u4f46\u6a21\u5757\u7aef\u8fde\u63a5\u5931\u8d25\uff08\u5f02\u5e38\u60c5\u51b5\uff0c\u8bf7\u53cd\u9988\uff09\u3002");
            return prefix + sb.toString();
        }
        // Exact match only; any other status falls through and is shown verbatim after a fixed
        // label.
        if (status.equals("bind_failed")) {
            return prefix + "\u5bbf\u4e3b\u7aef\u72b6\u6001\uff1a\u7aef\u53e3\u7ed1\u5b9a\u5931\u8d25\u2014\u2014\u5bbf\u4e3b\u4ee3\u7801\u5728\u8fd0\u884c\uff0c\u4f46\u7cfb\u7edf\u62d2\u7edd\u76d1\u542c\uff0c\u8bf7\u5230 LSPosed \u7ba1\u7406\u5668\u67e5\u770b\u6a21\u5757\u65e5\u5fd7\u53cd\u9988\u3002";
        }
        return prefix + "\u5bbf\u4e3b\u7aef\u72b6\u6001\uff1a" + status;
    }
}
