/*
 * Drives the filter-rules screen: one class stands for every composable and action of the screen,
 * and the kind byte picks which body invoke or get runs. screen builds one Editor per activity and
 * hands it to every child lambda, so the dialogs and actions all read and write the same pattern,
 * note, edit index and leave-confirm flag. Actions only change the activity's rules state or the
 * Editor, and the list redraws from that state. Rules reach the preferences only through the save
 * action, and back asks first while the shown list differs from savedRules.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.renrarex.lsp_hongguoenhance.FilterRulesActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The R8-merged lambdas of FilterRulesActivity. The rules being edited are the activity's
 * rules (seeded from CommentFilterRules.getExcludeRules() once the service is there); they
 * are written to the remote preferences only when the user saves on leaving.
 * Composables: 0 setContent root; 1 the screen (scaffold, back handler, dialogs); 2 top bar;
 * 3 back button; 4 add button; 5 rule list (scaffold content); 6 editor fields; 17 to 20 dialog
 * buttons; 21 editor title; 22 delete icon. Actions (ValueProvider): 8 back; 9 add; 10 editor OK;
 * 11 editor cancel; 12 save and leave; 13 leave without saving; 14 stay; 15 edit rule `index`;
 * 16 delete rule `index`.
 */
public final class FilterRulesLambda implements SuspendAction, ComposeLambda, ValueProvider {
    public final FilterRulesActivity activity;
    /**
     * This is null when the object is built with the two-argument constructor, as for kind 1 in
     * case 0; screen creates its own Editor instead of reading this one.
     */
    public final Editor editor;
    /**
     * Rule position for kinds 15, 16 and 22; the other kinds are built with -1.
     */
    public final int index;
    /**
     * Selects the branch that invoke or get runs; the class comment gives the meaning of each
     * value.
     */
    public final byte kind;

    /** The screen's remembered state. */
    public static final class Editor {
        /** The rules as last loaded or saved (null until loaded); unsaved changes differ from it. */
        public final MutableState savedRules = StateFactory.mutableStateOf(null);
        /** null: editor closed; -1: a new rule; else the index of the rule being edited. */
        public final MutableState editIndex = StateFactory.mutableStateOf(null);
        /**
         * Text of the pattern field; it is trimmed only when the OK action builds a rule.
         */
        public final MutableState pattern = StateFactory.mutableStateOf("");
        /**
         * Text of the note field; it is trimmed together with the pattern when OK builds the rule.
         */
        public final MutableState note = StateFactory.mutableStateOf("");
        /**
         * True while the leave dialog is showing. Back sets it when there are unsaved changes;
         * actions 12, 13 and 14 clear it.
         */
        public final MutableState confirmLeave = StateFactory.mutableStateOf(Boolean.FALSE);
    }

    /**
     * For kinds that need neither an Editor nor a rule index.
     */
    public FilterRulesLambda(FilterRulesActivity activity, byte kind) {
        this(activity, null, -1, kind);
    }

    public FilterRulesLambda(FilterRulesActivity activity, Editor editor, int index, byte kind) {
        this.activity = activity;
        this.editor = editor;
        this.index = index;
        this.kind = kind;
    }

    /** The rules shown: the activity's list, or none while it is not loaded. */
    public static List<RuleItem> rulesOf(FilterRulesActivity activity) {
        // The activity's rules state holds null until the rules are loaded. The empty list
        // returned in that case is immutable, so callers that edit the list copy it first.
        Object value = activity.rules.getValue();
        return value != null ? (List<RuleItem>) value : Collections.emptyList();
    }

    /** Whether the shown rules differ from the ones last loaded or saved. */
    public static boolean hasUnsavedChanges(FilterRulesActivity activity, Editor editor) {
        Object current = activity.rules.getValue();
        Object saved = editor.savedRules.getValue();
        // Relies on List.equals, which compares the elements in order using their own equals.
        // While either list is null, nothing counts as unsaved, so back leaves at once.
        return current != null && saved != null && !current.equals(saved);
    }

    /** Whether the text is not a valid regular expression (it then matches as plain text). */
    public static boolean isInvalidPattern(String pattern) {
        // Compiles only to test the syntax; the compiled Pattern is thrown away.
        try {
            Pattern.compile(pattern);
            return false;
        } catch (PatternSyntaxException e) {
            return true;
        }
    }

    /**
     * Calls with two arguments come from slots without a scope parameter; they share the
     * three-argument path with a null arg.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }

    @Override
    public final Object invoke(Object arg, Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Kind 1 runs its own skip test inside a restart group, so it bypasses the shared test
        // below.
        if (kind == 1) {
            screen(composer, changed);
            return Unit.INSTANCE;
        }
        // The arguments are 0 and false exactly when the low two bits are 2, as for changed = 2;
        // only then may the composer skip, and the group end is reached without drawing.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Read on every run so that the add button and the rule list follow the activity's enabled
        // state; a null value counts as disabled.
        boolean enabled = Boolean.TRUE.equals(activity.enabled.getValue());
        switch (kind) {
            case 0:
                // Root: a full-size surface in the content colour for the theme background,
                // holding the screen lambda, which is remembered across recompositions.
                Modifiers.surface(Sizes.FILL_SIZE, null,
                        LayoutDefaults.contentColorFor(((ColorPalette) composer.consume(ThemeLocals.COLORS)).background,
                                composer),
                        null, ComposeUtils.rememberLambda(-1791383151, new FilterRulesLambda(activity, (byte) 1), composer),
                        composer, 196614);
                break;
            case 2:
                TextComposable.topAppBar(
                        ComposeUtils.composableLambda(-1473915946, new RuleEditorLambda((byte) 2), composer),
                        ComposeUtils.composableLambda(1286474132, new FilterRulesLambda(activity, editor, -1, (byte) 3),
                                composer),
                        ComposeUtils.composableLambda(-258512371, new FilterRulesLambda(activity, editor, -1, (byte) 4),
                                composer),
                        composer, 438);
                break;
            case 3:
                // The back button is enabled regardless of the service state, unlike the add
                // button below.
                IconView.iconButton(remember(composer, (byte) 8, -1), true,
                        ComposeUtils.composableLambda(-1995264556, new RuleEditorLambda((byte) 10), composer), composer, 0);
                break;
            case 4:
                IconView.iconButton(remember(composer, (byte) 9, -1), enabled,
                        ComposeUtils.composableLambda(1870826580, new RuleEditorLambda((byte) 3), composer), composer, 0);
                break;
            case 5:
                ruleList(composer, enabled);
                break;
            case 6:
                editorFields(composer);
                break;
            case 17:
                // OK is enabled only while the trimmed pattern is non-empty; the OK action repeats
                // this check before it builds the rule.
                TextComposable.textButton("\u786e\u5b9a", remember(composer, (byte) 10, -1),
                        ((String) editor.pattern.getValue()).trim().length() > 0, null, composer, 0);
                break;
            case 18:
                TextComposable.textButton("\u53d6\u6d88", remember(composer, (byte) 11, -1), true, null, composer, 0);
                break;
            case 19:
                TextComposable.textButton("\u4fdd\u5b58", remember(composer, (byte) 12, -1), true, null, composer, 0);
                break;
            case 20:
                TextComposable.textButton("\u4e0d\u4fdd\u5b58", remember(composer, (byte) 13, -1), true, null, composer,
                        0);
                break;
            case 21:
                // The title depends on editIndex: -1 means a rule is being added, and any other
                // index means an existing rule is being edited.
                TextComposable.text(Integer.valueOf(-1).equals(editor.editIndex.getValue()) ? "\u6dfb\u52a0\u89c4\u5219"
                        : "\u7f16\u8f91\u89c4\u5219", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 0, 0, 262142);
                break;
            case 22:
                IconView.show("Filled.Delete", "\u5220\u9664\u89c4\u5219", null, 0L, composer);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** The remembered action `kind` for rule `index` of this screen. */
    private ValueProvider remember(ComposerRuntime composer, byte actionKind, int actionIndex) {
        // The action is rebuilt when the activity, the editor or the index changes, so a row never
        // keeps a callback for a stale index. actionKind is not compared, so each call site must
        // keep its slot position and always pass the same kind there.
        boolean capturesChanged = composer.changedInstance(activity) | composer.changedInstance(editor)
                | composer.changedInt(actionIndex);
        Object action = composer.rememberedValue();
        // EmptySlot marks a slot that has never been filled, which is the case on the first
        // composition.
        if (capturesChanged || action == EmptySlot.INSTANCE) {
            action = new FilterRulesLambda(activity, editor, actionIndex, actionKind);
            composer.updateRememberedValue(action);
        }
        return (ValueProvider) action;
    }

    /** Kind 1: scaffold with the top bar and the rule list; back handling; the two dialogs. */
    private void screen(ComposerRuntime composer, int changed) {
        // The restart group lets the composer re-run screen on its own; endRestartGroup at the end
        // closes it.
        composer.startRestartGroup(-1207358546);
        // Adds 4 when the activity instance changed and 2 when it did not. For example, changed =
        // 0 with the same activity gives dirty = 2, which may skip, while a new activity gives 4,
        // which runs.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // A new Editor is made only on the first composition or for a different activity, so
            // open dialogs and typed text survive ordinary recompositions.
            if (activityChanged || remembered == EmptySlot.INSTANCE) {
                remembered = new Editor();
                composer.updateRememberedValue(remembered);
            }
            Editor state = (Editor) remembered;
            // The first list the activity gets (from the preferences) is the saved one.
            Object current = activity.rules.getValue();
            // Only the first non-null list becomes savedRules. Later edits leave it alone until a
            // save, and hasUnsavedChanges compares against it.
            if (current != null && state.savedRules.getValue() == null) {
                state.savedRules.setValue(current);
            }
            // self is not composed; it only remembers the actions built with the new Editor.
            FilterRulesLambda self = new FilterRulesLambda(activity, state, -1, (byte) 1);
            ComposeUtils.backHandler(false, self.remember(composer, (byte) 8, -1), composer, 0);
            UiSupport.scaffold(null,
                    ComposeUtils.rememberLambda(-1552402563, new FilterRulesLambda(activity, state, -1, (byte) 2), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeUtils.rememberLambda(1010914442, new FilterRulesLambda(activity, state, -1, (byte) 5), composer),
                    composer, 805306416, 509);
            // Each optional dialog sits in a replace group with its own key in both branches, so
            // showing or hiding the dialog does not shift the slots that follow.
            if (state.editIndex.getValue() != null) {
                composer.startReplaceGroup(-306338371);
                // Dismissing the editor runs action 11, which closes it without adding or changing
                // a rule.
                Checks.alertDialog(self.remember(composer, (byte) 11, -1),
                        ComposeUtils.composableLambda(-1270151549, new FilterRulesLambda(activity, state, -1, (byte) 17),
                                composer),
                        null,
                        ComposeUtils.composableLambda(1543282307, new FilterRulesLambda(activity, state, -1, (byte) 18),
                                composer),
                        ComposeUtils.composableLambda(-938416510, new FilterRulesLambda(activity, state, -1, (byte) 21),
                                composer),
                        ComposeUtils.composableLambda(875017346, new FilterRulesLambda(activity, state, -1, (byte) 6),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1769520, 0);
            } else {
                composer.startReplaceGroup(-306037925);
            }
            composer.endGroup(false);
            // The leave dialog: button 19 saves and leaves, button 20 leaves without saving, and
            // dismissing it runs 14, which stays on the screen.
            if (Boolean.TRUE.equals(state.confirmLeave.getValue())) {
                composer.startReplaceGroup(-305964301);
                Checks.alertDialog(self.remember(composer, (byte) 14, -1),
                        ComposeUtils.composableLambda(-1012540221, new FilterRulesLambda(activity, state, -1, (byte) 19),
                                composer),
                        null,
                        ComposeUtils.composableLambda(801905667, new FilterRulesLambda(activity, state, -1, (byte) 20),
                                composer),
                        ComposeUtils.composableLambda(-680805758, new RuleEditorLambda((byte) 8), composer),
                        ComposeUtils.composableLambda(1132628578, new RuleEditorLambda((byte) 9), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1769520, 0);
            } else {
                composer.startReplaceGroup(-305663855);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, storing this lambda in it lets that scope run kind 1
        // again later through invoke.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = this;
        }
    }

    /**
     * Kind 5: the rules (pattern, note; tap to edit, icon to delete), keyed "rule"+index
     * (RuleEditorLambda 20). Everything is disabled while the service is absent.
     */
    private void ruleList(ComposerRuntime composer, boolean enabled) {
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        // The scrolling column opened here is closed by the final endGroup(true) after the loop.
        SettingsContentLambda.openColumn(composer,
                Modifiers.paddingAll(Modifiers.verticalScroll(Sizes.FILL_SIZE, null), 16.0F));
        // The warning shows only while the service is absent; the empty replace group in the other
        // branch keeps the slot layout the same.
        if (!enabled) {
            composer.startReplaceGroup(-1047208447);
            TextComposable.text("\u672a\u8fde\u63a5\u5230 LSPosed \u6846\u67b6\u670d\u52a1\uff0c\u65e0\u6cd5\u8bfb\u53d6\u6216\u4fdd\u5b58\u89c4\u5219\u3002",
                    null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.startReplaceGroup(-1047001020);
        }
        composer.endGroup(false);
        TextComposable.text("\u547d\u4e2d\u4efb\u4e00\u89c4\u5219\uff08\u6b63\u5219\u8868\u8fbe\u5f0f\uff0c\u5728\u8bc4\u8bba\u4e2d\u67e5\u627e\uff09\u7684\u8bc4\u8bba\u5c06\u88ab\u4e22\u5f03\uff0c\u4e0d\u4f1a\u4ea4\u7ed9 AI\u3002",
                Modifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F), 0L, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, null, typography.captionStyle, composer, 0, 0, 262142);
        // An empty list shows a notice text, and the loop below then runs zero times.
        List<RuleItem> rules = rulesOf(activity);
        if (rules.isEmpty()) {
            composer.startReplaceGroup(-1046580706);
            TextComposable.text("\u6682\u65e0\u8fc7\u6ee4\u89c4\u5219", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142);
            composer.endGroup(false);
        }
        // Builds each row's movable-group key from its index and rule, so the composer can match
        // row state when rules move.
        RuleEditorLambda keyOf = new RuleEditorLambda((byte) 20);
        for (int i = 0; i < rules.size(); i++) {
            RuleItem rule = rules.get(i);
            // This movable group is closed by the endGroup(false) at the end of the iteration.
            composer.startMovableGroup(-1045713123, keyOf.invoke(Integer.valueOf(i), rule));
            ComposeModifier rowModifier = Modifiers.paddingSymmetric(
                    Modifiers.clickable(Sizes.FILL, enabled, null, remember(composer, (byte) 15, i), 0), 0.0F, 4.0F);
            SettingsContentLambda.openRow(composer, rowModifier);
            SettingsContentLambda.openColumn(composer, new WeightElement(1.0F, true));
            TextComposable.text(rule.pattern, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    typography.actionStyle, composer, 0, 0, 262142);
            // An empty note draws nothing, but an empty replace group still holds its place.
            if (rule.note.length() > 0) {
                composer.startReplaceGroup(-1044937027);
                TextComposable.text(rule.note, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.captionStyle, composer, 0, 0, 262142);
            } else {
                composer.startReplaceGroup(-1044820159);
            }
            composer.endGroup(false);
            // Closes the inner weighted column that holds the pattern and note texts.
            composer.endGroup(true);
            // The delete icon runs action 16 for rule i immediately, with no confirmation.
            IconView.iconButton(remember(composer, (byte) 16, i), enabled,
                    ComposeUtils.composableLambda(-1044603716, new FilterRulesLambda(activity, editor, i, (byte) 22),
                            composer),
                    composer, 0);
            // Closes the row opened for rule i.
            composer.endGroup(true);
            // Closes the movable group for rule i.
            composer.endGroup(false);
        }
        // Closes the outer column opened at the top of the method.
        composer.endGroup(true);
    }

    /**
     * Kind 6: the editor's two fields, "正则表达式" and "备注（适用情况，可选）". A pattern that
     * is not a valid regular expression is allowed; the field says it matches as plain text.
     */
    private void editorFields(ComposerRuntime composer) {
        SettingsContentLambda.openColumn(composer, Sizes.FILL);
        String pattern = (String) editor.pattern.getValue();
        // The change callback is remembered for each state object; while editor.pattern is the
        // same object, the callback is reused across recompositions.
        boolean patternChanged = composer.changed(editor.pattern);
        Object onPattern = composer.rememberedValue();
        if (patternChanged || onPattern == EmptySlot.INSTANCE) {
            onPattern = new ValueGetter(editor.pattern, (byte) 12);
            composer.updateRememberedValue(onPattern);
        }
        // Validity is checked on every recomposition and drives both the field's error flag and
        // its supporting text.
        boolean invalid = isInvalidPattern(pattern);
        ContentSlot supporting = null;
        // supporting stays null for a valid pattern, so the field then gets no supporting slot.
        if (invalid) {
            supporting = ComposeUtils.composableLambda(-1779541571,
                    new ContentTextLambda("\u4e0d\u662f\u6709\u6548\u7684\u6b63\u5219\u8868\u8fbe\u5f0f\uff0c\u5c06\u6309\u666e\u901a\u6587\u672c\u5339\u914d",
                            (byte) 5),
                    composer);
        }
        TextFieldRenderer.render(pattern, (Function1) onPattern, Sizes.FILL, true, null,
                ComposeUtils.composableLambda(-1384410305, new RuleEditorLambda((byte) 4), composer),
                ComposeUtils.composableLambda(-1581424802, new RuleEditorLambda((byte) 5), composer), supporting, invalid,
                null, null, null, true, 1, 1, null, null, composer, 0, 0, 0x80000);
        LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
        String note = (String) editor.note.getValue();
        boolean noteChanged = composer.changed(editor.note);
        Object onNote = composer.rememberedValue();
        if (noteChanged || onNote == EmptySlot.INSTANCE) {
            onNote = new ValueGetter(editor.note, (byte) 13);
            composer.updateRememberedValue(onNote);
        }
        TextFieldRenderer.render(note, (Function1) onNote, Sizes.FILL, true, null,
                ComposeUtils.composableLambda(1519558211, new RuleEditorLambda((byte) 6), composer),
                ComposeUtils.composableLambda(1322543714, new RuleEditorLambda((byte) 7), composer), null, false, null,
                null, null, true, 1, 1, null, null, composer, 0, 0, 0x80000);
        // Closes the column opened at the top of the method.
        composer.endGroup(true);
    }

    /** Kinds 8 to 16. */
    @Override
    public final Object get() {
        // The actions only change state objects; the screen recomposes from them.
        FilterRulesActivity rulesActivity = activity;
        Editor state = editor;
        switch (kind) {
            case 8:
                // Back: ask first when there are unsaved changes.
                if (hasUnsavedChanges(rulesActivity, state)) {
                    state.confirmLeave.setValue(Boolean.TRUE);
                } else {
                    rulesActivity.finish();
                }
                break;
            // Add: clears both fields and sets editIndex to -1, which opens the editor dialog for
            // a new rule.
            case 9:
                state.pattern.setValue("");
                state.note.setValue("");
                state.editIndex.setValue(Integer.valueOf(-1));
                break;
            // OK does nothing while the editor is closed or the trimmed pattern is empty; the
            // button's enabled check mirrors the empty test.
            case 10: {
                Integer editing = (Integer) state.editIndex.getValue();
                String pattern = ((String) state.pattern.getValue()).trim();
                if (editing == null || pattern.length() == 0) {
                    break;
                }
                // Edits a copy and then replaces the state value, so the list held as savedRules
                // is never changed in place and the comparison in hasUnsavedChanges stays
                // meaningful.
                ArrayList<RuleItem> rules = new ArrayList<>(rulesOf(rulesActivity));
                RuleItem rule = new RuleItem(pattern, ((String) state.note.getValue()).trim());
                // -1 and any index past the end append. For example, with 3 rules, an editIndex of
                // 5 adds a fourth rule rather than failing.
                if (editing.intValue() < 0 || editing.intValue() >= rules.size()) {
                    rules.add(rule);
                } else {
                    rules.set(editing.intValue(), rule);
                }
                rulesActivity.rules.setValue(rules);
                // Closes the editor after the list is set; pattern and note keep their text until
                // the next add or edit overwrites them.
                state.editIndex.setValue(null);
                break;
            }
            case 11:
                state.editIndex.setValue(null);
                break;
            case 12: {
                // Save and leave. Without the service's preferences the screen stays open.
                List<RuleItem> rules = rulesOf(rulesActivity);
                SharedPreferences prefs = CommentFilterRules.getPrefs();
                // The dialog closes even when no preferences are available; the screen then stays
                // open with the changes still unsaved.
                state.confirmLeave.setValue(Boolean.FALSE);
                if (prefs != null) {
                    // apply() writes in the background; savedRules is updated at once, so the
                    // state already matches before finish().
                    CommentFilterRules.saveExcludeRules(prefs.edit(), rules).apply();
                    state.savedRules.setValue(rules);
                    rulesActivity.finish();
                }
                break;
            }
            case 13:
                state.confirmLeave.setValue(Boolean.FALSE);
                rulesActivity.finish();
                break;
            case 14:
                state.confirmLeave.setValue(Boolean.FALSE);
                break;
            case 15: {
                List<RuleItem> rules = rulesOf(rulesActivity);
                // Guards against an index that no longer fits after the list changed; an index out
                // of range does nothing.
                if (index >= 0 && index < rules.size()) {
                    RuleItem rule = rules.get(index);
                    state.pattern.setValue(rule.pattern);
                    state.note.setValue(rule.note);
                    state.editIndex.setValue(Integer.valueOf(index));
                }
                break;
            }
            case 16: {
                ArrayList<RuleItem> rules = new ArrayList<>(rulesOf(rulesActivity));
                if (index >= 0 && index < rules.size()) {
                    // The argument is an int, so this is remove by position and not the
                    // remove(Object) overload.
                    rules.remove(index);
                    // The deletion changes only the shown list; it is lost unless the user saves
                    // on leaving.
                    rulesActivity.rules.setValue(rules);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
