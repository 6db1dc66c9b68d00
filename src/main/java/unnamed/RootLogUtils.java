/*
 * Gathers static helpers for two separate jobs: reading a per-series log of comments, AI calls and
 * errors, and supporting a declarative UI toolkit's node tree, text fields, autofill and focus.
 * The log comes either from a SQLite file copied out through su into the app's cache directory
 * (openLogDatabase, then loadSeriesLogs or querySeriesSummaries) or from a line-based JSON
 * protocol on a loopback TCP port (findLogServerPort, then listSeries or fetchSeriesLog, both over
 * sendSocketRequest). The root path shares state through static fields: rootGranted caches a
 * successful su check, mountMasterMode remembers which su variant last worked, and customDbPath
 * adds a first candidate path. The UI helpers walk node chains by kind-set bits, fill a
 * ViewStructure from semantics and emit text-field layouts through a composer whose start and end
 * calls must pair up. Checked exceptions from the log code leave through sneakyThrow without being
 * declared.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract and made only of static members, so it works as a namespace of functions and shared
 * static state rather than as an object.
 */
public abstract class RootLogUtils {
    public static StateHolder stateHolder;
    /**
     * Becomes true the first time hasRootAccess sees uid=0 and is never set back to false here, so
     * later calls skip launching su. It is volatile because the check can run on any thread.
     */
    public static volatile boolean rootGranted;
    /**
     * When it is not blank, getDatabaseCandidatePaths tries this path before the two fixed ones.
     * The default empty value adds nothing to the list.
     */
    public static volatile String customDbPath = "";
    /**
     * Holds 0 or 1, and 1 selects su --mount-master. readRootFile tries this mode first and stores
     * whichever mode last produced exit code 0, so a working mode is reused. openLogDatabase reads
     * it for its directory listing but does not update it.
     */
    public static volatile int mountMasterMode;

    /**
     * Treats Integer.MAX_VALUE as a value that subtraction never lowers, and floors every other
     * result at zero. Examples: (MAX_VALUE, 3) stays MAX_VALUE, (10, 4) gives 6 and (5, 8) gives
     * 0.
     */
    public static final int subtractClamped(int a, int b) {
        if (a == Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        int result = a - b;
        if (result < 0) {
            return 0;
        }
        return result;
    }

    /**
     * Fills an Android autofill ViewStructure for one UI node in two passes. The first pass reads
     * the node's own semantics. The second pass reads a copy that has the node's descendants
     * merged in, and takes the disabled flag and the text from it. Ids, type, value, hints,
     * bounds, check state, sensitivity, visibility, text and class name are then written from the
     * collected values.
     */
    public static final void populateAutofillStructure(ViewStructure structure, UiNode layoutNode, AutofillId autofillId, String idSuffix, AutofillHost host) {
        // Scan outer content semantics for autofill-relevant keys
        SemanticsConfig outerSemantics = layoutNode.semanticsConfig();
        // Starts as true, so a node that never sets the isSensitiveData key is still reported as
        // sensitive, because this value is ORed into setDataIsSensitive later.
        boolean isSensitiveData = true;
        ContentDataType contentDataType = null;
        boolean isEditable = false;
        boolean isPassword = false;
        Integer maxTextLength = null;
        ContentTypeSpec contentType = null;
        AnnotatedText editableText = null;
        FillableValue fillableData = null;
        RoleInfo role = null;
        Boolean isSelected = null;
        ToggleState toggleableState = null;
        if (outerSemantics != null) {
            // The semantics entries live in an open-addressing map: keys and values are parallel
            // arrays, and each long in metadata packs eight one-byte slot-control codes.
            SlotHashMap entries = outerSemantics.entries;
            Object[] keys = entries.keys;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            // Fewer than two metadata words leaves lastGroup negative, and the scan is skipped
            // entirely.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slotControl = metadata[group];
                    // Sets the high bit of each control byte whose high bit is set and whose low
                    // bit is clear. When all eight bytes match, no byte can be below 128, so the
                    // whole group holds no entries and is skipped.
                    long freeSlotBits = (~slotControl << 7) & slotControl & 0x8080808080808080L;
                    if (freeSlotBits != 0x8080808080808080L) {
                        // 8 for every group before lastGroup and 7 for the group at lastGroup, since
                        // ~(group - lastGroup) is negative only when they are equal. With
                        // lastGroup = 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128 marks an occupied slot. The shift at the
                            // end of the loop moves the next slot's byte into the low eight bits.
                            if ((slotControl & 0xffL) < 128L) {
                                // Each group covers eight consecutive array slots, so group 2,
                                // slot 3 reads index 19 in keys and values.
                                int absoluteIndex = (group << 3) + slot;
                                Object rawKey = keys[absoluteIndex];
                                Object rawValue = values[absoluteIndex];
                                SemanticsKey key = (SemanticsKey) rawKey;
                                if (Checks.areEqual(key, SemanticsProps.contentDataType)) {
                                    // getClass() is used as a null check: a null value throws
                                    // NullPointerException here instead of at a later cast or
                                    // unboxing.
                                    rawValue.getClass();
                                    contentDataType = (ContentDataType) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.contentDescription)) {
                                    rawValue.getClass();
                                    // Only the first description in the list is used. An empty
                                    // list gives null, and then no description is set.
                                    String description = (String) ListHelpers.firstOrNull((List) rawValue);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (Checks.areEqual(key, SemanticsProps.contentType)) {
                                    rawValue.getClass();
                                    contentType = (ContentTypeSpec) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.fillableData)) {
                                    rawValue.getClass();
                                    fillableData = (FillableValue) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.editableText)) {
                                    rawValue.getClass();
                                    editableText = (AnnotatedText) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.focused)) {
                                    rawValue.getClass();
                                    boolean focused = (Boolean) rawValue;
                                    structure.setFocused(focused);
                                } else if (Checks.areEqual(key, SemanticsProps.maxTextLength)) {
                                    rawValue.getClass();
                                    maxTextLength = (Integer) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.password)) {
                                    // The password key counts by its presence alone; its value is
                                    // never read.
                                    isPassword = true;
                                } else if (Checks.areEqual(key, SemanticsProps.isSensitiveData)) {
                                    rawValue.getClass();
                                    isSensitiveData = (Boolean) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.role)) {
                                    rawValue.getClass();
                                    role = (RoleInfo) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.selected)) {
                                    rawValue.getClass();
                                    isSelected = (Boolean) rawValue;
                                } else if (Checks.areEqual(key, SemanticsProps.toggleableState)) {
                                    rawValue.getClass();
                                    toggleableState = (ToggleState) rawValue;
                                } else if (Checks.areEqual(key, SemanticsActionKeys.onClick)) {
                                    // Action keys only switch on ViewStructure flags. Their
                                    // values, the action handlers, are not read.
                                    structure.setClickable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.onLongClick)) {
                                    structure.setLongClickable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.requestFocus)) {
                                    structure.setFocusable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.setText)) {
                                    // A setText action marks the node as editable. This later
                                    // selects the text autofill type and the EditText class name.
                                    isEditable = true;
                                }
                            }
                            slotControl >>= 8;
                        }
                        // Only the final group scans fewer than eight slots, so a short count
                        // means the scan has reached the end.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        // Merge unmerged descendant semantics when merging is enabled
        SemanticsConfig mergedSemantics = layoutNode.semanticsConfig();
        // Descendants are merged only when this node merges descendants and does not clear
        // semantics. Otherwise the second pass reads the same config as the first.
        if (mergedSemantics != null && mergedSemantics.isMergingDescendants) {
            if (!mergedSemantics.isClearingSemantics) {
                mergedSemantics = mergedSemantics.copy();
                // The stack is sized to the number of direct children. It works depth first,
                // taking from the end, and children are pushed as the walk reaches them.
                ObjectStack stack = new ObjectStack(((InputHandlerQueue) ((VectorListView) layoutNode.children()).vector).size);
                stack.addAll(layoutNode.children());
                while (stack.isNotEmpty()) {
                    UiNode currentNode = (UiNode) stack.removeAt(stack.size - 1);
                    SemanticsConfig descendantSemantics = currentNode.semanticsConfig();
                    // A descendant that merges its own descendants is neither merged nor descended
                    // into. A descendant that clears semantics is merged, but its children are not
                    // pushed.
                    if (descendantSemantics != null && !descendantSemantics.isMergingDescendants) {
                        mergedSemantics.mergeChild(descendantSemantics);
                        if (!descendantSemantics.isClearingSemantics) {
                            stack.addAll(currentNode.children());
                        }
                    }
                }
            }
        }

        // Second pass scan for the disabled state and text in merged semantics
        List<AnnotatedText> textValues = null;
        // Disabled and text come from the merged config, so a container that merges descendants
        // picks up its children's text and any child's disabled key.
        if (mergedSemantics != null) {
            SlotHashMap entries = mergedSemantics.entries;
            Object[] keys = entries.keys;
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slotControl = metadata[group];
                    long freeSlotBits = (~slotControl << 7) & slotControl & 0x8080808080808080L;
                    if (freeSlotBits != 0x8080808080808080L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slotControl & 0xffL) < 128L) {
                                int absoluteIndex = (group << 3) + slot;
                                Object rawKey = keys[absoluteIndex];
                                Object rawValue = values[absoluteIndex];
                                SemanticsKey key = (SemanticsKey) rawKey;
                                if (Checks.areEqual(key, SemanticsProps.disabled)) {
                                    structure.setEnabled(false);
                                } else if (Checks.areEqual(key, SemanticsProps.text)) {
                                    rawValue.getClass();
                                    // A text key found later in the scan replaces an earlier one.
                                    // Only one list is kept.
                                    textValues = (List<AnnotatedText>) rawValue;
                                }
                            }
                            slotControl >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        int resolvedId = -1;
        Integer semanticsId = layoutNode.semanticsId;
        // A node without a parent node is given id -1 even when it has a semanticsId.
        if (layoutNode.parentNode() == null) {
            semanticsId = null;
        }
        if (semanticsId != null) {
            resolvedId = semanticsId;
        }
        structure.setAutofillId(autofillId, resolvedId);
        structure.setId(resolvedId, idSuffix, null, null);

        // Type precedence: an explicit content data type wins, then editable text gives TEXT, then
        // a toggle state gives TOGGLE. A node with none of these gets no autofill type.
        Number autofillType = null;
        if (contentDataType != null) {
            autofillType = contentDataType.type;
        } else if (isEditable) {
            autofillType = View.AUTOFILL_TYPE_TEXT;
        } else if (toggleableState != null) {
            autofillType = View.AUTOFILL_TYPE_TOGGLE;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }

        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(editableText.text));
        }
        // Runs after the editable-text value, so explicit fillable data replaces the plain text
        // value when both are present.
        if (fillableData != null) {
            structure.setAutofillValue(fillableData.autofillValue);
        }
        if (contentType != null) {
            String[] autofillHintsArray = ContentTypeHints.hintsOf(contentType);
            if (autofillHintsArray != null) {
                structure.setAutofillHints(autofillHintsArray);
            }
        }

        // Bounds are not computed here. The tracker receives the semantics id and a
        // StructureBoundsSetter that writes into this same structure.
        host.boundsTracker.requestBounds(layoutNode.semanticsId, new StructureBoundsSetter(structure));
        if (isSelected != null) {
            structure.setSelected(isSelected);
        }

        // Starts as INVISIBLE and becomes VISIBLE below only when the outer coordinator is not
        // transparent.
        int visibility = View.INVISIBLE;
        if (toggleableState != null) {
            structure.setCheckable(true);
            // Only ToggleState.On reports checked. Every other toggle state is checkable but
            // unchecked.
            structure.setChecked(toggleableState == ToggleState.On);
        } else if (isSelected != null && (role == null || role.role != 4)) {
            structure.setCheckable(true);
            structure.setChecked(isSelected);
        }

        // Looks up the hints for the password content type. Only the first hint is compared with
        // the node's own hints below. An empty array goes to ThrowHelpers.fail, and every step
        // that follows is skipped.
        String[] passwordHints = ContentTypeHints.hintsOf(ContentTypes.password);
        passwordHints.getClass();
        if (passwordHints.length != 0) {
            String firstHint = passwordHints[0];
            boolean isPasswordHint = false;
            if (contentType != null) {
                String[] currentHints = ContentTypeHints.hintsOf(contentType);
                if (currentHints != null) {
                    // Matches when the node's content-type hints include the first password hint
                    // anywhere, for example hints {"username", firstHint} match at index 1.
                    if (ArrayHelpers.indexOf(currentHints, firstHint) >= 0) {
                        isPasswordHint = true;
                    }
                }
            }
            boolean sensitiveFlag;
            if (!isPassword && !isPasswordHint) {
                sensitiveFlag = false;
            } else {
                sensitiveFlag = true;
            }
            // Reports sensitive data when the node has password semantics, carries the password
            // hint, or has isSensitiveData true, which is the default.
            structure.setDataIsSensitive(sensitiveFlag || isSensitiveData);

            // A transparent outer coordinator leaves View.INVISIBLE.
            if (!layoutNode.nodeChain.outerCoordinator.isTransparent()) {
                visibility = View.VISIBLE;
            }
            structure.setVisibility(visibility);

            if (textValues != null) {
                int textValuesCount = textValues.size();
                String combinedText = "";
                // Appends a newline after every item, trailing one included, so the items "ab" and
                // "c" become "ab\nc\n".
                for (int idx = 0; idx < textValuesCount; idx++) {
                    AnnotatedText textValue = textValues.get(idx);
                    String text = textValue.text;
                    combinedText = new StringBuilder(combinedText).append(text).append('\n').toString();
                }
                structure.setText(combinedText);
                structure.setClassName("android.widget.TextView");
            }

            // A leaf node with a role can replace the TextView class name with the role's class,
            // when WrapUtils maps that role to one.
            if (layoutNode.children().isEmpty() && role != null) {
                String mappedClassName = WrapUtils.roleClassName(role.role);
                if (mappedClassName != null) {
                    structure.setClassName(mappedClassName);
                }
            }

            // Set last, so EditText overrides both the TextView and the role class name for
            // editable nodes.
            if (isEditable) {
                structure.setClassName("android.widget.EditText");
                if (maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength.intValue());
                }
                if (sensitiveFlag) {
                    // It is set only when the node is editable and has password semantics or the
                    // password hint.
                    structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        } else {
            ThrowHelpers.fail("Array is empty.");
        }
    }

    /**
     * Reads all log rows for one series from the copied database: comments, AI log entries and
     * errors, each in _id order. Every cursor and the database are closed on success, and also on
     * failure through closeFinally before the exception is rethrown. Checked exceptions leave
     * through sneakyThrow.
     */
    public static ReaderSource loadSeriesLogs(Context context, String seriesId) {
        try {
            SQLiteDatabase database = openLogDatabase(context);
            ReaderSource result;
            try {
                ArrayList comments = new ArrayList<>();
                // Older databases have no drop_reason column
                Object hasDropReason;
                try {
                    // Probes for the drop_reason column. On a database without it the query
                    // throws, the failure is stored as a ResultFailure and later read as false.
                    Cursor probe = database.rawQuery("SELECT drop_reason FROM comment LIMIT 1", null);
                    boolean hasColumn;
                    try {
                        hasColumn = probe.getColumnCount() > 0;
                    } catch (Throwable e) {
                        CloseHelpers.closeFinally(probe, e);
                        throw e;
                    }
                    probe.close();
                    hasDropReason = hasColumn;
                } catch (Throwable e) {
                    hasDropReason = new ResultFailure(e);
                }
                // Any failed probe counts as "no column", so the query below leaves drop_reason
                // out and every entry gets a null reason.
                boolean withDropReason = (Boolean) (hasDropReason instanceof ResultFailure ? Boolean.FALSE : hasDropReason);
                Cursor commentCursor = database.rawQuery(withDropReason
                        ? "SELECT time, text, used, drop_reason FROM comment WHERE series_id=? ORDER BY _id ASC"
                        : "SELECT time, text, used FROM comment WHERE series_id=? ORDER BY _id ASC",
                        new String[]{seriesId});
                try {
                    while (commentCursor.moveToNext()) {
                        long time = commentCursor.getLong(0);
                        String text = commentCursor.getString(1);
                        // A NULL text column throws here and aborts the whole load, not just this
                        // row.
                        text.getClass();
                        // Any non-zero integer counts as used.
                        boolean used = commentCursor.getLong(2) != 0L;
                        String dropReason = withDropReason && !commentCursor.isNull(3) ? commentCursor.getString(3) : null;
                        comments.add(new LogEntry(time, text, used, dropReason));
                    }
                } catch (Throwable e) {
                    CloseHelpers.closeFinally(commentCursor, e);
                    throw e;
                }
                commentCursor.close();

                ArrayList aiLogs = new ArrayList<>();
                Cursor aiCursor = database.rawQuery("SELECT time, base_count, request, response FROM ai_log WHERE series_id=? ORDER BY _id ASC",
                        new String[]{seriesId});
                try {
                    while (aiCursor.moveToNext()) {
                        long time = aiCursor.getLong(0);
                        int baseCount = aiCursor.getInt(1);
                        // NULL request or response columns stay null and are not turned into empty
                        // strings.
                        String request = aiCursor.isNull(2) ? null : aiCursor.getString(2);
                        String response = aiCursor.isNull(3) ? null : aiCursor.getString(3);
                        aiLogs.add(new AiLogEntry(time, baseCount, request, response));
                    }
                } catch (Throwable e) {
                    CloseHelpers.closeFinally(aiCursor, e);
                    throw e;
                }
                aiCursor.close();

                ArrayList errors = new ArrayList<>();
                Cursor errorCursor = database.rawQuery("SELECT time, msg FROM error_log WHERE series_id=? ORDER BY _id ASC",
                        new String[]{seriesId});
                try {
                    while (errorCursor.moveToNext()) {
                        long time = errorCursor.getLong(0);
                        String message = errorCursor.getString(1);
                        // A NULL message becomes an empty string, so every ErrorEntry has a
                        // non-null message.
                        if (message == null) {
                            message = "";
                        }
                        errors.add(new ErrorEntry(message, time));
                    }
                } catch (Throwable e) {
                    CloseHelpers.closeFinally(errorCursor, e);
                    throw e;
                }
                errorCursor.close();
                result = new ReaderSource(comments, aiLogs, errors);
            } catch (Throwable e) {
                CloseHelpers.closeFinally(database, e);
                throw e;
            }
            database.close();
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies the reader into a string in 8192-char chunks until read returns -1. An empty stream
     * gives an empty string. The reader is not closed here.
     */
    public static final String readAll(BufferedReader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int charsRead = reader.read(buffer); charsRead >= 0; charsRead = reader.read(buffer)) {
            writer.write(buffer, 0, charsRead);
        }
        String readText = writer.toString();
        readText.getClass();
        return readText;
    }

    /**
     * Removes spec from a shared insertion-ordered map that is stored as an immutable hash trie
     * plus previous and next links. Removal unlinks the entry from its neighbours. The new state
     * is published with compare-and-set, and the loop retries from a fresh read when another
     * thread changed the state first.
     */
    public static void removeFromPersistentMap(DefaultSpec spec) {
        AtomicState holder;
        LinkedMapState oldState;
        LinkedMapState newState;
        do {
            holder = GlobalStates.registry;
            oldState = (LinkedMapState) holder.getValue();
            HashTrieMap map = oldState.map;
            LinkEntry entry = (LinkEntry) map.get(spec);
            // An absent key leaves the state as it is, and the loop condition then stops without a
            // compare-and-set.
            if (entry == null) {
                newState = oldState;
            } else {
                Object previousKey = entry.previous;
                Object nextKey = entry.next;
                TrieNode oldRoot = map.root;
                // A null spec is hashed as 0.
                TrieNode newRoot = oldRoot.remove(spec != null ? spec.hashCode() : 0, 0, spec);
                if (oldRoot != newRoot) {
                    // Removing the last entry gives a null root, which is replaced by the shared
                    // empty map.
                    if (newRoot == null) {
                        map = HashTrieMap.EMPTY;
                    } else {
                        map = new HashTrieMap(newRoot, map.size - 1);
                    }
                }
                SharedConstants sentinel = SharedConstants.endMarker;
                // endMarker stands for "no neighbour". A real neighbour is rewritten to point past
                // the removed entry, for example A↔B↔C becomes A↔C when B is removed.
                if (previousKey != sentinel) {
                    Object previousValue = map.get(previousKey);
                    // A neighbour key taken from a link must exist in the map; getClass() throws
                    // if it does not.
                    previousValue.getClass();
                    LinkEntry previousEntry = (LinkEntry) previousValue;
                    map = map.put(previousKey, new LinkEntry(previousEntry.previous, nextKey));
                }
                if (nextKey != sentinel) {
                    Object nextValue = map.get(nextKey);
                    nextValue.getClass();
                    LinkEntry nextEntry = (LinkEntry) nextValue;
                    map = map.put(nextKey, new LinkEntry(previousKey, nextEntry.next));
                }
                // Removing the first entry makes its next key the new first, and removing the last
                // makes its previous key the new last. With only A present, both become endMarker.
                Object resolvedFirst = previousKey != sentinel ? oldState.first : nextKey;
                Object resolvedLast = nextKey != sentinel ? oldState.last : previousKey;
                newState = new LinkedMapState(resolvedFirst, resolvedLast, map);
            }
        } while (oldState != newState && !holder.compareAndSet(oldState, newState));
    }

    /**
     * Sends one JSON request over loopback TCP and reads one JSON reply. The wire format is a
     * single line each way, ended by a newline. Connecting has a 1 s timeout and each read has a
     * 10 s timeout. Checked exceptions such as ConnectException leave through sneakyThrow without
     * being declared.
     */
    public static JSONObject sendSocketRequest(int port, String token, JSONObject payload) {
        try {
            Socket socket = new Socket();
            JSONObject response;
            try {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
                socket.setSoTimeout(10000);

                Charset utf8 = CharsetHolder.UTF8;
                OutputStreamWriter outWriter = new OutputStreamWriter(socket.getOutputStream(), utf8);
                BufferedWriter writer = new BufferedWriter(outWriter);
                // JSONObject.put changes payload itself, so the caller's object keeps the token
                // field after the call.
                JSONObject withToken = payload.put("token", token);
                writer.write(withToken.toString());
                writer.write("\n");
                // The flush is needed: without it the request could stay in the buffer while
                // readLine waits for a reply.
                writer.flush();

                InputStreamReader inReader = new InputStreamReader(socket.getInputStream(), utf8);
                BufferedReader reader = new BufferedReader(inReader);
                String line = reader.readLine();
                // The server closed the connection before sending a line, so there is no reply to
                // parse.
                if (line == null) {
                    throw new IllegalStateException("服务端无响应");
                }
                // Only the first line is parsed. Anything the server sends after it is ignored.
                response = new JSONObject(line);
            } catch (Throwable e) {
                CloseHelpers.closeFinally(socket, e);
                throw e;
            }
            socket.close();
            return response;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Walks forward along child links starting at this node's child, and
     * returns the first node whose kindSet has flag. A node with kind bit 2 ends the search with
     * null even if it also has flag, because that bit is tested first. The first child's
     * aggregateChildKindSet lets the walk be skipped when no later node can match.
     */
    public static final ChainNode findLocalChildWithFlag(NodeHandle handle, int flag) {
        ChainNode node = ((ChainNode) handle).node;
        ChainNode candidate = node.child;
        if (candidate != null) {
            if ((candidate.aggregateChildKindSet & flag) != 0) {
                while (candidate != null) {
                    int kinds = candidate.kindSet;
                    if ((kinds & 2) != 0) {
                        return null;
                    }
                    if ((kinds & flag) != 0) {
                        return candidate;
                    }
                    candidate = candidate.child;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Maps a node's bounds into window coordinates by converting the top-left and bottom-right
     * corners separately. Points are packed as a long with x in the high 32 bits and y in the low
     * 32 bits.
     */
    public static final Bounds toTransformedBounds(Coordinates layoutCoordinates) {
        Bounds bounds = WrapUtils.boundsOf(layoutCoordinates, true);
        long topLeftPacked = layoutCoordinates.toWindow(bounds.topLeft());
        float right = bounds.right;
        float bottom = bounds.bottom;
        // Packs (right, bottom) in the same x-high, y-low layout that toWindow expects. For
        // example right 10 and bottom 20 give (bits(10) << 32) | bits(20).
        long bottomRightPacked = ((long) Float.floatToRawIntBits(bottom)) & 0xffffffffL | (((long) Float.floatToRawIntBits(right)) << 32);
        // Only two opposite corners are mapped, so the result is the rectangle spanned by those
        // two window points.
        long windowBottomRight = layoutCoordinates.toWindow(bottomRightPacked);
        return new Bounds(
                Float.intBitsToFloat((int) (topLeftPacked >> 32)),
                Float.intBitsToFloat((int) (topLeftPacked & 0xffffffffL)),
                Float.intBitsToFloat((int) (windowBottomRight >> 32)),
                Float.intBitsToFloat((int) (windowBottomRight & 0xffffffffL))
        );
    }

    // Multiplies two packed float pairs component-wise
    public static final long multiplyPacked(long first, long second) {
        float firstX = Float.intBitsToFloat((int) (first >> 32));
        float productX = Float.intBitsToFloat((int) (second >> 32)) * firstX;
        float firstY = Float.intBitsToFloat((int) (first & 0xffffffffL));
        float productY = Float.intBitsToFloat((int) (second & 0xffffffffL)) * firstY;
        long packedX = Float.floatToRawIntBits(productX);
        // Masking productY's bits to 32 stops sign extension from overwriting the x half. For
        // example (2, 3) times (4, 5) packs (8, 15).
        return Float.floatToRawIntBits(productY) & 0xffffffffL | packedX << 32;
    }

    /**
     * Visits ancestors carrying kind bit 0x40000 that are TraversalNodes whose traverseKey equals
     * key, nearest first. It starts at this node's parent in its own chain and then moves to each
     * ancestor layout node's chain from the tail upward. The block returns a Boolean, and false
     * stops the whole walk.
     */
    public static final void visitAncestorsWithKey(NodeHandle handle, Object key, Callback1 block) {
        if (!((ChainNode) handle).node.isAttached) {
            // Runs before the walk; whether it throws depends on NodeErrors.illegalState.
            NodeErrors.illegalState("visitAncestors called on an unattached node");
        }
        ChainNode ancestor = ((ChainNode) handle).node.parent;
        UiNode layoutNode = NodeUtils.requireUiNode(handle);
        while (layoutNode != null) {
            // aggregateChildKindSet on the chain head shows whether any node in the chain has the
            // bit, so chains without it are passed over without visiting each node.
            if ((layoutNode.nodeChain.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ChainNode current = ancestor;
                        InputHandlerQueue stack = null;
                        while (current != null) {
                            boolean isTraversable = current instanceof TraversalNode;
                            boolean goOn = true;
                            if (isTraversable) {
                                TraversalNode traversable = (TraversalNode) current;
                                // key.equals is called on the argument, so a null key throws here.
                                // A non-matching node still lets the walk go on.
                                if (key.equals(traversable.traverseKey())) {
                                    goOn = (Boolean) block.invoke(traversable);
                                }
                                if (!goOn) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ChainNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        // The first matching delegate becomes current directly.
                                        // From the second one on, current and each further
                                        // delegate are pushed onto a lazily made 16-slot stack,
                                        // and current is cleared.
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new InputHandlerQueue(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one matching delegate the loop goes round again on
                                // that delegate. Otherwise the next node comes from the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // popOrNull gives null when the stack is empty or was never made,
                            // which ends this ancestor's delegate expansion.
                            current = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.parentNode();
            if (layoutNode != null) {
                NodeChainHolder chain = layoutNode.nodeChain;
                if (chain != null) {
                    // Moves to the parent layout node's chain, starting at its tail so the walk
                    // keeps going upward through that chain.
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Same upward walk as visitAncestorsWithKey, but a node matches only when its traverseKey
     * equals the source's, compared null-tolerantly, and its runtime class is exactly the source's
     * class. Subclasses do not match.
     */
    public static final void visitAncestorsOfSameType(TraversalNode source, Callback1 block) {
        ChainNode sourceNode = (ChainNode) source;
        if (!sourceNode.node.isAttached) {
            NodeErrors.illegalState("visitAncestors called on an unattached node");
        }
        ChainNode ancestor = sourceNode.node.parent;
        UiNode layoutNode = NodeUtils.requireUiNode(source);
        while (layoutNode != null) {
            if ((layoutNode.nodeChain.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ChainNode current = ancestor;
                        InputHandlerQueue stack = null;
                        while (current != null) {
                            boolean isTraversable = current instanceof TraversalNode;
                            boolean goOn = true;
                            if (isTraversable) {
                                TraversalNode traversable = (TraversalNode) current;
                                // Both the key and the exact class must match. Non-matching nodes
                                // are passed over and the walk goes on.
                                if (Checks.areEqual(source.traverseKey(), traversable.traverseKey()) && source.getClass() == traversable.getClass()) {
                                    goOn = (Boolean) block.invoke(traversable);
                                }
                                if (!goOn) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ChainNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new InputHandlerQueue(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.parentNode();
            if (layoutNode != null) {
                NodeChainHolder chain = layoutNode.nodeChain;
                if (chain != null) {
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Visits the subtree below this node depth first and calls block on every TraversalNode whose
     * traverseKey equals key. The block returns a TraversalAction: cancel ends everything, skip
     * drops the current branch's children and moves to the next branch, continue goes on.
     */
    public static final void visitSubtreeWithKey(NodeHandle handle, String key, Callback1 block) {
        if (!((ChainNode) handle).node.isAttached) {
            NodeErrors.illegalState("visitSubtreeIf called on an unattached node");
        }
        InputHandlerQueue branches = new InputHandlerQueue(new ChainNode[16]);
        ChainNode self = ((ChainNode) handle).node;
        ChainNode child = self.child;
        // A node with no child in its own chain starts from its layout children. Otherwise the
        // walk starts at the next node in the chain.
        if (child == null) {
            NodeUtils.addChildren(branches, self);
        } else {
            branches.add(child);
        }
        branchLoop:
        while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            // Branches come off the end of the queue, so the last child pushed is explored first.
            ChainNode branch = (ChainNode) branches.removeAt(size);
            if ((branch.aggregateChildKindSet & 0x40000) != 0) {
                // Walks down the branch's chain while nodes stay attached. A detached node ends
                // that chain early.
                for (ChainNode node = branch; node != null && node.isAttached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        ChainNode current = node;
                        InputHandlerQueue stack = null;
                        while (current != null) {
                            if (current instanceof TraversalNode) {
                                TraversalNode traversable = (TraversalNode) current;
                                TraversalAction action;
                                // A non-matching node counts as ContinueTraversal, so the block
                                // sees only matching nodes.
                                if (key.equals(traversable.traverseKey())) {
                                    action = (TraversalAction) block.invoke(traversable);
                                } else {
                                    action = TraversalAction.ContinueTraversal;
                                }
                                if (action == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    // Skipping goes straight to the next branch, so addChildren
                                    // below is not reached and this branch's children are never
                                    // queued.
                                    continue branchLoop;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ChainNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new InputHandlerQueue(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            // Reached after a branch's chain is done, or when its aggregate lacks the bit. Its
            // children are queued so the depth-first walk goes down.
            NodeUtils.addChildren(branches, branch);
        }
    }

    /**
     * Same downward walk as visitSubtreeWithKey, with the match rule of visitAncestorsOfSameType:
     * equal traverseKey and the exact runtime class of source.
     */
    public static final void visitSubtreeOfSameType(TraversalNode source, Callback1 block) {
        ChainNode sourceNode = (ChainNode) source;
        if (!sourceNode.node.isAttached) {
            NodeErrors.illegalState("visitSubtreeIf called on an unattached node");
        }
        InputHandlerQueue branches = new InputHandlerQueue(new ChainNode[16]);
        ChainNode self = sourceNode.node;
        ChainNode child = self.child;
        if (child == null) {
            NodeUtils.addChildren(branches, self);
        } else {
            branches.add(child);
        }
        branchLoop:
        while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            ChainNode branch = (ChainNode) branches.removeAt(size);
            if ((branch.aggregateChildKindSet & 0x40000) != 0) {
                for (ChainNode node = branch; node != null && node.isAttached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        ChainNode current = node;
                        InputHandlerQueue stack = null;
                        while (current != null) {
                            if (current instanceof TraversalNode) {
                                TraversalNode traversable = (TraversalNode) current;
                                TraversalAction action;
                                // Nodes with another key or class go on as ContinueTraversal
                                // without calling block.
                                if (Checks.areEqual(source.traverseKey(), traversable.traverseKey()) && source.getClass() == traversable.getClass()) {
                                    action = (TraversalAction) block.invoke(traversable);
                                } else {
                                    action = TraversalAction.ContinueTraversal;
                                }
                                if (action == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    continue branchLoop;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ChainNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new InputHandlerQueue(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            NodeUtils.addChildren(branches, branch);
        }
    }

    /**
     * Reads a file as root by running cat through su. It tries the remembered mountMasterMode
     * first and then the other mode. The first mode that exits with code 0 is stored back into
     * mountMasterMode and its output returned. When both fail it throws IllegalStateException
     * carrying the last stderr text, at most 200 characters after trimming.
     */
    public static byte[] readRootFile(String remotePath) throws IOException, InterruptedException {
        String lastError = "";
        // For mode 0 the order is [0, 1] and for mode 1 it is [1, 0]; distinct keeps each mode
        // only once.
        for (Number modeVal : (List<Number>) ListHelpers.distinct(BlendModeNames.listOf(new Integer[]{mountMasterMode, 1 - mountMasterMode}))) {
            int mode = modeVal.intValue();
            Runtime runtime = Runtime.getRuntime();
            // Single quotes inside the path are escaped for the shell
            String cmd = "cat '" + remotePath.replace("'", "'\\''") + "'";
            boolean mountMaster = mode == 1;
            String[] cmdArray = buildSuCommand(cmd, mountMaster);
            Process process = runtime.exec(cmdArray);

            InputStream stdoutStream = process.getInputStream();
            stdoutStream.getClass();
            // Stdout is read to the end before waitFor. Waiting first could leave cat blocked on a
            // full pipe while this thread waits for it.
            byte[] output = MiscHelpers.readBytes(stdoutStream);

            int exitCode = process.waitFor();
            if (exitCode != 0) {
                InputStream stderrStream = process.getErrorStream();
                stderrStream.getClass();
                Charset utf8Charset = CharsetHolder.UTF8;
                InputStreamReader errReader = new InputStreamReader(stderrStream, utf8Charset);
                BufferedReader bufReader = new BufferedReader(errReader, 8192);

                String rawError = readAll(bufReader);
                // Only a failure's stderr is kept. A later failure replaces it, so the exception
                // reports the last mode tried.
                lastError = StringHelpers.take(200, StringHelpers.trim(rawError).toString());
                continue;
            }

            mountMasterMode = mode;
            return output;
        }

        throw new IllegalStateException("cat " + remotePath + " 失败: " + lastError);
    }

    /**
     * Builds the argument array for Runtime.exec. The whole shell command stays one argument after
     * -c, so su's shell parses it and exec does not split it on spaces.
     */
    public static String[] buildSuCommand(String command, boolean mountMaster) {
        if (mountMaster) {
            return new String[]{"su", "--mount-master", "-c", command};
        }
        return new String[]{"su", "-c", command};
    }

    /**
     * Emits a text field's layout inside a restartable composer group. Each parameter takes a
     * 3-bit slot in the dirty words. When the caller leaves a slot at zero the composer is asked
     * whether the value changed, and 4 means changed while 2 means unchanged. Remembered objects,
     * the value getter, listener, scope and gesture node, are rebuilt only when a value they
     * capture changed.
     */
    public static final void renderTextFieldLayout(int changed, int changed1, FieldStyle fieldStyle, TextSink textSink,
            GestureConfig gestureConfig, CursorBrush cursorBrush, Callback1 callback, ComposerRuntime composer,
            EditorState editorState, ComposeModifier modifier, PaddingSpec padding, boolean enabled) {
        // startRestartGroup must be matched by endRestartGroup below on every path, skipped or
        // not.
        composer.startRestartGroup(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(editorState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(padding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(cursorBrush) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(fieldStyle) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // This slot is marked unchanged without asking the composer.
            dirty |= 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(gestureConfig) ? 536870912 : 268435456;
        }
        // Two slots in the second word get a fixed pattern without comparison. Only textSink and
        // callback are actually checked.
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composer.changed(textSink) ? 4 : 2) : changed1) | 0x1b0;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(callback) ? 2048 : 1024;
        }
        // Skips the body only when nothing forces it and every slot reads as unchanged. 0x12492493
        // selects the low two bits of each slot plus bit 0, and 306783378 is that selection with
        // every slot set to 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.startDefaults();
            // Bit 0 of changed together with valid defaults means the previous defaults still
            // hold, so the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            // Clears the slot at bits 25–27, which was forced to unchanged above, before bits are
            // moved into other layouts.
            int dirtyMasked = dirty & 0xf1ffffff;
            composer.endDefaults();
            int shifted3 = dirtyMasked >> 3;
            int editorBits = shifted3 & 0xe;
            int getterBits = editorBits | dirty1 >> 6 & 0x70;
            ValueState callbackState = StateFactory.rememberUpdated(callback, composer);
            // A slot result above 4 after XOR with 6 means "uncertain", so the composer is asked.
            // A slot value of exactly 4 means the caller already knows it changed.
            boolean getterChanged = (getterBits & 0xe ^ 6) > 4 && composer.changed(editorState) || (getterBits & 6) == 4;
            Object getterSlot = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            // First composition finds EmptySlot.INSTANCE in the slot, which forces creation. The
            // same check guards every remembered value below.
            if (getterChanged || getterSlot == empty) {
                LineRange range = new LineRange();
                // Both ends of the range start at Integer.MAX_VALUE before the derived state reads
                // them.
                range.min = new IntHolder(Integer.MAX_VALUE);
                range.max = new IntHolder(Integer.MAX_VALUE);
                SharedConstants policy = SharedConstants.derivedPolicy;
                ScopedTransferer reader = new ScopedTransferer(callbackState, (byte) 10);
                DuplicateTransitionGuard guard = TransitionGuards.shared;
                DerivedState readerState = new DerivedState(reader, policy);
                CombinedLambda combined = new CombinedLambda(readerState, editorState, range, (byte) 5);
                DerivedState combinedState = new DerivedState(combined, policy);
                // Wraps combinedState's value getter as a ValueProvider, so later layout code
                // reads through the derived states rather than a captured snapshot.
                getterSlot = new PropertyRef(combinedState, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 0);
                composer.updateRememberedValue(getterSlot);
            }
            ValueProvider valueGetter = (ValueProvider) getterSlot;
            int shifted9 = dirtyMasked >> 9;
            int listenerBits = editorBits | shifted9 & 0x70;
            int editorChanged = (listenerBits & 0xe ^ 6) > 4 && composer.changed(editorState) || (listenerBits & 6) == 4 ? 1 : 0;
            // The listener is rebuilt when editorState changes. The second term asks
            // changedBoolean(true), a constant argument.
            int listenerChanged = ((listenerBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(true) || (listenerBits & 0x30) == 32 ? 1 : 0) | editorChanged;
            Object listenerSlot = composer.rememberedValue();
            if (listenerChanged != 0 || listenerSlot == empty) {
                listenerSlot = new NodeCallback(editorState);
                composer.updateRememberedValue(listenerSlot);
            }
            NodeCallback listener = (NodeCallback) listenerSlot;
            Object scopeSlot = composer.rememberedValue();
            // The scope is made once and kept for the life of this slot, with no key to rebuild
            // it.
            if (scopeSlot == empty) {
                scopeSlot = MiscHelpers.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScopeHolder scope = (CoroutineScopeHolder) scopeSlot;
            FocusHandler focusHandler = (FocusHandler) composer.consume(UiLocals.focusManager);
            DefaultSpec inspectionSpec;
            // In inspection mode the spec passed to the gesture node is null. Otherwise the
            // default spec is used.
            if (!(Boolean) composer.consume(UiLocals.inspectionMode)) {
                inspectionSpec = DefaultSpecs.defaultSpec;
            } else {
                inspectionSpec = null;
            }
            int shifted18 = dirty1 << 18;
            // Rebuilds one dirty word laid out in the gesture node's parameter order, moving bits
            // from both dirty words into their new slots.
            int gestureBits = dirtyMasked & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean firstChanges = ((gestureBits & 0x70 ^ 0x30) > 32 && composer.changed(editorState) || (gestureBits & 0x30) == 32)
                    | ((gestureBits & 0x380 ^ 0x180) > 256 && composer.changed(padding) || (gestureBits & 0x180) == 256)
                    | ((gestureBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(false) || (gestureBits & 0xc00) == 2048)
                    | ((0xe000 & gestureBits ^ 0x6000) > 16384 && composer.changedBoolean(true) || (gestureBits & 0x6000) == 16384) | composer.changedInt(0)
                    | ((gestureBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(gestureConfig) || (gestureBits & 0x180000) == 1048576)
                    | ((gestureBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null));
            boolean allChanges = ((gestureBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null)) | firstChanges
                    | ((gestureBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(textSink) || (gestureBits & 0x30000000) == 536870912)
                    | composer.changed(focusHandler) | composer.changed(inspectionSpec);
            Object gestureSlot = composer.rememberedValue();
            // The gesture node is rebuilt when any captured input changed, including the focus
            // manager and the inspection spec.
            if (allChanges || gestureSlot == empty) {
                EditorGestureNode created = new EditorGestureNode(editorState, padding, valueGetter, textSink, scope, focusHandler, inspectionSpec, gestureConfig);
                composer.updateRememberedValue(created);
                gestureSlot = created;
            }
            EditorGestureNode gestureNode = (EditorGestureNode) gestureSlot;
            ScaleValue orientation = ScaleValue.Vertical;
            ComposeModifier scrollModifier;
            if (enabled) {
                // The two branches use different group keys, so switching enabled replaces the
                // whole group instead of reusing the other branch's slots.
                composer.startReplaceGroup(-2077147368);
                boolean connectionChanged = !((((shifted3 & 0xe ^ 6) <= 4 || !composer.changed(editorState)) && (shifted3 & 6) != 4)) | composer.changedInt(0);
                Object connectionSlot = composer.rememberedValue();
                // The scroll connection is remembered per editorState, so a new state gets a new
                // connection.
                if (connectionChanged || connectionSlot == empty) {
                    connectionSlot = new ScrollConnection(editorState);
                    composer.updateRememberedValue(connectionSlot);
                }
                scrollModifier = MiscHelpers.nestedScroll((ScrollConnection) connectionSlot, editorState.scrollState, orientation);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.endGroup(false);
                // A disabled field adds no nested-scroll behaviour, just the empty modifier.
                scrollModifier = ModifierCompanion.INSTANCE;
            }
            // The modifier chain runs: caller modifier, the state's base and extra modifiers,
            // scrolling with the value getter and listener, nested scroll, then the decoration
            // modifier, all wrapped by textFieldDecor.
            StateFactory.fieldLayout(valueGetter,
                    CloseHelpers.textFieldDecor(NodeUtils.scrollableWith(modifier.then(editorState.baseModifier).then(editorState.extraModifier), valueGetter, listener, orientation, enabled)
                            .then(scrollModifier).then(editorState.decoration.modifier), editorState, orientation, fieldStyle, enabled, cursorBrush, editorState.readOnlyState),
                    editorState.measureSpec, gestureNode, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps every original argument, so a later recomposition of just
            // this scope calls the function again with the same inputs.
            restartScope.block = new LayoutRestarter(changed, changed1, fieldStyle, textSink, gestureConfig, cursorBrush, callback, editorState, modifier, padding, enabled);
        }
    }

    /**
     * Lays out a text field and its optional decorations as sibling nodes under one parent whose
     * measure rule is FieldMeasureRule. Each child is tagged with a layout id ("Leading",
     * "Trailing", "Prefix", "Suffix", "Hint", "TextField", "Label", "Supporting"), which
     * getLayoutId reads back from its parent data.
     */
    public static final void renderTextFieldWithDecorations(
        SlotContent textField, HintContent hint, SlotContent label, SlotContent leading,
        SlotContent trailing, SlotContent prefix, SlotContent suffix, boolean singleLine,
        DecorState state, ProgressSource labelProgress, Callback1 onLabelMeasured, SuspendAction container,
        SlotContent supporting, PaddingSpec padding, ComposerRuntime composer, int changed, int changed1) {

        // Alignment for the icon boxes. topStartAlignment below is used for prefix, suffix, text,
        // label and supporting.
        AlignmentSpec centerAlignment = SharedConstants.centerAlignment;
        AlignmentSpec topStartAlignment = SharedConstants.topStartAlignment;
        composer.startRestartGroup(753699262);
        ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(emptyModifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(textField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(hint) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(leading) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(prefix) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(state) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // Bit 8 of changed1 picks instance comparison instead of equality for labelProgress.
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.changed(labelProgress) : composer.changedInstance(labelProgress)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onLabelMeasured) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(container) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(supporting) ? 2048 : 1024;
        }
        int dirty2 = (changed1 & 0x6000) == 0 ? dirty1 | (composer.changed(padding) ? 16384 : 8192) : dirty1;

        // Same skip rule as elsewhere: 0x2493 and 9362 apply the "all slots unchanged" check to
        // the second word's five slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x2493) != 9362)) {
            float minimumSize = ((DpValue) composer.consume(LocalSizes.minimumInteractive)).value;
            // Centres the icon inside the minimum touch size: a NaN size counts as 0 and a
            // negative result is clamped to 0. For example a size of 48 with iconSize 24 gives 12.
            float iconInset = ((Float.isNaN(minimumSize) ? 0.0F : minimumSize) - ComposeKeys.iconSize) / 2.0F;
            if (iconInset < 0.0F) {
                iconInset = 0.0F;
            }
            int progressBits = dirty2 & 0xe;
            // The measure rule is rebuilt when singleLine, onLabelMeasured, state, labelProgress,
            // padding or the inset changes.
            boolean policyChanged = (dirty & 0xe000000) == 67108864 | (dirty2 & 0x70) == 32 | (dirty & 0x70000000) == 536870912
                    | (progressBits == 4 || (dirty2 & 8) != 0 && composer.changed(labelProgress)) | (dirty2 & 0xe000) == 16384 | composer.changedFloat(iconInset);
            Object policySlot = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            float inset = iconInset;
            if (policyChanged || policySlot == empty) {
                FieldMeasureRule created = new FieldMeasureRule(onLabelMeasured, singleLine, state, labelProgress, padding, inset);
                composer.updateRememberedValue(created);
                policySlot = created;
            }
            FieldMeasureRule measureRule = (FieldMeasureRule) policySlot;

            LayoutDirection direction = (LayoutDirection) composer.consume(UiLocals.layoutDirection);
            int keyHash = ComposeKeys.compositeKeyHash(composer);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materialize(composer, emptyModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            // Every node here follows the same order: startNode, create or reuse, then set the
            // measure rule, the composition locals, the key hash when needed and the modifier,
            // then run the content and end the node group.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setRule = NodeSetters.setMeasureRule;
            Updaters.set(setRule, composer, measureRule);
            NodeSetter setLocals = NodeSetters.setLocalMap;
            Updaters.set(setLocals, composer, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is applied when inserting, or when the remembered value differs from
            // it.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                Joins.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, materialized);
            // Container content is emitted inside the parent node before any tagged child.
            container.invoke(composer, dirty2 >> 6 & 0xe);
            IconSizeModifier iconSize = IconSizeModifier.instance;

            if (leading != null) {
                composer.startReplaceGroup(2145628269);
                ComposeModifier leadingModifier = Checks.layoutId(emptyModifier, "Leading").then(iconSize);
                LayoutRule leadingRule = BoxRules.boxRule(centerAlignment, false);
                int leadingId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap leadingLocals = composer.currentCompositionLocalMap();
                ComposeModifier leadingMaterialized = Checks.materialize(composer, leadingModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, leadingRule);
                Updaters.set(setLocals, composer, leadingLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), leadingId)) {
                    Joins.applyKeyHash(leadingId, composer, leadingId, setKeyHash);
                }
                Updaters.set(setModifier, composer, leadingMaterialized);
                // Slot bits for the child are taken from its parameter's position in dirty and
                // masked to 0xe.
                leading.invoke(composer, dirty >> 12 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // An absent slot still opens and closes its own replace group under a different
                // key, so adding or removing a decoration swaps just that group.
                composer.startReplaceGroup(2145874285);
                composer.endGroup(false);
            }

            if (trailing != null) {
                composer.startReplaceGroup(2145917003);
                ComposeModifier trailingModifier = Checks.layoutId(emptyModifier, "Trailing").then(iconSize);
                LayoutRule trailingRule = BoxRules.boxRule(centerAlignment, false);
                int trailingId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap trailingLocals = composer.currentCompositionLocalMap();
                ComposeModifier trailingMaterialized = Checks.materialize(composer, trailingModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, trailingRule);
                Updaters.set(setLocals, composer, trailingLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), trailingId)) {
                    Joins.applyKeyHash(trailingId, composer, trailingId, setKeyHash);
                }
                Updaters.set(setModifier, composer, trailingMaterialized);
                trailing.invoke(composer, dirty >> 15 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2146164941);
                composer.endGroup(false);
            }

            float startPadding = PaddingHelpers.startPadding(padding, direction);
            float endPadding = PaddingHelpers.endPadding(padding, direction);
            if (leading != null) {
                // A leading icon takes up part of the start padding. With padding 16 and inset 12
                // only 4 remains, and the result never goes below 0.
                startPadding -= inset;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= inset;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }

            if (prefix != null) {
                composer.startReplaceGroup(2146868920);
                // The prefix takes the start padding and a 2-unit gap before the text. The text
                // below then gets no start padding of its own.
                ComposeModifier prefixModifier = PaddingHelpers.paddingDefaults(SizeModifiers.wrapContent(SizeModifiers.minSize(Checks.layoutId(emptyModifier, "Prefix"), 24.0F, Float.NaN)), startPadding, 0.0F, 2.0F, 10);
                LayoutRule prefixRule = BoxRules.boxRule(topStartAlignment, false);
                int prefixId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap prefixLocals = composer.currentCompositionLocalMap();
                ComposeModifier prefixMaterialized = Checks.materialize(composer, prefixModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, prefixRule);
                Updaters.set(setLocals, composer, prefixLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), prefixId)) {
                    Joins.applyKeyHash(prefixId, composer, prefixId, setKeyHash);
                }
                Updaters.set(setModifier, composer, prefixMaterialized);
                prefix.invoke(composer, dirty >> 18 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2147196621);
                composer.endGroup(false);
            }

            if (suffix != null) {
                composer.startReplaceGroup(2147239866);
                ComposeModifier suffixModifier = PaddingHelpers.paddingDefaults(SizeModifiers.wrapContent(SizeModifiers.minSize(Checks.layoutId(emptyModifier, "Suffix"), 24.0F, Float.NaN)), 2.0F, 0.0F, endPadding, 10);
                LayoutRule suffixRule = BoxRules.boxRule(topStartAlignment, false);
                int suffixId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap suffixLocals = composer.currentCompositionLocalMap();
                ComposeModifier suffixMaterialized = Checks.materialize(composer, suffixModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, suffixRule);
                Updaters.set(setLocals, composer, suffixLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), suffixId)) {
                    Joins.applyKeyHash(suffixId, composer, suffixId, setKeyHash);
                }
                Updaters.set(setModifier, composer, suffixMaterialized);
                suffix.invoke(composer, dirty >> 21 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2147401651);
                composer.endGroup(false);
            }

            // The text and hint share this padding: start padding only when no prefix took it, end
            // padding only when no suffix took it.
            ComposeModifier textPadding = PaddingHelpers.paddingDefaults(SizeModifiers.wrapContent(SizeModifiers.minSize(emptyModifier, 24.0F, Float.NaN)), prefix == null ? startPadding : 0.0F, 0.0F, suffix != null ? 0.0F : endPadding, 10);
            if (hint != null) {
                composer.startReplaceGroup(-2147031666);
                // The hint gets its modifier as an argument and is not wrapped in a node here, so
                // it tags itself "Hint".
                hint.invoke(Checks.layoutId(emptyModifier, "Hint").then(textPadding), composer, dirty >> 3 & 0x70);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2146940371);
                composer.endGroup(false);
            }

            // The text-field node is always emitted. All the other decorations depend on their
            // slot being non-null.
            ComposeModifier fieldModifier = Checks.layoutId(emptyModifier, "TextField").then(textPadding);
            LayoutRule fieldRule = BoxRules.boxRule(topStartAlignment, true);
            int fieldId = ComposeKeys.compositeKeyHash(composer);
            CompositionLocalMap fieldLocals = composer.currentCompositionLocalMap();
            ComposeModifier fieldMaterialized = Checks.materialize(composer, fieldModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setRule, composer, fieldRule);
            Updaters.set(setLocals, composer, fieldLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), fieldId)) {
                Joins.applyKeyHash(fieldId, composer, fieldId, setKeyHash);
            }
            Updaters.set(setModifier, composer, fieldMaterialized);
            textField.invoke(composer, dirty >> 3 & 0xe);
            composer.endGroup(true);

            if (label != null) {
                composer.startReplaceGroup(-2146287790);
                // The progress reader is rebuilt only when labelProgress changed, read from the
                // caller's slot or through an instance check.
                boolean progressChanged = !(progressBits != 4 && ((dirty2 & 8) == 0 || !composer.changedInstance(labelProgress)));
                Object progressSlot = composer.rememberedValue();
                if (progressChanged || progressSlot == empty) {
                    progressSlot = new CapturingLambda(labelProgress, (byte) 14);
                    composer.updateRememberedValue(progressSlot);
                }
                ValueProvider progressReader = (ValueProvider) progressSlot;
                // The label's layout modifier reads progress through the remembered reader while
                // laying out, not while composing.
                ComposeModifier labelModifier = Checks.layoutId(SizeModifiers.wrapContent(CloseHelpers.layoutWith(emptyModifier, new DrawLambda(progressReader, (byte) 7))), "Label").then(emptyModifier);
                LayoutRule labelRule = BoxRules.boxRule(topStartAlignment, false);
                int labelId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap labelLocals = composer.currentCompositionLocalMap();
                ComposeModifier labelMaterialized = Checks.materialize(composer, labelModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, labelRule);
                Updaters.set(setLocals, composer, labelLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), labelId)) {
                    Joins.applyKeyHash(labelId, composer, labelId, setKeyHash);
                }
                Updaters.set(setModifier, composer, labelMaterialized);
                label.invoke(composer, dirty >> 9 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2145892819);
                composer.endGroup(false);
            }

            if (supporting != null) {
                composer.startReplaceGroup(-2145844304);
                // Supporting text has its own fixed insets and a 16-unit minimum height,
                // independent of the field padding.
                ComposeModifier supportingModifier = PaddingHelpers.padding(SizeModifiers.wrapContent(SizeModifiers.minSize(Checks.layoutId(emptyModifier, "Supporting"), 16.0F, Float.NaN)),
                        new InsetValues(16.0F, 4.0F, 16.0F, 0.0F));
                LayoutRule supportingRule = BoxRules.boxRule(topStartAlignment, false);
                int supportingId = ComposeKeys.compositeKeyHash(composer);
                CompositionLocalMap supportingLocals = composer.currentCompositionLocalMap();
                ComposeModifier supportingMaterialized = Checks.materialize(composer, supportingModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setRule, composer, supportingRule);
                Updaters.set(setLocals, composer, supportingLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), supportingId)) {
                    Joins.applyKeyHash(supportingId, composer, supportingId, setKeyHash);
                }
                Updaters.set(setModifier, composer, supportingMaterialized);
                supporting.invoke(composer, dirty2 >> 9 & 0xe);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2145508915);
                composer.endGroup(false);
            }

            // Closes the parent node opened before the container content.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DecorationRestarter(textField, hint, label, leading, trailing, prefix, suffix, singleLine, state, labelProgress, onLabelMeasured, container, supporting, padding, changed, changed1);
        }
    }

    /**
     * Outlined-style text field front: it resolves defaults from the defaults bitmask, remembers
     * an interaction source, picks a text colour and provides selection colours around a
     * TextFieldContent lambda. Bits 0x40, 0x1000, 0x2000 and 0x80000 of defaults select defaults
     * for label, supportingText, isError and minLines.
     */
    public static final void renderLabelText(String value, Callback1 onValueChange, ComposeModifier modifier, boolean enabled,
            TextStyleSpec textStyle, SlotContent label, SlotContent placeholder, SlotContent supportingText, boolean isError,
            VisualTransform visualTransformation, KeyOptions keyboardOptions, KeyActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, ShapeSpec shape, FieldColors colors, ComposerRuntime composer, int changed, int changed1,
            int defaults) {
        composer.startRestartGroup(1901501544);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Fixed patterns are ORed into slots that are not compared with the composer.
        int dirtyWithDefaults = dirty | 0x6c00;
        if ((0x30000 & changed) == 0) {
            dirtyWithDefaults = 0x16c00 | dirty;
        }
        int labelDefault = defaults & 0x40;
        SlotContent labelArg;
        if (labelDefault != 0) {
            dirtyWithDefaults |= 0x180000;
            labelArg = label;
        } else if ((0x180000 & changed) == 0) {
            labelArg = label;
            dirtyWithDefaults |= composer.changedInstance(label) ? 1048576 : 524288;
        } else {
            labelArg = label;
        }
        // 0x36000000 sets the top two slots of the first word to fixed patterns.
        int dirtyMain = ((changed & 0xc00000) == 0 ? dirtyWithDefaults | (composer.changedInstance(placeholder) ? 8388608 : 4194304) : dirtyWithDefaults) | 0x36000000;
        int dirty1 = changed1 | 0x36;
        int supportingDefault = defaults & 0x1000;
        SlotContent supportingArg;
        if (supportingDefault != 0) {
            dirty1 = changed1 | 0x1b6;
            supportingArg = supportingText;
        } else if ((changed1 & 0x180) == 0) {
            supportingArg = supportingText;
            dirty1 |= !composer.changedInstance(supportingText) ? 128 : 256;
        } else {
            supportingArg = supportingText;
        }
        int errorDefault = defaults & 0x2000;
        if (errorDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedBoolean(isError) ? 2048 : 1024;
        }
        int dirty2 = dirty1 | 0x1b6000;
        if ((changed1 & 0xc00000) == 0) {
            dirty2 |= !composer.changedBoolean(singleLine) ? 4194304 : 8388608;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty2 |= 0x2000000;
        }
        int minLinesDefault = defaults & 0x80000;
        int minLinesBits = 805306368;
        if (minLinesDefault == 0) {
            if ((changed1 & 0x30000000) == 0) {
                minLinesBits = composer.changedInt(minLines) ? 536870912 : 268435456;
                dirty2 |= minLinesBits;
            }
        } else {
            dirty2 |= minLinesBits;
        }
        int dirty3 = (composer.changed(shape) ? 32 : 16) | 0x86;
        boolean enabledArg = true;
        KeyActions actionsArg;
        VisualTransform transformArg;
        KeyOptions optionsArg;
        TextStyleSpec styleArg;
        FieldColors colorsArg;
        if (composer.shouldExecute(dirtyMain & 1, (dirtyMain & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x93) != 146)) {
            composer.startDefaults();
            // With valid defaults the previous arguments are reused as given, and no defaults are
            // recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                enabledArg = enabled;
                styleArg = textStyle;
                transformArg = visualTransformation;
                optionsArg = keyboardOptions;
                colorsArg = colors;
                actionsArg = keyboardActions;
            } else {
                // When defaults are recomputed, style comes from the composition local, transform,
                // options, actions and colours take their defaults, and enabledArg keeps its
                // initial true.
                styleArg = (TextStyleSpec) composer.consume(TextLocals.localStyle);
                SlotContent resolvedSupporting = null;
                if (labelDefault != 0) {
                    labelArg = null;
                }
                if (supportingDefault == 0) {
                    resolvedSupporting = supportingArg;
                }
                if (errorDefault != 0) {
                    isError = false;
                }
                transformArg = DefaultSpacer.defaultVisual;
                // maxLines is derived from singleLine, whatever the caller passed: 1 for a single
                // line, otherwise Integer.MAX_VALUE.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                minLines = minLinesDefault != 0 ? 1 : minLines;
                colorsArg = SharedConstants.defaultColors(composer);
                optionsArg = KeyOptions.defaults;
                actionsArg = KeyActions.defaults;
                supportingArg = resolvedSupporting;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1310051731);
            Object interactionSlot = composer.rememberedValue();
            // The interaction source is created once and kept for the life of this slot.
            if (interactionSlot == EmptySlot.INSTANCE) {
                interactionSlot = new InteractionHub();
                composer.updateRememberedValue(interactionSlot);
            }
            InteractionHub interactionSource = (InteractionHub) interactionSlot;
            composer.endGroup(false);
            composer.startReplaceGroup(1981927842);
            long textColor = styleArg.color();
            // 16L marks an unspecified color
            if (textColor == 16L) {
                // Focus is collected only when the style leaves the colour unspecified. Otherwise
                // the explicit colour is used as it is.
                boolean focused = (Boolean) StateFactory.collectIsFocused(interactionSource, composer, 0).getValue();
                // Colour precedence: disabled, then error, then focused, then unfocused.
                if (!enabledArg) {
                    textColor = colorsArg.disabledTextColor;
                } else if (isError) {
                    textColor = colorsArg.errorTextColor;
                } else if (focused) {
                    textColor = colorsArg.focusedTextColor;
                } else {
                    textColor = colorsArg.unfocusedTextColor;
                }
            }
            composer.endGroup(false);
            TextStyleSpec mergedStyle = styleArg.merge(new TextStyleSpec(textColor, 0L, null, 0L, 0, 0L, 16777214));
            // Selection colours from the colour set are provided to everything the lambda
            // composes.
            MiscHelpers.provideLocal(SelectionLocals.localSelection.provides(colorsArg.textSelectionColors),
                    NodeUtils.composableLambda(1874034984,
                    new TextFieldContent(modifier, labelArg, isError, colorsArg, value, onValueChange, enabledArg, mergedStyle,
                    optionsArg, actionsArg, singleLine, maxLines, minLines, transformArg, interactionSource, placeholder, supportingArg,
                    shape), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            enabledArg = enabled;
            styleArg = textStyle;
            optionsArg = keyboardOptions;
            actionsArg = keyboardActions;
            colorsArg = colors;
            transformArg = visualTransformation;
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TextFieldRestarter(value, onValueChange, modifier, enabledArg, styleArg, labelArg, placeholder, supportingArg, isError, transformArg, optionsArg, actionsArg, singleLine, maxLines, minLines, shape, colorsArg, changed, changed1, defaults);
        }
    }

    /**
     * Emits one box node using the icon modifier and a measure rule remembered once, then runs
     * content inside it with slot bits 6.
     */
    public static final void renderIconSlot(ComposeModifier icon, SuspendAction content, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;

        // Only the icon's slot and bit 0 are checked; content is not compared.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object measurePolicy = composer.rememberedValue();
            if (measurePolicy == EmptySlot.INSTANCE) {
                measurePolicy = MeasureRules.emptyBox;
                composer.updateRememberedValue(measurePolicy);
            }
            LayoutRule layoutPolicy = (LayoutRule) measurePolicy;

            int keyHash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap currentLocals = composer.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materialize(composer, icon);
            NodeFactory nodeFactory = NodeSetters.constructor;

            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updaters.set(NodeSetters.setMeasureRule, composer, layoutPolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, currentLocals);
            // setKeyHash and reconcile stand in for the manual key-hash check used by the other
            // node emitters.
            Updaters.setKeyHash(composer, keyHash, NodeSetters.setKeyHash);
            Updaters.reconcile(composer, NodeSetters.updateHook);
            Updaters.set(NodeSetters.setModifier, composer, materialized);

            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda((byte) 17, changed, icon, content);
        }
    }

    /**
     * Returns true once su reports uid 0, and caches that result in rootGranted. Any failure to
     * run su or read its output counts as false, and false is not cached, so the next call tries
     * again.
     */
    public static boolean hasRootAccess() {
        if (rootGranted) return true;
        boolean granted = false;
        try {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(new String[]{"su", "-c", "id"});

            InputStream stdout = process.getInputStream();
            stdout.getClass();
            Charset charset = CharsetHolder.UTF8;
            InputStreamReader reader = new InputStreamReader(stdout, charset);
            BufferedReader bufRead = new BufferedReader(reader, 8192);

            // Output is read to the end before waitFor, which keeps su from blocking on a full
            // pipe.
            String output = readAll(bufRead);
            process.waitFor();

            // A plain substring match, so any output containing "uid=0" counts as root.
            int index = StringHelpers.indexOf(output, "uid=0", 0, false);
            if (index >= 0) {
                granted = true;
            }
        } catch (Throwable ignored) {
        }

        if (granted) {
            rootGranted = true;
        }

        return granted;
    }

    /**
     * Binary search over items sorted by start that returns the index of the last item whose start
     * is at most index. With starts [0, 10, 20], index 15 gives 1, 25 gives 2 and 5 gives 0. An
     * empty or one-item queue returns 0.
     */
    public static final int binarySearchIndex(int index, InputHandlerQueue queue) {
        int end = queue.size - 1;
        int start = 0;
        while (start < end) {
            int mid = ((end - start) / 2) + start;
            Object[] content = queue.content;
            int midStart = ((IntervalItem) content[mid]).start;

            if (midStart == index) return mid;
            if (midStart >= index) {
                end = mid - 1;
                continue;
            }
            start = mid + 1;
            // When index lies between mid's start and the next item's start, mid is the answer
            // without going round again.
            if (index < ((IntervalItem) content[start]).start) return mid;
        }
        return start;
    }

    /**
     * Lists the database paths to try, in order: the custom path when it is not blank, then two
     * fixed absolute paths. distinct drops a custom path equal to one of the fixed ones.
     */
    public static List getDatabaseCandidatePaths() {
        ArrayList paths = new ArrayList();
        String customPath = customDbPath;
        if (!StringHelpers.isBlank(customPath)) {
            paths.add(customPath);
        }
        paths.add("/data/data/com.phoenix.read/databases/hge_logs.db");
        paths.add("/data/user/0/com.phoenix.read/databases/hge_logs.db");
        return ListHelpers.distinct(paths);
    }

    /**
     * Finds the log server by pinging 12 consecutive ports starting at TaggedRunnable.FIRST_PORT
     * and returns the first whose reply has ok true. When none answers, the exception message
     * includes the last error and one of two texts, chosen by whether every failure was a refused
     * connection or a non-ok reply.
     */
    public static int findLogServerPort(String token) {
        token.getClass();
        int counter = 0;
        // Starts from a placeholder message, replaced by the error from each failed port.
        String lastError = "\u672a\u77e5\u9519\u8bef";
        boolean onlyConnectionIssues = true;

        while (counter < 12) {
            int port = TaggedRunnable.FIRST_PORT + counter;
            try {
                // sendSocketRequest rethrows checked exceptions undeclared; this lets the catch below compile
                if (false) {
                    throw (ConnectException) null;
                }
                JSONObject request = new JSONObject().put("op", "ping");
                request.getClass();

                JSONObject response = sendSocketRequest(port, token, request);
                if (response.optBoolean("ok")) {
                    return port;
                }

                // A reply without ok keeps onlyConnectionIssues as it is; only exceptions other
                // than ConnectException clear it.
                lastError = response.optString("error", "服务返回异常");
                lastError.getClass();
            } catch (ConnectException e) {
                // A refused connection records the port number in the message and keeps
                // onlyConnectionIssues true.
                lastError = "连接被拒绝（" + port + " 无服务监听）";
            } catch (Exception e) {
                String simpleName = e.getClass().getSimpleName();
                String errMessage = e.getMessage();
                lastError = simpleName + ": " + errMessage;
                onlyConnectionIssues = false;
            }
            counter++;
        }

        throw new IllegalStateException("\u65e0\u6cd5\u8fde\u63a5\u7ea2\u679c\u77ed\u5267\u8fdb\u7a0b\u5185\u7684\u65e5\u5fd7\u670d\u52a1\uff08\u7aef\u53e3 38080..38091\uff09\u3002\n\u6700\u540e\u9519\u8bef\uff1a"
                + lastError + "\n\n" + (onlyConnectionIssues
                ? "\u901a\u5e38\u662f\u5bbf\u4e3b\u7aef\u670d\u52a1\u672a\u542f\u52a8\uff0c\u8bf7\u4f9d\u6b21\u786e\u8ba4\uff1a\n1. \u7ea2\u679c\u77ed\u5267\u6b63\u5728\u8fd0\u884c\uff08\u524d\u53f0\u6216\u540e\u53f0\u9a7b\u7559\u5747\u53ef\uff0c\u521a\u88ab\u7cfb\u7edf\u6740\u6389\u5219\u9700\u91cd\u65b0\u6253\u5f00\uff09\uff1b\n2. \u66f4\u65b0\u6a21\u5757 APK \u540e\uff0c\u662f\u5426\u5f3a\u505c\u7ea2\u679c\u77ed\u5267\u5e76\u91cd\u65b0\u6253\u5f00\u8fc7\uff08\u65e7\u8fdb\u7a0b\u6ca1\u6709\u65b0\u4ee3\u7801\uff09\uff1b\n3. \u6a21\u5757\u4ee3\u7801\u4f1a\u5728\u7ea2\u679c\u542f\u52a8\u65f6\u81ea\u52a8\u62c9\u8d77\u670d\u52a1\uff0c\u65e0\u9700\u70b9\u5206\u4eab\uff1b\n4. \u53ef\u5728 LSPosed \u7ba1\u7406\u5668 \u2192 \u65e5\u5fd7 \u2192 \u6a21\u5757\u65e5\u5fd7 \u4e2d\u641c\u7d22 \"log server\"\uff0c\u786e\u8ba4\u670d\u52a1\u662f\u5426\u62c9\u8d77\u53ca\u7ed1\u5b9a\u7684\u7aef\u53e3\u3002\n\u5b8c\u6210\u540e\u56de\u5230\u672c\u9875\u70b9\u51fb\"\u5237\u65b0\"\u3002"
                : "\u7aef\u53e3\u6709\u54cd\u5e94\u4f46\u901a\u4fe1\u5931\u8d25\uff1a".concat(lastError)));
    }

    /**
     * Asks the owner's focus controller for its active target and returns it only while it is
     * attached.
     */
    public static final FocusTarget findFocusOwner(FocusTarget node) {
        FocusTarget focusOwner = ((FocusController) ((ViewOwner) NodeUtils.requireOwner(node)).getFocusOwner()).activeTarget();
        if (focusOwner != null && focusOwner.isAttached) {
            return focusOwner;
        }
        return null;
    }

    /**
     * Finds the next character boundary after startIndex. When the emoji helper is ready, an emoji
     * span covering startIndex, or one found within 16 characters each side, supplies its end.
     * Otherwise BreakIterator.following decides.
     */
    public static final int nextCharacterBoundary(int startIndex, String text) {
        EmojiHelper emojiHelper = getReadyInstance();
        Integer foundBoundary = null;

        if (emojiHelper != null) {
            boolean isReady = emojiHelper.loadState() == 1;
            if (!isReady) {
                ThrowHelpers.failState("Not initialized yet");
                return 0;
            }

            NullChecks.requireNotNull("charSequence cannot be null", text);

            DuplicateTransitionGuard processor = emojiHelper.metadata.processor;
            processor.getClass();

            int spanEnd;
            spanLookup:
            {
                // An out-of-range startIndex skips the emoji lookup and goes straight to
                // BreakIterator.
                if (startIndex >= 0 && startIndex < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        EmojiMark[] spans = spanned.getSpans(startIndex, startIndex + 1, EmojiMark.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break spanLookup;
                        }
                    }
                    // The processing window is clamped to the text: startIndex 20 in a
                    // 100-character text scans [4, 36), and startIndex 3 scans [0, 19).
                    int windowStart = Math.max(0, startIndex - 16);
                    int windowEnd = Math.min(text.length(), startIndex + 16);
                    spanEnd = ((EmojiEndCallback) processor.process(text, windowStart, windowEnd, Integer.MAX_VALUE, true, new EmojiEndCallback(startIndex))).end;
                } else {
                    spanEnd = -1;
                }
            }

            // -1 from the lookup means no emoji covers startIndex, so the grapheme iterator is
            // used.
            if (spanEnd != -1) {
                foundBoundary = spanEnd;
            }
        }

        if (foundBoundary == null) {
            BreakIterator breakIterator = BreakIterator.getCharacterInstance();
            breakIterator.setText(text);
            return breakIterator.following(startIndex);
        } else {
            return (int) foundBoundary;
        }
    }

    /**
     * Offset of the previous boundary before offset. The helper's emoji start for offset -
     * 1 (clamped to 0) wins; -1 from the helper falls through to BreakIterator.preceding.
     */
    public static final int previousCharacterBoundary(int offset, String text) {
        EmojiHelper emojiHelper = getReadyInstance();
        Integer foundBoundary = null;

        if (emojiHelper != null) {
            int before = Math.max(0, offset - 1);
            int start = emojiHelper.emojiStart(text, before);
            if (start != -1) {
                foundBoundary = start;
            }
        }

        if (foundBoundary == null) {
            BreakIterator breakIterator = BreakIterator.getCharacterInstance();
            breakIterator.setText(text);
            return breakIterator.preceding(offset);
        } else {
            return (int) foundBoundary;
        }
    }

    /**
     * Bounds of the target relative to its attached coordinates. A detached target, a missing
     * coordinator or detached coordinates give Bounds.zero.
     */
    public static final Bounds getBoundsInRoot(FocusTarget target) {
        if (target.isAttached) {
            Coordinator coordinator = target.coordinator;
            if (coordinator != null) {
                Coordinates coordinates = WrapUtils.coordinatesOf(coordinator);
                Coordinates attachedCoordinates = coordinates.isAttached() ? coordinates : null;
                if (attachedCoordinates != null) {
                    return target.boundsIn(attachedCoordinates);
                }
            }
        }
        return Bounds.zero;
    }

    /**
     * Walks from view up through its parents and returns the first TaggedOwner stored under the
     * given tag key, or null when the walk reaches a non-View parent without finding one.
     */
    public static final TaggedOwner findTaggedAncestor(View view) {
        view.getClass();
        View current = view;
        while (current != null) {
            Object tagged = current.getTag(2131034231);
            TaggedOwner owner;
            if (tagged instanceof TaggedOwner) {
                owner = (TaggedOwner) tagged;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }

            ViewParent parent = StateFactory.parentOf(current);
            if (parent instanceof View) {
                current = (View) parent;
                continue;
            }
            current = null;
        }
        return null;
    }

    /**
     * Searches depth-first below target and returns the first attached FocusTarget whose focus
     * state ordinal is 0, 1 or 2. Ordinal 3 is passed over, and any other ordinal goes to
     * failUnexpected. A detached target returns null. In each chain only the first node with kind
     * bit 0x400 is examined, not nodes further down that chain or beneath it.
     */
    public static final FocusTarget findFirstInteractiveChild(FocusTarget target) {
        boolean attached = target.node.isAttached;
        if (attached) {
            if (!attached) {
                NodeErrors.illegalState("visitChildren called on an unattached node");
            }
            InputHandlerQueue branches = new InputHandlerQueue(new ChainNode[16]);
            ChainNode self = target.node;
            ChainNode child = self.child;
            if (child == null) {
                NodeUtils.addChildren(branches, self);
            } else {
                branches.add(child);
            }

            while (true) {
                int size = branches.size;
                if (size == 0) {
                    return null;
                }
                size--;

                ChainNode current = (ChainNode) branches.removeAt(size);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.addChildren(branches, current);
                    continue;
                }

                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        InputHandlerQueue stack = null;
                        while (current != null) {
                            if (current instanceof FocusTarget) {
                                FocusTarget node = (FocusTarget) current;
                                if (node.node.isAttached) {
                                    int ordinal = node.focusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return node;
                                    }
                                    if (ordinal != 3) {
                                        ThrowHelpers.failUnexpected();
                                        return null;
                                    }
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ChainNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new InputHandlerQueue(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.popOrNull(stack);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the emoji helper only when it is configured and its load state is 1, and null
     * otherwise, so callers can fall back to BreakIterator.
     */
    public static final EmojiHelper getReadyInstance() {
        boolean configured = EmojiHelper.isConfigured();
        boolean loaded = false;

        EmojiHelper helper = null;
        if (configured) {
            helper = EmojiHelper.get();
            loaded = helper.loadState() == 1;
            if (!loaded) {
                return null;
            }
        }
        return helper;
    }

    /**
     * Reads back the id set on a child by the layoutId modifier, such as "Leading" or "TextField",
     * or returns null when its parent data is not LayoutIdData.
     */
    public static final Object getLayoutId(ParentDataHolder measurable) {
        Object parentData = measurable.parentData();
        LayoutIdData record = parentData instanceof LayoutIdData ? (LayoutIdData) parentData : null;
        if (record != null) {
            return record.layoutId;
        }
        return null;
    }

    /**
     * Reads a 5-bit field starting at bit index. For example value 864 (0b1101100000) at index 5
     * gives 0b11011, which is 27.
     */
    public static final int extractBits(int value, int index) {
        return (value >> index) & 0x1f;
    }

    /**
     * True only when the target's coordinator has a layout node that is both attached and placed.
     * The coordinator is read again before the placed check.
     */
    public static final boolean isAttachedAndPlaced(FocusTarget target) {
        Coordinator coordinator = target.coordinator;
        if (coordinator != null) {
            UiNode layoutNode = coordinator.layoutNode;
            if (layoutNode != null && layoutNode.isAttached()) {
                coordinator = target.coordinator;
                if (coordinator != null) {
                    layoutNode = coordinator.layoutNode;
                    if (layoutNode != null && layoutNode.isPlaced()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the seven Unicode punctuation categories. Symbols are excluded, so '-' and '!' match
     * while '+' and '$' do not.
     */
    public static boolean isPunctuationType(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION || type == Character.START_PUNCTUATION;
    }

    /**
     * Requests the series list from the log server. A missing series array gives an empty list,
     * missing numbers default to 0 through the opt getters, and a reply without ok goes to
     * ThrowHelpers.failState with the server's error or a default text.
     */
    public static ArrayList listSeries(int port, String token) throws JSONException {
        token.getClass();
        JSONObject payload = new JSONObject().put("op", "list");
        payload.getClass();
        JSONObject response = sendSocketRequest(port, token, payload);

        if (response.optBoolean("ok")) {
            JSONArray seriesArray = response.optJSONArray("series");
            if (seriesArray == null) {
                seriesArray = new JSONArray();
            }

            ArrayList seriesList = new ArrayList(seriesArray.length());
            int count = seriesArray.length();
            int index = 0;

            while (index < count) {
                JSONObject item = seriesArray.getJSONObject(index);
                // seriesId is required: getString throws JSONException when it is missing.
                String seriesId = item.getString("seriesId");
                seriesId.getClass();

                // The server sends a missing name as JSON null, which optString would turn into "null".
                String name = item.isNull("name") ? "" : item.optString("name");
                name.getClass();

                // A blank name is stored as null, the same rule querySeriesSummaries applies to
                // database rows.
                String validatedName = StringHelpers.isBlank(name) ? null : name;
                long lastUpdate = item.optLong("lastUpdate");
                int commentCount = item.optInt("commentCount");
                int aiCount = item.optInt("aiCount");

                seriesList.add(new ReaderParams(seriesId, validatedName, lastUpdate, commentCount, aiCount));
                index += 1;
            }
            return seriesList;
        } else {
            String error = response.optString("error", "list 失败");
            ThrowHelpers.failState(error);
            return null;
        }
    }

    /**
     * Loads one summary row per series from the copied database, newest last_update first, with
     * comment and AI-log counts taken by correlated subqueries. A NULL or blank name becomes null.
     */
    public static ArrayList querySeriesSummaries(Context appContext) throws IOException, RootDeniedException, RootReadException {
        try {
            SQLiteDatabase database = openLogDatabase(appContext);
            ArrayList rows;
            try {
                rows = new ArrayList();
                Cursor cursor = database.rawQuery("SELECT s.series_id, s.name, s.last_update, (SELECT COUNT(*) FROM comment c WHERE c.series_id = s.series_id), (SELECT COUNT(*) FROM ai_log a WHERE a.series_id = s.series_id) FROM series s ORDER BY s.last_update DESC", null);
                try {
                    while (cursor.moveToNext()) {
                        String seriesId = cursor.getString(0);
                        // A NULL series_id throws here and aborts the whole query.
                        seriesId.getClass();

                        String name = cursor.getString(1);
                        String validatedName = null;
                        if (name != null) {
                            validatedName = StringHelpers.isBlank(name) ? null : name;
                        }

                        long lastUpdate = cursor.getLong(2);
                        int commentCount = cursor.getInt(3);
                        int aiCount = cursor.getInt(4);

                        rows.add(new ReaderParams(seriesId, validatedName, lastUpdate, commentCount, aiCount));
                    }
                } catch (Throwable e) {
                    CloseHelpers.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            } catch (Throwable e) {
                CloseHelpers.closeFinally(database, e);
                throw e;
            }
            database.close();
            return rows;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fetches one series' log from the server. The seriesId is sent as it is, since the server
     * looks it up without decoding. Unlike loadSeriesLogs, empty reason, request and response strings
     * become null here, and a missing "msg" becomes an empty string.
     */
    public static ReaderSource fetchSeriesLog(int port, String authToken, String seriesId) {
        try {
            authToken.getClass();
            JSONObject query = new JSONObject().put("op", "log").put("seriesId", seriesId);
            query.getClass();
            JSONObject reply = sendSocketRequest(port, authToken, query);

            if (reply.optBoolean("ok")) {
                // getJSONObject throws when data is missing, even though ok was true.
                JSONObject data = reply.getJSONObject("data");
                ArrayList comments = new ArrayList();

                JSONArray commentArray = data.optJSONArray("comments");
                if (commentArray != null) {
                    int commentCount = commentArray.length();
                    int commentIndex = 0;
                    while (commentIndex < commentCount) {
                        JSONObject comment = commentArray.getJSONObject(commentIndex);
                        long time = comment.optLong("t");
                        String text = comment.optString("text");
                        text.getClass();

                        boolean used = comment.optBoolean("used");
                        // optString gives an empty string for a missing reason, which is then
                        // stored as null.
                        String reason = comment.optString("reason");
                        reason.getClass();

                        String filteredReason = reason.length() > 0 ? reason : null;
                        comments.add(new LogEntry(time, text, used, filteredReason));
                        commentIndex += 1;
                    }
                }

                ArrayList aiLogs = new ArrayList();
                JSONArray aiArray = data.optJSONArray("ai");
                if (aiArray != null) {
                    int aiCount = aiArray.length();
                    int aiIndex = 0;
                    while (aiIndex < aiCount) {
                        JSONObject aiEntry = aiArray.getJSONObject(aiIndex);
                        long time = aiEntry.optLong("t");
                        int baseCount = aiEntry.optInt("base");

                        String request = null;
                        // A JSON null or missing field stays null. An empty string is stored as
                        // null too.
                        if (!aiEntry.isNull("request")) {
                            String rawRequest = aiEntry.optString("request");
                            rawRequest.getClass();
                            request = rawRequest.length() > 0 ? rawRequest : null;
                        }

                        String response = null;
                        if (!aiEntry.isNull("response")) {
                            String rawResponse = aiEntry.optString("response");
                            rawResponse.getClass();
                            response = rawResponse.length() > 0 ? rawResponse : null;
                        }

                        aiLogs.add(new AiLogEntry(time, baseCount, request, response));
                        aiIndex += 1;
                    }
                }

                ArrayList errors = new ArrayList();
                JSONArray errorArray = data.optJSONArray("errors");
                if (errorArray != null) {
                    int errorCount = errorArray.length();
                    int errorIndex = 0;
                    while (errorIndex < errorCount) {
                        JSONObject errorEntry = errorArray.getJSONObject(errorIndex);
                        long time = errorEntry.optLong("t");
                        String message = errorEntry.optString("msg");

                        // optString returns an empty string rather than null, so a missing msg
                        // becomes an empty message.
                        errors.add(new ErrorEntry(Objects.requireNonNull(message), time));
                        errorIndex += 1;
                    }
                }

                return new ReaderSource(comments, aiLogs, errors);
            } else {
                String error = reply.optString("error", "日志获取失败");
                ThrowHelpers.fail(error);
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports the cursor rectangle to the platform input only when hasFocus is set and
     * the session is still current. The selection end is mapped into transformed text. At the
     * end of the text the previous offset's rectangle is used, so a length-5 text with mapped
     * offset 5 uses cursorRect(4). Empty text gets a rectangle 1 wide whose height comes from the
     * low 32 bits of computeSize.
     */
    public static void notifyFocusedRect(TextFieldValueSpec value, TextLayoutConfig layoutConfig, LayoutResult.Text layoutResult, Coordinates coordinates, InputSession session, boolean hasFocus, OffsetMap offsetMap) {
        if (hasFocus) {
            // Maps the selection end into transformed text, since layoutResult is laid out over
            // the transformed text.
            int mapped = offsetMap.toTransformed(TextRangeUtils.end(value.selection));

            Bounds rect;
            if (mapped < layoutResult.layoutInput.text.text.length()) {
                rect = layoutResult.cursorRect(mapped);
            } else if (mapped != 0) {
                mapped--;
                rect = layoutResult.cursorRect(mapped);
            } else {
                long size = TextDelegateUtils.computeSize(layoutConfig.style, layoutConfig.density, layoutConfig.fontResolver);
                // The empty-text caret is placed at the origin, and its height is the integer
                // value taken from the low 32 bits of the packed size.
                rect = new Bounds(0.0F, 0.0F, 1.0F, (int) (size & 0xffffffffL));
            }

            float top = rect.top;
            float left = rect.left;
            // Only the top-left corner is converted to root coordinates. Width and height are
            // taken from the local rectangle unchanged.
            long rootPacked = coordinates.toRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float rootX = Float.intBitsToFloat((int) (rootPacked >> 32));
            float rootY = Float.intBitsToFloat((int) (rootPacked & 0xffffffffL));
            long packedX = Float.floatToRawIntBits(rootX);
            long offsetPacked = Float.floatToRawIntBits(rootY) & 0xffffffffL | packedX << 32;
            float width = rect.right - left;
            float height = rect.bottom - top;
            Bounds rootRect = RectFactory.fromOffsetAndSize(offsetPacked, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);

            if (Checks.areEqual((InputSession) session.service.currentSession.get(), session)) {
                session.platformInput.notifyFocusedRect(rootRect);
            }
        }
    }

    /**
     * Opens a read-write copy of the log database. Each candidate path is read through su, checked
     * and written to the cache directory, along with any -wal and -shm files, and the copy is
     * opened. When every candidate fails it throws RootReadException with the last error and a
     * listing of the parent directories, capped at 500 characters.
     */
    public static SQLiteDatabase openLogDatabase(Context appContext) throws RootDeniedException, RootReadException {
        if (!hasRootAccess()) {
            // No root means RootDeniedException, and nothing is read.
            throw new RootDeniedException("模块未获得 root 权限（请在 KernelSU/Magisk 中授权 HongGuoEnhance）");
        }
        String lastError = "";

        List pathCandidates = getDatabaseCandidatePaths();
        Iterator iterator = pathCandidates.iterator();

        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            try {
                byte[] content = readRootFile(path);

                // A file smaller than the 100-byte SQLite header cannot be a database, so the next
                // candidate is tried.
                if (content.length < 100) {
                    lastError = "宿主数据库读取异常（仅 " + content.length + " 字节）: " + path;
                    continue;
                }

                File cacheDir = new File(appContext.getCacheDir(), "hge_logs");
                cacheDir.mkdirs();

                File dbFile = new File(cacheDir, "hge_logs.db");
                // Every candidate writes to the same cache file, so a later candidate overwrites
                // the copy from an earlier one.
                BlendModeNames.writeBytes(dbFile, content);

                // A missing -wal or -shm file leaves no copy, so the main file alone is opened and
                // no earlier call's copy is replayed onto it.
                try {
                    String walPath = path + "-wal";
                    new File(cacheDir, "hge_logs.db-wal").delete();
                    BlendModeNames.writeBytes(new File(cacheDir, "hge_logs.db-wal"), readRootFile(walPath));
                } catch (Throwable ignored) {}

                try {
                    String shmPath = path + "-shm";
                    new File(cacheDir, "hge_logs.db-shm").delete();
                    BlendModeNames.writeBytes(new File(cacheDir, "hge_logs.db-shm"), readRootFile(shmPath));
                } catch (Throwable ignored) {}

                // The copy is opened, never the original.
                SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                database.getClass();
                return database;
            } catch (Throwable e) {
                String message = e.getMessage();
                String error;

                if (message != null) {
                    error = message;
                } else {
                    error = e.getClass().getSimpleName();
                }
                // A failure records its message, or the exception's simple name when it has none,
                // and the loop goes on to the next path.
                lastError = error;
            }
        }

        // Directory listings are added to the error for diagnosis
        Object diagnostics;
        try {
            Iterable<String> paths = getDatabaseCandidatePaths();
            ArrayList parents = new ArrayList(IterableSizes.sizeOrDefault(paths));

            for (String path : paths) {
                path.getClass();
                int slash = StringHelpers.lastIndexOf(path, '/');
                // The parent directory is the text before the last '/', so "/a/b/c.db" gives
                // "/a/b". A path without '/' is used as it is.
                String parent = slash != -1 ? path.substring(0, slash) : path;
                parents.add(parent);
            }
            Iterable<String> distinctParents = ListHelpers.distinct(parents);

            ArrayList foundListings = new ArrayList();
            diagnostics = foundListings;

            for (String dir : distinctParents) {
                // Each directory is listed with the remembered mode first and then the other. The
                // first exit code 0 wins, and a directory that fails in both modes is left out.
                Iterator modes = ListHelpers.distinct(BlendModeNames.listOf(new Integer[]{mountMasterMode, 1 - mountMasterMode})).iterator();
                String listing = null;

                while (modes.hasNext()) {
                    int mode = ((Number) modes.next()).intValue();
                    Runtime runtime = Runtime.getRuntime();
                    String cmd = "ls -a '" + dir.replace("'", "'\\''") + "'";
                    boolean mountMaster = mode == 1;

                    String[] cmdArray = buildSuCommand(cmd, mountMaster);
                    Process process = runtime.exec(cmdArray);

                    InputStream stdout = process.getInputStream();
                    stdout.getClass();
                    byte[] bytes = MiscHelpers.readBytes(stdout);

                    Charset utf8 = CharsetHolder.UTF8;
                    String output = new String(bytes, utf8);
                    int exitCode = process.waitFor();

                    if (exitCode == 0) {
                        String trimmed = StringHelpers.trim(output).toString();
                        // The listing's newlines are replaced with a separator and it is cut to
                        // 150 characters, so each directory stays short.
                        String truncatedList = StringHelpers.take(150, LineJoins.replaceNewlines(trimmed, '、'));
                        listing = dir + " → " + truncatedList;
                        break;
                    }
                }
                if (listing != null) {
                    foundListings.add(listing);
                }
            }
        } catch (Throwable e) {
            diagnostics = new ResultFailure(e);
        }

        EmptyLists emptyList = EmptyLists.empty;
        // Any failure while building the listings gives an empty list, so the diagnostic part
        // cannot hide the real error.
        List listings = (List) (diagnostics instanceof ResultFailure ? emptyList : diagnostics);
        // 60 is the defaults mask: no postfix, no limit, no transform.
        String listingText = ListHelpers.joinToString(listings, "；", "；目录诊断：", null, null, 60);
        String fullError = lastError + listingText;
        String errorText = StringHelpers.take(500, "最后错误：" + fullError);

        throw new RootReadException(errorText);
    }

    /**
     * Turns a chat-completion style JSON reply into label/value rows: the model name, prompt and
     * completion token counts, then one row per tag from a JSON object inside the first choice's
     * message content. A reply with no tags gets one placeholder row. Content without a JSON
     * object goes to failArgument, and parse errors leave through sneakyThrow.
     */
    public static ArrayList parseAiTags(String body) {
        try {
            body.getClass();
            JSONObject root = new JSONObject(body);
            ArrayList rows = new ArrayList();

            String model = root.optString("model");
            model.getClass();

            // A blank model name adds no row.
            String checkedModel = StringHelpers.isBlank(model) ? null : model;
            if (checkedModel != null) {
                rows.add(new ReaderState("模型", checkedModel));
            }

            JSONObject usage = root.optJSONObject("usage");
            if (usage != null) {
                // A missing token count is shown as "0", because optInt defaults to 0.
                String promptTokens = String.valueOf(usage.optInt("prompt_tokens"));
                rows.add(new ReaderState("输入 tokens", promptTokens));
                String completionTokens = String.valueOf(usage.optInt("completion_tokens"));
                rows.add(new ReaderState("输出 tokens", completionTokens));
            }

            // choices and its first element are required, so getJSONArray and getJSONObject throw
            // when either is missing.
            JSONArray choices = root.getJSONArray("choices");
            JSONObject firstChoice = choices.getJSONObject(0);
            JSONObject message = firstChoice.getJSONObject("message");
            String content = message.optString("content");
            content.getClass();

            int jsonStart = StringHelpers.indexOfChar(content, '{', 0, 6);
            // Takes the span from the first '{' to the last '}', so any text around the object is
            // ignored. For content "x {"tags":[]} y" the span is the {...} part.
            int jsonEnd = StringHelpers.lastIndexOf(content, '}');

            boolean hasJson = jsonStart >= 0 && jsonEnd > jsonStart;
            if (!hasJson) {
                ThrowHelpers.failArgument("AI 回复内容不是 JSON");
                return null;
            }

            // jsonEnd is incremented so that the substring includes the closing brace.
            String jsonText = content.substring(jsonStart, ++jsonEnd);
            JSONObject tagsObject = new JSONObject(jsonText);
            JSONArray tags = tagsObject.optJSONArray("tags");
            if (tags == null) {
                tags = new JSONArray();
            }

            int tagCount = tags.length();
            int tagIndex = 0;

            while (tagIndex < tagCount) {
                JSONObject tag = tags.getJSONObject(tagIndex);
                String tagName = tag.optString("tag");

                // A missing count is formatted as 0.
                String countText = Joins.concatInt(tag.optInt("count"), "×");
                rows.add(new ReaderState(tagName, countText));
                tagIndex += 1;
            }

            if (tags.length() == 0) {
                rows.add(new ReaderState("(AI 未返回词条)", "-"));
            }

            return rows;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // without a throws clause. Callers write "throw sneakyThrow(e)" so the compiler treats
        // that statement as always throwing.
        throw (T) thrown;
    }
}
