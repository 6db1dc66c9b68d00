/*
 * Renders one of three blocks of an AI settings screen as a composable lambda, choosing the block
 * from caseId on every invoke. Case 0 draws the first-comment-count and batch-size inputs, a
 * further text section and a clickable filter-rules row. Case 1 draws a header, the retention-days
 * and size-limit inputs and a footnote. Every other id draws the base URL, API key and model name
 * inputs, a thinking-fields row with an animated chevron and an expandable section, and a
 * module-process switch. Each text section gets a per-field change handler and a submit action
 * that captures all eleven settings states, the enabled flag and onChange, both cached in
 * remembered slots and rebuilt only when a captured input changes.
 */
package unnamed;

import java.util.Set;

/**
 * Serves as the content lambda for all three blocks, with invoke taking scope, composer and change
 * flags. Every field is final and set once by a constructor, so changing any captured value means
 * composing a new instance.
 */
public final class AiSettingsContent implements ComposeLambda {
	/**
	 * Selects the branch in invoke: 0 and 1 each have their own case, and any other value falls to
	 * the default branch, the only one that reads state as a MutableState.
	 */
	public final byte caseId;
	/**
	 * The runtime type of state must match caseId. Cases 0 and 1 cast it to ValueProvider, and
	 * every other id casts it to MutableState holding a Boolean. A mismatched pair throws
	 * ClassCastException on the first invoke, not at construction.
	 */
	public final Object state;
	/**
	 * Besides the base URL section, the case 0 extra-prompt section and the case 1 retention
	 * section also read their text from this state and hand it to their change handlers.
	 */
	public final MutableState baseUrl;
	/**
	 * A plain boolean, so a new value reaches the cached actions only when a new instance is
	 * composed and composer.changed(enabled) reports the difference.
	 */
	public final boolean enabled;
	public final MutableState apiKey;
	public final MutableState modelName;
	public final MutableState thinkingMode;
	public final MutableState firstCommentCount;
	public final MutableState batchSize;
	public final MutableState retentionDays;
	public final MutableState maxSizeMb;
	/**
	 * In the default branch its value is cast to Set and counted for the thinking summary, so it
	 * must hold a Set there or that line throws ClassCastException.
	 */
	public final MutableState filterRules;
	/**
	 * In the default branch its value is cast to Boolean to drive the module-process switch, so it
	 * must hold a Boolean there.
	 */
	public final MutableState excludePattern;
	public final MutableState extraPrompt;
	/**
	 * Captured by every SettingsLambda, SwitchSectionContent and ModuleSwitchAction built below,
	 * and included in each of their rebuild checks.
	 */
	public final ChangeCallback onChange;

	/**
	 * Lets the caller choose any branch id. Nothing here checks that state fits that id; a
	 * mismatch only shows up when invoke runs.
	 */
	public AiSettingsContent(MutableState baseUrl, boolean enabled, MutableState apiKey, MutableState modelName, MutableState thinkingMode, MutableState firstCommentCount, MutableState batchSize, MutableState retentionDays, MutableState maxSizeMb, MutableState filterRules, MutableState excludePattern, MutableState extraPrompt, ChangeCallback onChange, Object state, byte caseId) {
		this.caseId = caseId;
		this.baseUrl = baseUrl;
		this.enabled = enabled;
		this.apiKey = apiKey;
		this.modelName = modelName;
		this.thinkingMode = thinkingMode;
		this.firstCommentCount = firstCommentCount;
		this.batchSize = batchSize;
		this.retentionDays = retentionDays;
		this.maxSizeMb = maxSizeMb;
		this.filterRules = filterRules;
		this.excludePattern = excludePattern;
		this.extraPrompt = extraPrompt;
		this.onChange = onChange;
		this.state = state;
	}

	/**
	 * Casts scope, composer and flags without checks, so other argument types fail with
	 * ClassCastException, and a null flags fails with NullPointerException when unboxed. The
	 * companion modifier, Unit and the empty-slot sentinel are fetched once before the switch and
	 * shared by all branches. Every branch returns Unit, whether it draws or skips.
	 */
	@Override
	public final Object invoke(Object scope, Object composerObject, Object flags) {
		ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
		Unit unit = Unit.INSTANCE;
		// Sentinel compared by identity with rememberedValue results; a match means the slot was
		// never written, as on first composition, so the cached object must be built.
		DefaultSpacer emptySlot = EmptySlot.INSTANCE;
		Object state = this.state;
		switch (this.caseId) {
			case 0: {
		ValueProvider provider = (ValueProvider) state;
		ColumnScope columnScope = (ColumnScope) scope;
		ComposerRuntime composer = (ComposerRuntime) composerObject;
		int changed = (Integer) flags;
		// Dereferences the scope, so a null scope throws NullPointerException at once. This branch
		// does not use the scope after that.
		columnScope.getClass();
		// Bit 0 of changed goes in as the first argument. The second is false only when bits 0x11
		// equal exactly 16. For example, changed = 16 gives 16 & 0x11 = 16, so false, and changed
		// = 17 gives 17, so true. When shouldExecute returns false the else branch skips the whole
		// group.
		if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
			// Builds the style for the outer padded column from a 12.0F PaddingValues and start
			// alignment. The same setters apply it to the node opened below.
			StyleHolder styleHolder = StyleFactory.create(new PaddingValues(12.0F, new CornerShape((byte) 0)), LogStore.HorizontalBiasStart, composer, 6);
			// Folds the 64-bit compound key into an int as high word XOR low word. For example,
			// 0x0000000100000002 becomes 1 ^ 2 = 3. The result is stored on the node through
			// setHash.
			int hash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			ComposeModifier modifier = Checks.compose(composer, modifierCompanion);
			NodeFactory.INSTANCE.getClass();
			Applier applier = NodeFactoryTokens.applier;
			// Opens a layout node. On the first pass (inserting) a new node is created through the
			// applier, and on later passes the existing one is reused. The node stays open until
			// the matching endGroup(true).
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			// Configures the open node in a fixed order: style, composition locals, key hash, view
			// configuration, then modifier. The same sequence is repeated for every node opened
			// later in this branch.
			NodeSetter setStyle = NodeFactoryTokens.setStyle;
			NodeOps.setValue(setStyle, composer, styleHolder);
			NodeSetter setLocalMap = NodeFactoryTokens.setLocalMap;
			NodeOps.setValue(setLocalMap, composer, localMap);
			NodeSetter setHash = NodeFactoryTokens.setHash;
			NodeOps.setInt(composer, hash, setHash);
			ViewConfigurationUpdater setViewConfig = NodeFactoryTokens.setViewConfig;
			NodeOps.setFlag(composer, setViewConfig);
			NodeSetter setModifier = NodeFactoryTokens.setModifier;
			NodeOps.setValue(setModifier, composer, modifier);
			MutableState firstCommentCountState = this.firstCommentCount;
			String firstCommentCountText = (String) firstCommentCountState.getValue();
			ComposeModifier firstCommentCountModifier = ModifierFactory.create();
			// The change handler depends only on firstCommentCountState. It is rebuilt when that
			// state object differs from the last pass or the slot is still empty, and otherwise
			// the cached ValueGetter is reused.
			boolean firstCommentCountChanged = composer.changed(firstCommentCountState);
			Object rememberedFirstCountHandler = composer.rememberedValue();
			if (firstCommentCountChanged || rememberedFirstCountHandler == emptySlot) {
				rememberedFirstCountHandler = new ValueGetter(firstCommentCountState, (byte) 9);
				composer.updateRememberedValue(rememberedFirstCountHandler);
			}
			Function1 onFirstCountChange = (Function1) rememberedFirstCountHandler;
			boolean enabledFlag = this.enabled;
			// The checks are joined with | rather than ||, so every composer.changed call runs on
			// each pass, even after one has already returned true. With short-circuiting, later
			// checks would be skipped and the sequence of changed calls would vary between passes.
			boolean enabledChanged = composer.changed(enabledFlag);
			MutableState apiKeyState = this.apiKey;
			boolean changedToApiKey = enabledChanged | composer.changed(apiKeyState);
			MutableState modelNameState = this.modelName;
			boolean changedToModelName = changedToApiKey | composer.changed(modelNameState);
			MutableState thinkingModeState = this.thinkingMode;
			// firstCommentCountState is checked here, next to thinkingMode rather than in field
			// order. Even so, all thirteen captured inputs are checked once before the action is
			// rebuilt.
			boolean changedToThinkingMode = changedToModelName | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState);
			MutableState batchSizeState = this.batchSize;
			boolean changedToBatchSize = changedToThinkingMode | composer.changed(batchSizeState);
			MutableState baseUrlState = this.baseUrl;
			boolean changedToBaseUrl = changedToBatchSize | composer.changed(baseUrlState);
			MutableState retentionDaysState = this.retentionDays;
			boolean changedToRetentionDays = changedToBaseUrl | composer.changed(retentionDaysState);
			MutableState maxSizeMbState = this.maxSizeMb;
			boolean changedToMaxSize = changedToRetentionDays | composer.changed(maxSizeMbState);
			MutableState filterRulesState = this.filterRules;
			boolean changedToFilterRules = changedToMaxSize | composer.changed(filterRulesState);
			MutableState excludePatternState = this.excludePattern;
			boolean changedToExcludePattern = changedToFilterRules | composer.changed(excludePatternState);
			MutableState extraPromptState = this.extraPrompt;
			boolean changedToExtraPrompt = changedToExcludePattern | composer.changed(extraPromptState);
			ChangeCallback onChangeCallback = this.onChange;
			boolean anyChanged = changedToExtraPrompt | composer.changed(onChangeCallback);
			Object firstCountSubmit = composer.rememberedValue();
			// Rebuilds the submit action when any captured input changed or the slot is empty. For
			// example, if only the onChange callback was replaced, anyChanged is true and a fresh
			// SettingsLambda with id 6 replaces the cached one, so it never calls a stale
			// callback.
			if (anyChanged || firstCountSubmit == emptySlot) {
				MutableState extraPromptRef;
				MutableState thinkingModeRef;
				boolean enabledRef;
				// SettingsLambda binds its arguments by position. In this branch baseUrl comes
				// before retentionDays, the reverse of case 1, so reordering arguments changes
				// which state each variant reads.
				firstCountSubmit = new SettingsLambda(enabledRef = enabledFlag, onChangeCallback, apiKeyState, modelNameState, thinkingModeRef = thinkingModeState, firstCommentCountState, batchSizeState, baseUrlState, retentionDaysState, maxSizeMbState, filterRulesState, excludePatternState, extraPromptRef = extraPromptState, (byte) 6);
				enabledFlag = enabledRef; extraPromptState = extraPromptRef; thinkingModeState = thinkingModeRef; composer.updateRememberedValue(firstCountSubmit);
			}
			// First-comment-count section. Its help text says this is the number of valid comments
			// handed to the AI on the first summary after entering a new series, in the range 10
			// to 200 with default 50. It shows the current text, edits it through the cached
			// handler and submits through the cached action.
			HongGuoHelpers.renderSettingsSection("首次采集评论数", "进入新剧后首次触发AI总结时,交给AI的有效评论数。\n范围 10 ~ 200，默认 50。", firstCommentCountText, onFirstCountChange, firstCommentCountModifier, "10 ~ 200，默认 50", false, 0, (ValueProvider) firstCountSubmit, composer, 196662, 192);
			String batchSizeText = (String) batchSizeState.getValue();
			ComposeModifier batchSizeModifier = ModifierFactory.create();
			boolean batchSizeChanged = composer.changed(batchSizeState);
			Object rememberedBatchHandler = composer.rememberedValue();
			if (batchSizeChanged || rememberedBatchHandler == emptySlot) {
				rememberedBatchHandler = new ValueGetter(batchSizeState, (byte) 10);
				composer.updateRememberedValue(rememberedBatchHandler);
			}
			Function1 onBatchSizeChange = (Function1) rememberedBatchHandler;
			// Repeats the full thirteen-input check instead of reusing anyChanged, because this
			// action has its own remembered slot. Each slot must be compared and refreshed on
			// every pass.
			boolean inputsChangedForBatch = composer.changed(enabledFlag) | composer.changed(apiKeyState) | composer.changed(modelNameState) | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState) | composer.changed(batchSizeState) | composer.changed(baseUrlState) | composer.changed(retentionDaysState) | composer.changed(maxSizeMbState) | composer.changed(filterRulesState) | composer.changed(excludePatternState) | composer.changed(extraPromptState) | composer.changed(onChangeCallback);
			Object batchSubmit = composer.rememberedValue();
			if (inputsChangedForBatch || batchSubmit == emptySlot) {
				ChangeCallback onChangeRef;
				batchSubmit = new SettingsLambda(enabledFlag, onChangeRef = onChangeCallback, apiKeyState, modelNameState, thinkingModeState, firstCommentCountState, batchSizeState, baseUrlState, retentionDaysState, maxSizeMbState, filterRulesState, excludePatternState, extraPromptState, (byte) 7);
				onChangeCallback = onChangeRef; composer.updateRememberedValue(batchSubmit);
			}
			// Batch-size section. Its help text says larger batches make each load request slower,
			// in the range 5 to 30 with default 30.
			HongGuoHelpers.renderSettingsSection("单批加载条数", "每次加载评论的分批条数，批越大单次请求耗时越长。\n范围 5 ~ 30，默认 30。", batchSizeText, onBatchSizeChange, batchSizeModifier, "5 ~ 30，默认 30", false, 0, (ValueProvider) batchSubmit, composer, 196662, 192);
			// Closes the padded column opened at the top of this branch. The sections and the
			// filter row below are emitted after it, outside that column.
			composer.endGroup(true);
			// The extra-prompt section reads its text from baseUrlState, and its ValueGetter (id
			// 11) writes through the same state.
			String promptText = (String) baseUrlState.getValue();
			boolean promptChanged = composer.changed(baseUrlState);
			Object rememberedPromptHandler = composer.rememberedValue();
			if (promptChanged || rememberedPromptHandler == emptySlot) {
				rememberedPromptHandler = new ValueGetter(baseUrlState, (byte) 11);
				composer.updateRememberedValue(rememberedPromptHandler);
			}
			Function1 onPromptChange = (Function1) rememberedPromptHandler;
			boolean inputsChangedForPrompt = composer.changed(enabledFlag) | composer.changed(apiKeyState) | composer.changed(modelNameState) | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState) | composer.changed(batchSizeState) | composer.changed(baseUrlState) | composer.changed(retentionDaysState) | composer.changed(maxSizeMbState) | composer.changed(filterRulesState) | composer.changed(excludePatternState) | composer.changed(extraPromptState) | composer.changed(onChangeCallback);
			Object promptSubmit = composer.rememberedValue();
			if (inputsChangedForPrompt || promptSubmit == emptySlot) {
				promptSubmit = new SettingsLambda(enabledFlag, onChangeCallback, apiKeyState, modelNameState, thinkingModeState, firstCommentCountState, batchSizeState, baseUrlState, retentionDaysState, maxSizeMbState, filterRulesState, excludePatternState, extraPromptState, (byte) 8);
				composer.updateRememberedValue(promptSubmit);
			}
			// Extra-prompt section, described as optional text appended to the end of the system
			// prompt to shape the style and focus of the AI summary. Unlike the two sections
			// above, it passes a null modifier, 5 where those pass 0, and different flag
			// constants.
			HongGuoHelpers.renderSettingsSection("附加提示词", "可选。追加到系统提示词末尾的额外要求，用于自定义 AI 总结的风格与侧重点。", promptText, onPromptChange, null, "可选，追加到系统提示词末尾", false, 5, (ValueProvider) promptSubmit, composer, 14352438, 16);
			// Wraps the filter-rules row in a modifier built with the provider held in state. Taps
			// on the row go to that provider, so case 0 needs state to be a ValueProvider.
			ComposeModifier clickableModifier = HongGuoHelpers.withSemantics(Dimensions.DEFAULT, false, null, provider, 15);
			HorizontalBias centerBias = LogStore.HorizontalBiasCenter;
			ErrorSinkType rowArrangement = ErrorSink.standard;
			StyleHolder rowStyle = StyleFactory.create(rowArrangement, centerBias, composer, 48);
			int rowHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
			// Opens the clickable row. Inside it, the next node is a column, which in turn holds a
			// title row. All three nodes are closed in reverse order near the end of this branch.
			ComposeModifier rowModifier = Checks.compose(composer, clickableModifier);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeOps.setValue(setStyle, composer, rowStyle);
			NodeOps.setValue(setLocalMap, composer, rowLocalMap);
			NodeOps.setInt(composer, rowHash, setHash);
			NodeOps.setFlag(composer, setViewConfig);
			NodeOps.setValue(setModifier, composer, rowModifier);
			ComposeModifier columnModifierBase = ModifierFactory.create();
			// The inner column is built through ComponentFactory with top vertical alignment and
			// flag 0, unlike the StyleFactory rows around it. It still uses the same five setters.
			ComponentNode columnNode = ComponentFactory.create(ErrorSink.fallback, LogStore.VerticalBiasTop, composer, 0);
			int columnHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
			ComposeModifier columnModifier = Checks.compose(composer, columnModifierBase);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeOps.setValue(setStyle, composer, columnNode);
			NodeOps.setValue(setLocalMap, composer, columnLocalMap);
			NodeOps.setInt(composer, columnHash, setHash);
			NodeOps.setFlag(composer, setViewConfig);
			NodeOps.setValue(setModifier, composer, columnModifier);
			StyleHolder titleRowStyle = StyleFactory.create(rowArrangement, centerBias, composer, 48);
			int titleRowHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap titleRowLocalMap = composer.currentCompositionLocalMap();
			ComposeModifier titleRowModifier = Checks.compose(composer, modifierCompanion);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeOps.setValue(setStyle, composer, titleRowStyle);
			NodeOps.setValue(setLocalMap, composer, titleRowLocalMap);
			NodeOps.setInt(composer, titleRowHash, setHash);
			NodeOps.setFlag(composer, setViewConfig);
			NodeOps.setValue(setModifier, composer, titleRowModifier);
			ConfigKey themeKey = ThemeHolder.key;
			// Row title in the theme's titleColor, placed beside a help row whose text says rules
			// use substring matching, and a comment matching any rule is dropped and not sent to
			// the AI.
			TextDisplay.text("过滤规则", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeState) composer.consume(themeKey)).titleColor, composer, 6, 0, 131070);
			Spacers.spacer(composer, Dimensions.dp(6.0F));
			HongGuoHelpers.renderSettingsRow("过滤规则", "采用子串包含模式,命中任一规则,评论将被丢弃,不会交给AI处理", composer, 54);
			// Closes the title row, so the hint line below sits under the title inside the inner
			// column.
			composer.endGroup(true);
			ModifierState hintStyle = ((ThemeState) composer.consume(themeKey)).disabledColor;
			ConfigKey typographyKey = ColorSchemeKey.key;
			// Hint line in the theme's disabledColor at the typography size. It says matching
			// exclusion regexes keep comments away from the AI, and that tapping opens the
			// management screen.
			TextDisplay.text("排除型正则，命中即不交给 AI · 点击管理", null, ((Typography) composer.consume(typographyKey)).size, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
			// Closes the inner column, so the chevron below sits to its right in the clickable
			// row.
			composer.endGroup(true);
			ModifierState accentStyle = ((ThemeState) composer.consume(themeKey)).accentColor;
			TextDisplay.text("›", null, ((Typography) composer.consume(typographyKey)).size, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, accentStyle, composer, 6, 0, 131066);
			// Closes the clickable row. After this line, every node opened in this branch has been
			// closed.
			composer.endGroup(true);
		} else {
			// Skipping leaves the output of the previous pass in place, and none of the remembered
			// slots above are read or written.
			composer.skipToGroupEnd();
		}
		return unit;
			}
			case 1: {
		ValueProvider provider = (ValueProvider) state;
		ColumnScope columnScope = (ColumnScope) scope;
		ComposerRuntime composer = (ComposerRuntime) composerObject;
		int changed = (Integer) flags;
		columnScope.getClass();
		if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
			// Draws a header driven by the provider held in state before the padded column. Its
			// arguments are fixed apart from the provider.
			BlendModeUtils.renderHeader(provider, Dimensions.DEFAULT, false, null, null, null, null, BitFlags.DEFAULT_FLAGS, composer, 805306416);
			StyleHolder styleHolder = StyleFactory.create(new PaddingValues(12.0F, new CornerShape((byte) 0)), LogStore.HorizontalBiasStart, composer, 6);
			int hash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			ComposeModifier modifier = Checks.compose(composer, modifierCompanion);
			NodeFactory.INSTANCE.getClass();
			Applier applier = NodeFactoryTokens.applier;
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeOps.setValue(NodeFactoryTokens.setStyle, composer, styleHolder);
			NodeOps.setValue(NodeFactoryTokens.setLocalMap, composer, localMap);
			NodeOps.setInt(composer, hash, NodeFactoryTokens.setHash);
			NodeOps.setFlag(composer, NodeFactoryTokens.setViewConfig);
			NodeOps.setValue(NodeFactoryTokens.setModifier, composer, modifier);
			// The retention-days section takes its text from baseUrlState, and its ValueGetter (id
			// 7) writes through the same state.
			MutableState baseUrlState = this.baseUrl;
			String retentionText = (String) baseUrlState.getValue();
			ComposeModifier retentionModifier = ModifierFactory.create();
			boolean retentionChanged = composer.changed(baseUrlState);
			Object rememberedRetentionHandler = composer.rememberedValue();
			if (retentionChanged || rememberedRetentionHandler == emptySlot) {
				rememberedRetentionHandler = new ValueGetter(baseUrlState, (byte) 7);
				composer.updateRememberedValue(rememberedRetentionHandler);
			}
			Function1 onRetentionChange = (Function1) rememberedRetentionHandler;
			boolean enabledFlag = this.enabled;
			boolean enabledChanged = composer.changed(enabledFlag);
			MutableState apiKeyState = this.apiKey;
			boolean changedToApiKey = enabledChanged | composer.changed(apiKeyState);
			MutableState modelNameState = this.modelName;
			boolean changedToModelName = changedToApiKey | composer.changed(modelNameState);
			MutableState thinkingModeState = this.thinkingMode;
			boolean changedToThinkingMode = changedToModelName | composer.changed(thinkingModeState);
			MutableState firstCommentCountState = this.firstCommentCount;
			boolean changedToFirstCount = changedToThinkingMode | composer.changed(firstCommentCountState);
			MutableState batchSizeState = this.batchSize;
			boolean changedToBatchSize = changedToFirstCount | composer.changed(batchSizeState);
			MutableState retentionDaysState = this.retentionDays;
			// baseUrlState is checked together with retentionDays, out of field order. All
			// thirteen inputs are still covered before SettingsLambda id 4 is rebuilt.
			boolean changedToRetentionDays = changedToBatchSize | composer.changed(retentionDaysState) | composer.changed(baseUrlState);
			MutableState maxSizeMbState = this.maxSizeMb;
			boolean changedToMaxSize = changedToRetentionDays | composer.changed(maxSizeMbState);
			MutableState filterRulesState = this.filterRules;
			boolean changedToFilterRules = changedToMaxSize | composer.changed(filterRulesState);
			MutableState excludePatternState = this.excludePattern;
			boolean changedToExcludePattern = changedToFilterRules | composer.changed(excludePatternState);
			MutableState extraPromptState = this.extraPrompt;
			boolean changedToExtraPrompt = changedToExcludePattern | composer.changed(extraPromptState);
			ChangeCallback onChangeCallback = this.onChange;
			boolean anyChanged = changedToExtraPrompt | composer.changed(onChangeCallback);
			Object retentionSubmit = composer.rememberedValue();
			if (anyChanged || retentionSubmit == emptySlot) {
				MutableState extraPromptRef;
				MutableState apiKeyRef;
				MutableState modelNameRef;
				MutableState thinkingModeRef;
				MutableState firstCommentRef;
				MutableState batchRef;
				MutableState retentionRef;
				MutableState maxSizeRef;
				// In this branch retentionDays is passed before baseUrl, the reverse of case 0.
				// The constructor binds by position, so the two branches hand these states to
				// SettingsLambda in different slots.
				retentionSubmit = new SettingsLambda(enabledFlag, onChangeCallback, apiKeyRef = apiKeyState, modelNameRef = modelNameState, thinkingModeRef = thinkingModeState, firstCommentRef = firstCommentCountState, batchRef = batchSizeState, retentionRef = retentionDaysState, baseUrlState, maxSizeRef = maxSizeMbState, filterRulesState, excludePatternState, extraPromptRef = extraPromptState, (byte) 4);
				apiKeyState = apiKeyRef; modelNameState = modelNameRef; thinkingModeState = thinkingModeRef; firstCommentCountState = firstCommentRef; batchSizeState = batchRef; retentionDaysState = retentionRef; maxSizeMbState = maxSizeRef; extraPromptState = extraPromptRef;
				composer.updateRememberedValue(retentionSubmit);
			}
			// Retention-days section. Its help text says the oldest series logs are deleted once
			// they are older than the limit, 0 turns off age-based cleanup, and the range is 0 to
			// 3650 with default 30.
			HongGuoHelpers.renderSettingsSection("保留天数", "日志保留天数，超过后最旧的剧集日志将被自动删除。\n填 0 表示不按天清理。范围 0 ~ 3650，默认 30。", retentionText, onRetentionChange, retentionModifier, "0 = 不限，默认 30", false, 0, (ValueProvider) retentionSubmit, composer, 196662, 192);
			String maxSizeText = (String) maxSizeMbState.getValue();
			ComposeModifier maxSizeModifier = ModifierFactory.create();
			boolean maxSizeChanged = composer.changed(maxSizeMbState);
			Object rememberedMaxSizeHandler = composer.rememberedValue();
			if (maxSizeChanged || rememberedMaxSizeHandler == emptySlot) {
				rememberedMaxSizeHandler = new ValueGetter(maxSizeMbState, (byte) 8);
				composer.updateRememberedValue(rememberedMaxSizeHandler);
			}
			Function1 onMaxSizeChange = (Function1) rememberedMaxSizeHandler;
			boolean inputsChangedForMaxSize = composer.changed(enabledFlag) | composer.changed(apiKeyState) | composer.changed(modelNameState) | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState) | composer.changed(batchSizeState) | composer.changed(retentionDaysState) | composer.changed(baseUrlState) | composer.changed(maxSizeMbState) | composer.changed(filterRulesState) | composer.changed(excludePatternState) | composer.changed(extraPromptState) | composer.changed(onChangeCallback);
			Object maxSizeSubmit = composer.rememberedValue();
			if (inputsChangedForMaxSize || maxSizeSubmit == emptySlot) {
				maxSizeSubmit = new SettingsLambda(enabledFlag, onChangeCallback, apiKeyState, modelNameState, thinkingModeState, firstCommentCountState, batchSizeState, retentionDaysState, baseUrlState, maxSizeMbState, filterRulesState, excludePatternState, extraPromptState, (byte) 5);
				composer.updateRememberedValue(maxSizeSubmit);
			}
			// Size-limit section for the log database. Its help text says the oldest logs are
			// deleted once the total exceeds the limit, 0 turns off size-based cleanup, and the
			// range is 0 to 4096 MB with default 100.
			HongGuoHelpers.renderSettingsSection("总大小上限 MB", "日志数据库总大小上限，超出后最旧的剧集日志将被自动删除。\n填 0 表示不按大小清理。范围 0 ~ 4096，默认 100。", maxSizeText, onMaxSizeChange, maxSizeModifier, "0 = 不限，默认 100", false, 0, (ValueProvider) maxSizeSubmit, composer, 196662, 192);
			// Closes the padded column, so the footnote below is drawn after it, outside the
			// padding.
			composer.endGroup(true);
			ModifierState hintStyle = ((ThemeState) composer.consume(ThemeHolder.key)).disabledColor;
			// Footnote in disabledColor repeating that the oldest series logs are deleted when
			// either the age limit or the size limit is exceeded.
			TextDisplay.text("超过保留天数或总大小上限时，最旧的剧集日志将被自动删除。", null, ((Typography) composer.consume(ColorSchemeKey.key)).size, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
		} else {
			composer.skipToGroupEnd();
		}
		return unit;
			}
			default: {
		MutableState thinkingExpanded = (MutableState) state;
		ColumnScope columnScope = (ColumnScope) scope;
		ComposerRuntime composer = (ComposerRuntime) composerObject;
		int dirty = (Integer) flags;
		columnScope.getClass();
		// Only when neither bit 2 nor bit 4 is set does this branch work out the scope's state
		// itself. It adds 4 if the scope changed and 2 if not, and the other branches do not do
		// this.
		if ((dirty & 6) == 0) {
			dirty |= composer.changed(columnScope) ? 4 : 2;
		}
		// Worked cases: dirty = 0 with the scope unchanged becomes 2, and 2 & 0x13 = 2, which is
		// not 18, so the branch runs. dirty = 16 with the scope unchanged becomes 18, so 18 == 18
		// and the branch may skip. With the scope changed it becomes 20, and 20 & 0x13 = 16, so it
		// runs.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			MutableState baseUrlState = this.baseUrl;
			String baseUrlText = (String) baseUrlState.getValue();
			boolean baseUrlChanged = composer.changed(baseUrlState);
			Object rememberedBaseUrlHandler = composer.rememberedValue();
			if (baseUrlChanged || rememberedBaseUrlHandler == emptySlot) {
				rememberedBaseUrlHandler = new ValueGetter(baseUrlState, (byte) 4);
				composer.updateRememberedValue(rememberedBaseUrlHandler);
			}
			Function1 onBaseUrlChange = (Function1) rememberedBaseUrlHandler;
			boolean enabledFlag = this.enabled;
			// Starts the same thirteen-input chain as the other branches, but with baseUrl checked
			// right after enabled. The first submit action therefore depends on every settings
			// state, not only on the field it edits.
			boolean changedToBaseUrl = composer.changed(enabledFlag) | composer.changed(baseUrlState);
			MutableState apiKeyState = this.apiKey;
			boolean changedToApiKey = changedToBaseUrl | composer.changed(apiKeyState);
			MutableState modelNameState = this.modelName;
			boolean changedToModelName = changedToApiKey | composer.changed(modelNameState);
			MutableState thinkingModeState = this.thinkingMode;
			boolean changedToThinkingMode = changedToModelName | composer.changed(thinkingModeState);
			MutableState firstCommentCountState = this.firstCommentCount;
			boolean changedToFirstCount = changedToThinkingMode | composer.changed(firstCommentCountState);
			MutableState batchSizeState = this.batchSize;
			boolean changedToBatchSize = changedToFirstCount | composer.changed(batchSizeState);
			MutableState retentionDaysState = this.retentionDays;
			boolean changedToRetentionDays = changedToBatchSize | composer.changed(retentionDaysState);
			MutableState maxSizeMbState = this.maxSizeMb;
			boolean changedToMaxSize = changedToRetentionDays | composer.changed(maxSizeMbState);
			MutableState filterRulesState = this.filterRules;
			boolean changedToFilterRules = changedToMaxSize | composer.changed(filterRulesState);
			MutableState excludePatternState = this.excludePattern;
			boolean changedToExcludePattern = changedToFilterRules | composer.changed(excludePatternState);
			MutableState extraPromptState = this.extraPrompt;
			boolean changedToExtraPrompt = changedToExcludePattern | composer.changed(extraPromptState);
			ChangeCallback onChangeCallback = this.onChange;
			boolean anyChanged = changedToExtraPrompt | composer.changed(onChangeCallback);
			Object rememberedBaseUrlSubmit = composer.rememberedValue();
			Object baseUrlSubmit;
			// Unlike cases 0 and 1, the cached and freshly built actions are kept in separate
			// locals, and baseUrlSubmit is assigned explicitly on both paths.
			if (anyChanged || rememberedBaseUrlSubmit == emptySlot) {
				MutableState extraPromptRef;
				MutableState baseUrlRef;
				boolean enabledRef;
				MutableState firstCommentRef;
				MutableState modelNameRef;
				MutableState apiKeyRef;
				MutableState batchRef;
				MutableState thinkingModeRef;
				baseUrlSubmit = new SettingsLambda(enabledRef = enabledFlag, onChangeCallback, baseUrlRef = baseUrlState, apiKeyRef = apiKeyState, modelNameRef = modelNameState, thinkingModeRef = thinkingModeState, firstCommentRef = firstCommentCountState, batchRef = batchSizeState, retentionDaysState, maxSizeMbState, filterRulesState, excludePatternState, extraPromptRef = extraPromptState, (byte) 1);
				enabledFlag = enabledRef; baseUrlState = baseUrlRef; apiKeyState = apiKeyRef; modelNameState = modelNameRef; thinkingModeState = thinkingModeRef; firstCommentCountState = firstCommentRef; batchSizeState = batchRef; extraPromptState = extraPromptRef; composer.updateRememberedValue(baseUrlSubmit);
			} else {
				baseUrlSubmit = rememberedBaseUrlSubmit;
			}
			// Base URL section, whose help text asks for an address compatible with the
			// chat-completions request format and gives an example host. It uses a null modifier
			// and flag 208 where the earlier branches pass a modifier and 192.
			HongGuoHelpers.renderSettingsSection("Base URL", "AI 接口基地址，需兼容 OpenAI Chat Completions 格式。\n例如：https://api.deepseek.com", baseUrlText, onBaseUrlChange, null, "如 https://api.deepseek.com", false, 0, (ValueProvider) baseUrlSubmit, composer, 196662, 208);
			String apiKeyText = (String) apiKeyState.getValue();
			boolean apiKeyChanged = composer.changed(apiKeyState);
			Object rememberedApiKeyHandler = composer.rememberedValue();
			if (apiKeyChanged || rememberedApiKeyHandler == emptySlot) {
				rememberedApiKeyHandler = new ValueGetter(apiKeyState, (byte) 5);
				composer.updateRememberedValue(rememberedApiKeyHandler);
			}
			Function1 onApiKeyChange = (Function1) rememberedApiKeyHandler;
			boolean inputsChangedForApiKey = composer.changed(enabledFlag) | composer.changed(baseUrlState) | composer.changed(apiKeyState) | composer.changed(modelNameState) | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState) | composer.changed(batchSizeState) | composer.changed(retentionDaysState) | composer.changed(maxSizeMbState) | composer.changed(filterRulesState) | composer.changed(excludePatternState) | composer.changed(extraPromptState) | composer.changed(onChangeCallback);
			Object rememberedApiKeySubmit = composer.rememberedValue();
			Object apiKeySubmit;
			if (inputsChangedForApiKey || rememberedApiKeySubmit == emptySlot) {
				MutableState filterRulesRef;
				MutableState excludePatternRef;
				ChangeCallback onChangeRef;
				apiKeySubmit = new SettingsLambda(enabledFlag, onChangeRef = onChangeCallback, baseUrlState, apiKeyState, modelNameState, thinkingModeState, firstCommentCountState, batchSizeState, retentionDaysState, maxSizeMbState, filterRulesRef = filterRulesState, excludePatternRef = excludePatternState, extraPromptState, (byte) 2);
				filterRulesState = filterRulesRef; excludePatternState = excludePatternRef; onChangeCallback = onChangeRef; composer.updateRememberedValue(apiKeySubmit);
			} else {
				apiKeySubmit = rememberedApiKeySubmit;
			}
			// API key section, with placeholder sk-.... Its help text says the key is kept only in
			// the local configuration and used to authenticate calls.
			HongGuoHelpers.renderSettingsSection("API Key", "AI 服务商提供的密钥，仅保存在本机配置中，用于调用接口时的身份鉴权。", apiKeyText, onApiKeyChange, null, "sk-...", false, 0, (ValueProvider) apiKeySubmit, composer, 196662, 208);
			String modelNameText = (String) modelNameState.getValue();
			boolean modelNameChanged = composer.changed(modelNameState);
			Object rememberedModelNameHandler = composer.rememberedValue();
			if (modelNameChanged || rememberedModelNameHandler == emptySlot) {
				rememberedModelNameHandler = new ValueGetter(modelNameState, (byte) 6);
				composer.updateRememberedValue(rememberedModelNameHandler);
			}
			Function1 onModelNameChange = (Function1) rememberedModelNameHandler;
			boolean inputsChangedForModelName = composer.changed(enabledFlag) | composer.changed(baseUrlState) | composer.changed(apiKeyState) | composer.changed(modelNameState) | composer.changed(thinkingModeState) | composer.changed(firstCommentCountState) | composer.changed(batchSizeState) | composer.changed(retentionDaysState) | composer.changed(maxSizeMbState) | composer.changed(filterRulesState) | composer.changed(excludePatternState) | composer.changed(extraPromptState) | composer.changed(onChangeCallback);
			Object rememberedModelNameSubmit = composer.rememberedValue();
			Object modelNameSubmit;
			if (inputsChangedForModelName || rememberedModelNameSubmit == emptySlot) {
				MutableState thinkingModeRef;
				MutableState filterRulesRef;
				ChangeCallback onChangeRef;
				modelNameSubmit = new SettingsLambda(enabledFlag, onChangeRef = onChangeCallback, baseUrlState, apiKeyState, modelNameState, thinkingModeRef = thinkingModeState, firstCommentCountState, batchSizeState, retentionDaysState, maxSizeMbState, filterRulesRef = filterRulesState, excludePatternState, extraPromptState, (byte) 3);
				onChangeCallback = onChangeRef; thinkingModeState = thinkingModeRef; filterRulesState = filterRulesRef; composer.updateRememberedValue(modelNameSubmit);
			} else {
				modelNameSubmit = rememberedModelNameSubmit;
			}
			// Model-name section. Its help text says this name is sent with each request and gives
			// example model names.
			HongGuoHelpers.renderSettingsSection("模型名", "请求 AI 接口时使用的模型名称。\n例如：deepseek-flash、gpt-4o-mini。", modelNameText, onModelNameChange, null, "如 deepseek-flash", false, 0, (ValueProvider) modelNameSubmit, composer, 196662, 208);
			ComposeModifier rowModifierBase = Dimensions.DEFAULT;
			HorizontalBias centerBias = LogStore.HorizontalBiasCenter;
			ErrorSinkType rowArrangement = ErrorSink.standard;
			StyleHolder rowStyle = StyleFactory.create(rowArrangement, centerBias, composer, 48);
			int rowHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			ComposeModifier rowModifier = Checks.compose(composer, rowModifierBase);
			NodeFactory.INSTANCE.getClass();
			// Opens the thinking-fields row. It stays open through the chevron control and is
			// closed right after it.
			Applier applier = NodeFactoryTokens.applier; composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeSetter setStyle = NodeFactoryTokens.setStyle;
			NodeOps.setValue(setStyle, composer, rowStyle);
			NodeSetter setLocalMap = NodeFactoryTokens.setLocalMap;
			NodeOps.setValue(setLocalMap, composer, localMap);
			NodeSetter setHash = NodeFactoryTokens.setHash;
			NodeOps.setInt(composer, rowHash, setHash);
			ViewConfigurationUpdater setViewConfig = NodeFactoryTokens.setViewConfig;
			NodeOps.setFlag(composer, setViewConfig);
			NodeSetter setModifier = NodeFactoryTokens.setModifier;
			NodeOps.setValue(setModifier, composer, rowModifier);
			ConfigKey themeKey = ThemeHolder.key;
			TextDisplay.text("取消思考", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeState) composer.consume(themeKey)).thinkingColor, composer, 6, 0, 131070);
			Spacers.spacer(composer, Dimensions.dp(6.0F));
			// Help text for the thinking row. Expanding the arrow lets the user tick the
			// disable-thinking fields to send; ticked fields are still sent while collapsed, and
			// ticking none turns the feature fully off. It warns that some servers reject unknown
			// parameters, so only the field for the user's own service should be ticked.
			HongGuoHelpers.renderSettingsRow("取消思考", "点击右侧箭头展开，按你使用的 AI 服务勾选要携带的\"关闭思考\"字段；收起后已勾选的项仍会在请求时携带，全部不勾选即完全关闭。\n\n注意：部分服务端（如 Groq、OpenAI 官方）遇到不认识的参数会直接报错（invalid_request_error），只勾选你的平台即可；\n· Groq 无对应字段，全部不勾选；\n· OpenAI 官方只勾\"OpenAI 官方\"一项（o 系列只能调低思考，GPT-5 支持更低；gpt-4o 等非推理模型无需勾选任何项）。", composer, 6);
			Spacers.spacer(composer, ModifierFactory.create());
			// Summary from the size of the Set in filterRules. An empty set shows a closed label,
			// and a set of 3 entries shows the selected label with the number 3.
			String thinkingSummary = ((Set) filterRulesState.getValue()).isEmpty() ? "已关闭" : "已选 " + ((Set) filterRulesState.getValue()).size() + " 项";
			ModifierState hintStyle = ((ThemeState) composer.consume(themeKey)).disabledColor;
			TextDisplay.text(thinkingSummary, null, ((Typography) composer.consume(ColorSchemeKey.key)).size, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131066);
			float chevronAngle;
			// Points the chevron 180 degrees when expanded and 0 when collapsed. A null Boolean in
			// thinkingExpanded would throw NullPointerException when unboxed.
			if ((Boolean) thinkingExpanded.getValue()) {
				chevronAngle = 180.0F;
			} else {
				chevronAngle = 0.0F;
			}
			int animationDefault = AnimationUtils.DEFAULT;
			// Puts the spring spec's remembered slot in its own replaceable group, closed by
			// endGroup(false). Its key is the constant 0.01F, so it is normally built once while
			// the slot is empty.
			composer.startReplaceGroup(1144089983);
			boolean springChanged = composer.changed(0.01F);
			Object rememberedSpring = composer.rememberedValue();
			if (springChanged || rememberedSpring == emptySlot) {
				rememberedSpring = HongGuoHelpers.createSpringSpec(0.0F, 0.0F, 0.01F, 3);
				composer.updateRememberedValue(rememberedSpring);
			}
			SpringSpec springSpec = (SpringSpec) rememberedSpring;
			composer.endGroup(false);
			// Animates the chevron rotation toward chevronAngle with the remembered spring,
			// labelled thinkingChevron. Each pass reads the current animated value state, not the
			// target angle.
			ValueState chevronRotation = AnimationUtils.animateAngle(chevronAngle, HongGuoHelpers.enterTransition, springSpec, 0.01F, "thinkingChevron", composer, 24576, 0);
			boolean expandedChanged = composer.changed(thinkingExpanded);
			Object rememberedToggle = composer.rememberedValue();
			if (expandedChanged || rememberedToggle == emptySlot) {
				// The toggle action is cached per thinkingExpanded state object and flips
				// expansion when the chevron is tapped. It is rebuilt only if a different state
				// object is passed in.
				rememberedToggle = new ValueCallback(thinkingExpanded, (byte) 15);
				composer.updateRememberedValue(rememberedToggle);
			}
			ValueProvider onToggleExpanded = (ValueProvider) rememberedToggle;
			// Draws the chevron button with content that reads both thinkingExpanded and the
			// rotation, then closes the thinking row opened above.
			FontProviderLoader.render(1572864, ColorUtils.rememberComposable(988262228, new ChevronContent(thinkingExpanded, chevronRotation, (byte) 15), composer), onToggleExpanded, composer, null, null, null, false); composer.endGroup(true);
			MutableState modelNameRef;
			boolean enabledRef;
			MutableState excludePatternRef;
			MutableState baseUrlRef;
			MutableState apiKeyRef;
			MutableState thinkingModeRef;
			MutableState firstCommentRef;
			MutableState batchRef;
			MutableState retentionRef;
			MutableState maxSizeRef;
			MutableState filterRulesRef;
			MutableState extraPromptRef;
			ChangeCallback onChangeRef;
			// Shows the expandable fields section based on the expanded flag. The flags carry the
			// scope's change bits from dirty (masked with 0xe) together with 0x180000. The content
			// lambda captures every settings state, onChange and enabled, and the switch row below
			// reuses those captured references.
			BlendModeUtils.renderSwitch(columnScope, (Boolean) thinkingExpanded.getValue(), null, null, null, null, ColorUtils.rememberComposable(-2025363906, new SwitchSectionContent(onChangeRef = onChangeCallback, filterRulesRef = filterRulesState, baseUrlRef = baseUrlState, apiKeyRef = apiKeyState, modelNameRef = modelNameState, thinkingModeRef = thinkingModeState, firstCommentRef = firstCommentCountState, batchRef = batchSizeState, retentionRef = retentionDaysState, maxSizeRef = maxSizeMbState, excludePatternRef = excludePatternState, extraPromptRef = extraPromptState, enabledRef = enabledFlag), composer), composer, dirty & 0xe | 0x180000);
			StyleHolder moduleRowStyle = StyleFactory.create(rowArrangement, centerBias, composer, 48);
			int moduleRowHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap moduleRowLocalMap = composer.currentCompositionLocalMap();
			ComposeModifier moduleRowModifier = Checks.compose(composer, rowModifierBase);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(applier);
			} else {
				composer.useNode();
			}
			NodeOps.setValue(setStyle, composer, moduleRowStyle);
			NodeOps.setValue(setLocalMap, composer, moduleRowLocalMap);
			NodeOps.setInt(composer, moduleRowHash, setHash);
			NodeOps.setFlag(composer, setViewConfig);
			// Opens a second row for the module-process setting, using the same row style inputs
			// as the thinking row.
			NodeOps.setValue(setModifier, composer, moduleRowModifier);
			TextDisplay.text("AI 走模块进程", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeState) composer.consume(themeKey)).thinkingColor, composer, 6, 0, 131070);
			Spacers.spacer(composer, Dimensions.dp(6.0F));
			// Help text for the module-process switch. When on, AI requests go out from this
			// module's own process rather than the host app's, so a proxy allow-list needs only
			// the module. If the module is force-stopped, summaries fail until its settings page
			// is opened once, and turning the switch off goes back to direct calls from the host
			// process.
			HongGuoHelpers.renderSettingsRow("AI 走模块进程", "开启后 AI 请求由本模块自身的进程发出，而不是红果短剧进程。\n\n用途：使用国外大模型时，代理/VPN 白名单只需放行本模块应用，红果（视频流量大）无需走代理，节省流量。\n\n注意：若本模块被系统强停（设置里\"强行停止\"或部分省电策略杀后台），AI 总结会报\"进程桥不可用\"——打开一次模块设置页即可恢复；关闭本开关则回到旧的宿主进程直连方式。", composer, 6);
			Spacers.spacer(composer, ModifierFactory.create());
			// The switch reads its on or off state from excludePattern, cast to Boolean, through
			// the reference captured for the section above.
			boolean moduleProcessEnabled = (Boolean) excludePatternRef.getValue();
			// Rebuilds the switch action if any of its thirteen captured inputs changed, so the
			// action always holds the current states and callback.
			boolean switchChanged = composer.changed(excludePatternRef) | composer.changed(enabledRef) | composer.changed(baseUrlRef) | composer.changed(apiKeyRef) | composer.changed(modelNameRef) | composer.changed(thinkingModeRef) | composer.changed(firstCommentRef) | composer.changed(batchRef) | composer.changed(retentionRef) | composer.changed(maxSizeRef) | composer.changed(filterRulesRef) | composer.changed(extraPromptRef) | composer.changed(onChangeRef);
			Object rememberedSwitchAction = composer.rememberedValue();
			if (switchChanged || rememberedSwitchAction == emptySlot) {
				ModuleSwitchAction switchAction = new ModuleSwitchAction(onChangeRef, excludePatternRef, baseUrlRef, apiKeyRef, modelNameRef, thinkingModeRef, firstCommentRef, batchRef, retentionRef, maxSizeRef, filterRulesRef, extraPromptRef, enabledRef);
				composer.updateRememberedValue(switchAction);
				rememberedSwitchAction = switchAction;
			}
			// Shows the switch with the cached ModuleSwitchAction as its change handler, then
			// closes the module row. That call closes the last node opened in this branch.
			ToggleSwitch.show(moduleProcessEnabled, (Function1) rememberedSwitchAction, null, false, null, composer, 0); composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		return unit;
			}
		}
	}

	/**
	 * Always builds a case 1 instance, and because state is declared as a ValueProvider, the cast
	 * in that branch cannot fail for objects made here. Unlike the general constructor, the
	 * parameter order puts state first.
	 */
	public AiSettingsContent(ValueProvider state, MutableState baseUrl, boolean enabled, MutableState apiKey, MutableState modelName, MutableState thinkingMode, MutableState firstCommentCount, MutableState batchSize, MutableState retentionDays, MutableState maxSizeMb, MutableState filterRules, MutableState excludePattern, MutableState extraPrompt, ChangeCallback onChange) {
		caseId = 1;
		this.state = state;
		this.baseUrl = baseUrl;
		this.enabled = enabled;
		this.apiKey = apiKey;
		this.modelName = modelName;
		this.thinkingMode = thinkingMode;
		this.firstCommentCount = firstCommentCount;
		this.batchSize = batchSize;
		this.retentionDays = retentionDays;
		this.maxSizeMb = maxSizeMb;
		this.filterRules = filterRules;
		this.excludePattern = excludePattern;
		this.extraPrompt = extraPrompt;
		this.onChange = onChange;
	}
}
