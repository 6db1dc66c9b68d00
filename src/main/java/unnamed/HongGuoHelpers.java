/*
 * Collects static helpers for the module's Compose-style settings UI, its AI summary bridge,
 * matrix math for white-point adaptation, a lock-free segment lookup, Bundle building and
 * baseline-profile installation. The settings screen seeds one remembered state per field from a
 * settings map and folds the fields into a signature with buildSettingsSignature.
 * pushSettingsIfChanged recomputes that signature and calls onSave only when it differs from the
 * saved one. summarizeViaModule reads the base URL and key from preferences and sends them with
 * the request JSON through ContentResolver.call on the URI from buildProviderUri, then parses the
 * reply's tag list. installBaselineProfile reads the profile assets, writes the result under a
 * file lock and records the package update time through writeProfileTimestamp, which lets later
 * non-forced runs skip the work.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.KeyEvent;

import io.github.renrarex.lsp_hongguoenhance.MainActivity;
import io.github.libxposed.api.XposedInterfaceWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;

public abstract class HongGuoHelpers {
    /**
     * Attribute ids for the root element of a vector drawable. The three arrays below do the same
     * for group, path and clip-path elements, and every one of the four starts with
     * android.R.attr.name.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};
    /**
     * Sentinel stored as a segment's next link to mark the chain as closed. getOrCreateNode
     * compares it by identity and returns it instead of a node, so callers must test for it before
     * using the result as a node.
     */
    public static final ClosedMarker closedMarker = new ClosedMarker("CLOSED", (byte) 1);
    public static final ColorToken outlineVariantColor = ColorToken.OutlineVariant;
    /**
     * Assigned in the static block below. compactPadding, compactGap and compactInset all get 6
     * there, regularPadding gets 8 and unitWeight gets 1.
     */
    public static final float unitWeight;
    public static final ColorToken primaryContainerColor;
    public static final float compactPadding;
    public static final float compactGap;
    public static final float regularPadding;
    public static final float compactInset;
    public static final EmptyPadding emptyPadding;
    public static final DefaultSpacer defaultSpacer;
    public static final DefaultSpec defaultSpec;
    public static final TransitionPair fadeInSpec;
    public static final TransitionPair fadeOutSpec;
    public static final TransitionPair slideInSpec;
    public static final TransitionPair slideOutSpec;
    public static final TransitionPair scaleSpec;
    public static final EmptyLayoutData emptyLayoutData;
    public static final EnterExitPair enterTransition;
    public static final EnterExitPair exitTransition;
    public static final EnterExitPair popEnterTransition;
    public static final EnterExitPair popExitTransition;
    public static final EnterExitPair sizeEnterTransition;
    public static final EnterExitPair sizeExitTransition;
    public static final EnterExitPair slideEnterTransition;
    public static final EnterExitPair slideExitTransition;
    public static final EnterExitPair fadeEnterTransition;

    static {
        unitWeight = 1.0F;
        primaryContainerColor = ColorToken.PrimaryContainer;
        compactPadding = 6.0F;
        compactGap = 6.0F;
        regularPadding = 8.0F;
        compactInset = 6.0F;
        emptyPadding = new EmptyPadding((byte) 2);
        defaultSpacer = new DefaultSpacer((byte) 25);
        defaultSpec = new DefaultSpec((byte) 8);
        FadeSpecFactory save = new FadeSpecFactory((byte) 6);
        FadeSpecProvider restore = new FadeSpecProvider((byte) 11);
        fadeInSpec = new TransitionPair(save, restore);
        save = new FadeSpecFactory((byte) 7);
        restore = new FadeSpecProvider((byte) 12);
        fadeOutSpec = new TransitionPair(save, restore);
        save = new FadeSpecFactory((byte) 8);
        restore = new FadeSpecProvider((byte) 13);
        slideInSpec = new TransitionPair(save, restore);
        save = new FadeSpecFactory((byte) 9);
        restore = new FadeSpecProvider((byte) 14);
        slideOutSpec = new TransitionPair(save, restore);
        save = new FadeSpecFactory((byte) 10);
        restore = new FadeSpecProvider((byte) 15);
        scaleSpec = new TransitionPair(save, restore);
        // Shared empty layout record: a count of zero with zero-length long and object arrays.
        // Being a single static instance, it is the same object for every caller.
        emptyLayoutData = new EmptyLayoutData(0, new long[0], new Object[0]);
        // enterTransition pairs tags 4 and 21. Every later pair uses two consecutive tags, from 5
        // and 6 up to 19 and 20.
        TransitionSpecFactory toVector = new TransitionSpecFactory((byte) 4);
        TransitionSpecFactory fromVector = new TransitionSpecFactory((byte) 21);
        enterTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 5);
        fromVector = new TransitionSpecFactory((byte) 6);
        exitTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 7);
        fromVector = new TransitionSpecFactory((byte) 8);
        popEnterTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 9);
        fromVector = new TransitionSpecFactory((byte) 10);
        popExitTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 11);
        fromVector = new TransitionSpecFactory((byte) 12);
        sizeEnterTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 13);
        fromVector = new TransitionSpecFactory((byte) 14);
        sizeExitTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 15);
        fromVector = new TransitionSpecFactory((byte) 16);
        slideEnterTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 17);
        fromVector = new TransitionSpecFactory((byte) 18);
        slideExitTransition = new EnterExitPair(toVector, fromVector);
        toVector = new TransitionSpecFactory((byte) 19);
        fromVector = new TransitionSpecFactory((byte) 20);
        fadeEnterTransition = new EnterExitPair(toVector, fromVector);
    }

    /**
     * Applies a graphics layer with zero for both float arguments and no shape. withClipShape
     * calls the same helper with a shape and a different fixed flag value as the last argument.
     */
    public static final ComposeModifier withDefaultInsets(ComposeModifier modifier) {
        return Checks.graphicsLayer(modifier, 0.0F, 0.0F, null, 520191);
    }

    /**
     * Walks a flattened group table with five ints per group, where the entry at offset 3 holds
     * the group's span including itself. A leaf is added to result. Otherwise the children are
     * visited by starting at index + 1 and jumping by each child's span. Example: group 0 with
     * span 4, child 1 with span 2 and child 3 with span 1 visits 1 and then 3, and stops at 4.
     * Group 2 lies inside child 1 and is reached only by the recursion into it.
     */
    public static final void collectLeafNodes(SlotTreeNode node, ArrayList result, int index) {
        boolean leaf = node.isLeaf(index);
        int[] groups = node.groups;
        if (leaf) {
            result.add(node.leafAt(index));
            return;
        }
        int end = groups[index * 5 + 3] + index;
        for (int i = index + 1; i < end; i += groups[i * 5 + 3]) {
            collectLeafNodes(node, result, i);
        }
    }

    /**
     * Treats two white points as equal when both x and y differ by less than 0.001. The same
     * reference returns true at once. Example: (0.3127, 0.3290) and (0.3130, 0.3295) match, since
     * the gaps are 0.0003 and 0.0005.
     */
    public static final boolean isNearlyEqual(WhitePoint point, WhitePoint other) {
        if (point == other) {
            return true;
        }
        return Math.abs(point.x - other.x) < 0.001F && Math.abs(point.y - other.y) < 0.001F;
    }

    /**
     * Gets the host application by calling ActivityThread.currentApplication through reflection,
     * as a static method with no arguments. A null or non-Context result becomes a
     * BridgeException, so callers never receive null. Reflection failures propagate as the
     * declared checked exceptions.
     */
    public static Context currentAppContext() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException, BridgeException {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Context context = null;
        Object application = activityThread.getMethod("currentApplication", (Class<?>[]) null).invoke(null, (Object[]) null);
        if (application instanceof Context) {
            context = (Context) application;
        }
        if (context == null) {
            // summarizeViaModule lets this exception pass through unchanged, so its message
            // reaches that method's caller as is.
            throw new BridgeException("无法获取宿主 Context，无法发起进程桥调用");
        }
        return context;
    }

    /**
     * Wraps the continuation in a ScopedContext that carries the continuation's own context. The
     * same ScopedContext is passed twice to MathUtils.runSuspend together with the action, and
     * whatever that call returns is returned here.
     */
    public static final Object runScopedAction(SuspendAction action, Continuation continuation) {
        ScopedContext scopedContext = new ScopedContext(continuation, continuation.getContext());
        return MathUtils.runSuspend(scopedContext, scopedContext, action);
    }

    /**
     * Chooses a pair type. The same instance on both sides gives a SameLayerPair with flag 1. Two
     * layers whose model matches the fixed model constant are cast to ColorSpaceLayer and give a
     * SharedLayerPair. Every other combination gives a plain LayerPair with flag 0. The identity
     * check comes first, so a layer paired with itself never reaches the casts.
     */
    public static final LayerPair combineLayerData(LayerData source, LayerData destination) {
        if (source == destination) {
            return new SameLayerPair(source, source, 1);
        }
        if (ComposeSingletons.modelEquals(source.model, 12884901888L)
                && ComposeSingletons.modelEquals(destination.model, 12884901888L)) {
            return new SharedLayerPair((ColorSpaceLayer) source, (ColorSpaceLayer) destination);
        }
        return new LayerPair(source, destination, 0);
    }

    /**
     * Binary search over entries sorted by key. A hit returns its index. A miss returns minus
     * (insertion point + 1), so every miss is negative, including an insertion at 0. Example: keys
     * [2, 5, 9] and offset 6. Mid 1 holds 5, so low becomes 2. Mid 2 holds 9, so high becomes 1.
     * The loop ends with low at 2 and returns -3. An empty list returns -1.
     */
    public static final int binarySearchOffset(int offset, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // This parses as (low + high) >>> 1. The unsigned shift keeps the midpoint correct even
            // if the sum overflows int.
            int mid = low + high >>> 1;
            // compareKeys is used as a three-way comparison: negative moves the window right, zero
            // is a hit and positive moves it left.
            int compareKeys = Checks.compareKeys(((IndexedEntry) list.get(mid)).key, offset);
            if (compareKeys < 0) {
                low = mid + 1;
                continue;
            }
            if (compareKeys <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // Encoding the insertion point as -(low + 1) keeps a miss distinct from a hit at index 0,
        // and callers decode it with -(result + 1).
        low++;
        return -low;
    }

    /**
     * Walks the linked segments without locks to the first node whose index is at least the
     * requested one and which is not closed. A missing successor is created through factory and
     * published by compare-and-swap on the next field. A thread that loses that race drops its
     * node and follows the winner's. Reaching closedMarker ends the walk and returns the marker
     * instead of a node.
     */
    public static final Object getOrCreateNode(LockFreeNode node, long index, SuspendAction factory) {
        while (true) {
            LockFreeNode current = node;
            while (true) {
                // A closed node is passed over even when its index is high enough, and the walk
                // continues from its successor.
                if (current.index >= index && !current.isClosed()) {
                    return current;
                }
                // A volatile read, so a successor published by another thread's compare-and-swap
                // is visible here.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, LinkedSegment.NEXT_OFFSET);
                ClosedMarker closed = HongGuoHelpers.closedMarker;
                if (next == closed) {
                    return closed;
                }
                // A non-null successor leaves the inner loop, and the outer loop restarts with
                // that successor as the current node.
                node = (LockFreeNode) (LinkedSegment) next;
                if (node != null) {
                    break;
                }
                // The new node gets current.index + 1, so indices grow by one along each link this
                // method creates.
                LockFreeNode created = (LockFreeNode) factory.invoke(current.index + 1L, current);
                Unsafe unsafe;
                long offset;
                // The swap succeeds only while next is still null. If it fails, the retry repeats
                // only while next still reads null. Once another thread has set it, current stays
                // unchanged and the inner loop re-reads next and follows that node.
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedSegment.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // A node closed while its successor was being linked is removed now that
                        // its link exists, and the walk moves on to the new node.
                        if (current.isClosed()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Asks the platform's EmojiConsistency class for its set through reflection with no arguments.
     * A missing class or method, any thrown error or a null result gives the shared empty set.
     * Otherwise the very set object the platform returned is handed back.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet", (Class<?>[]) null).invoke(null, (Object[]) null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // every element has to be a code point sequence, otherwise the set is ignored
            do {
                // The loop leaves through this return once every element has passed the int[]
                // test. An empty set returns here on the first pass.
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            return Collections.EMPTY_SET;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * For an attached node, asks its coordinator (looked up with the argument 1) to invalidate its
     * layer. A detached node is left alone.
     */
    public static final void requestLayoutIfDirty(DrawModifierNode node) {
        if (((ModifierNode) node).node.isAttached) {
            ComposeUtils.requireCoordinator(node, 1).invalidateLayer();
        }
    }

    /**
     * Inverts a 3×3 matrix stored column-major, with the element at row r and column c at index
     * c*3 + r, using cofactors divided by the determinant expanded along the first row. The result
     * has the input's length, and only indices 0 to 8 are filled. A singular matrix gives a
     * determinant of 0, so every entry becomes Infinity or NaN. Example: diag(2, 4, 5) gives
     * cofactor00 = 20 and det = 40, so inverse[0] = 0.5, inverse[4] = 0.25 and inverse[8] = 0.2.
     */
    public static final float[] invertMatrix3x3(float[] m) {
        float m00 = m[0];
        // m01 means row 0, column 1, which the column-major layout stores at index 3.
        float m01 = m[3];
        float m02 = m[6];
        float m10 = m[1];
        float m11 = m[4];
        float m12 = m[7];
        float m20 = m[2];
        float m21 = m[5];
        float m22 = m[8];
        // The three first-row cofactors are computed once and used twice: in the determinant and
        // as the first column of the inverse.
        float cofactor00 = (m11 * m22) - (m12 * m21);
        float cofactor01 = (m12 * m20) - (m10 * m22);
        float cofactor02 = (m10 * m21) - (m11 * m20);
        float det = (m00 * cofactor00) + (m01 * cofactor01) + (m02 * cofactor02);
        float[] inverse = new float[m.length];
        inverse[0] = cofactor00 / det;
        inverse[1] = cofactor01 / det;
        inverse[2] = cofactor02 / det;
        inverse[3] = ((m02 * m21) - (m01 * m22)) / det;
        inverse[4] = ((m22 * m00) - (m02 * m20)) / det;
        inverse[5] = ((m20 * m01) - (m21 * m00)) / det;
        inverse[6] = ((m01 * m12) - (m02 * m11)) / det;
        inverse[7] = ((m02 * m10) - (m12 * m00)) / det;
        inverse[8] = ((m00 * m11) - (m01 * m10)) / det;
        return inverse;
    }

    /**
     * A scope without a job in its context counts as active. Otherwise the job's isActive decides.
     */
    public static final boolean isScopeActive(CoroutineScope scope) {
        ScopeJob job = (ScopeJob) scope.getContext().get(SharedKeys.JOB_KEY);
        return job == null || job.isActive();
    }

    /**
     * True for the centre direction key, Enter, numpad Enter or Space, each matched against the
     * key value derived from the event.
     */
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        long key = BlendModeUtils.keyOf(keyEvent);
        return KeyCodes.matches(key, KeyCodes.DIRECTION_CENTER) || KeyCodes.matches(key, KeyCodes.ENTER)
                || KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER) || KeyCodes.matches(key, KeyCodes.SPACEBAR);
    }

    /**
     * Column-major product matrix1 · matrix2, where entry (r, c) is row r of matrix1 times column
     * c of matrix2. Inputs shorter than 9 give the all-zero array instead of an exception.
     * Example: multiplying the identity by any matrix gives a new array holding that matrix's
     * first nine values.
     */
    public static final float[] multiplyMatrix3x3(float[] matrix1, float[] matrix2) {
        float[] product = new float[9];
        if (matrix1.length < 9 || matrix2.length < 9) {
            return product;
        }
        product[0] = (matrix1[0] * matrix2[0]) + (matrix1[3] * matrix2[1]) + (matrix1[6] * matrix2[2]);
        product[1] = (matrix1[1] * matrix2[0]) + (matrix1[4] * matrix2[1]) + (matrix1[7] * matrix2[2]);
        product[2] = (matrix1[2] * matrix2[0]) + (matrix1[5] * matrix2[1]) + (matrix1[8] * matrix2[2]);
        product[3] = (matrix1[0] * matrix2[3]) + (matrix1[3] * matrix2[4]) + (matrix1[6] * matrix2[5]);
        product[4] = (matrix1[1] * matrix2[3]) + (matrix1[4] * matrix2[4]) + (matrix1[7] * matrix2[5]);
        product[5] = (matrix1[2] * matrix2[3]) + (matrix1[5] * matrix2[4]) + (matrix1[8] * matrix2[5]);
        product[6] = (matrix1[0] * matrix2[6]) + (matrix1[3] * matrix2[7]) + (matrix1[6] * matrix2[8]);
        product[7] = (matrix1[1] * matrix2[6]) + (matrix1[4] * matrix2[7]) + (matrix1[7] * matrix2[8]);
        product[8] = (matrix1[2] * matrix2[6]) + (matrix1[5] * matrix2[7]) + (matrix1[8] * matrix2[8]);
        return product;
    }

    /**
     * Multiplies the column-major matrix by the column vector in place. The vector is overwritten
     * and the same array is returned, so a caller that needs the original values must pass a copy.
     * Short inputs are returned untouched.
     */
    public static final float[] transformVector3(float[] matrix, float[] vector) {
        if (matrix.length < 9 || vector.length < 3) {
            return vector;
        }
        // All three components are saved first because each output row reads all of them, and the
        // writes below would otherwise feed into later rows.
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = (matrix[0] * x) + (matrix[3] * y) + (matrix[6] * z);
        vector[1] = (matrix[1] * x) + (matrix[4] * y) + (matrix[7] * z);
        vector[2] = (matrix[2] * x) + (matrix[5] * y) + (matrix[8] * z);
        return vector;
    }

    /**
     * Stores packageInfo.lastUpdateTime as one big-endian long in the stamp file that
     * installBaselineProfile compares on non-forced runs. I/O failures are ignored, so this method
     * never reports an error.
     */
    public static void writeProfileTimestamp(PackageInfo packageInfo, File dir) {
        File stampFile = new File(dir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(stampFile))) {
            dataOutputStream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException unused) {
        }
    }

    /**
     * Appends a padding modifier that reads its values from paddingValues rather than from fixed
     * numbers.
     */
    public static final ComposeModifier withPaddingValues(ComposeModifier modifier, PaddingSource paddingValues) {
        return modifier.then(new PaddingValuesModifier(paddingValues));
    }

    /**
     * Uses the same value on all four sides. padSymmetric passes horizontal in the first and third
     * positions and vertical in the second and fourth.
     */
    public static final ComposeModifier padAll(ComposeModifier modifier, float value) {
        return modifier.then(new PaddingModifierImpl(value, value, value, value));
    }

    public static final ComposeModifier padSymmetric(ComposeModifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingModifierImpl(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Bit 1 of mask replaces horizontal with 0 and bit 2 replaces vertical. Example: mask 3
     * ignores both arguments and pads nothing.
     */
    public static ComposeModifier padSymmetricDefault(ComposeModifier modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal;
        float v = (mask & 2) != 0 ? 0 : vertical;
        return HongGuoHelpers.padSymmetric(modifier, h, v);
    }

    /**
     * Bits 1, 2 and 4 of mask zero start, top and end, and the fourth value is always 0. Example:
     * mask 2 with (8, 4, 8) pads 8, 0, 8, 0.
     */
    public static ComposeModifier padWithDefaults(ComposeModifier modifier, float start, float top, float end, int mask) {
        float s = (mask & 1) != 0 ? 0 : start;
        float t = (mask & 2) != 0 ? 0 : top;
        float e = (mask & 4) != 0 ? 0 : end;
        return modifier.then(new PaddingModifierImpl(s, t, e, 0.0f));
    }

    /**
     * Empties the slot before checking it, so the slot is cleared even when the check fails. The
     * stored value must be the same instance as value. Otherwise SlotTableChecks.fail is called
     * with both values in its message.
     */
    public static final void releaseSlot(SlotTable slotTable, int index, Object value) {
        int slotIndex = slotTable.slotIndex(index);
        Object[] slots = slotTable.slots;
        Object old = slots[slotIndex];
        slots[slotIndex] = EmptySlot.INSTANCE;
        if (value == old) {
            return;
        }
        SlotTableChecks.fail("Slot table is out of sync (expected " + value + ", got " + old + ")");
    }

    /**
     * Finds where offset falls, as a hit or as the insertion point decoded from a negative result.
     * From there it removes consecutive entries whose key is below keyThreshold. Example: keys [2,
     * 5, 9, 12] with offset 4 and threshold 10. The insertion point is 1, so 5 and 9 are removed
     * and 12 stops the loop.
     */
    public static final void removeEntriesBefore(List list, int offset, int keyThreshold) {
        int idx = HongGuoHelpers.binarySearchOffset(offset, list);
        int i = idx < 0 ? -(idx + 1) : idx;
        // i stays fixed because each removal shifts the next entry into position i.
        while (i < list.size() && ((IndexedEntry) list.get(i)).key < keyThreshold) {
            list.remove(i);
        }
    }

    /**
     * Wraps the provider in a SlotKeyHolder, so it can be used where a modifier is expected.
     */
    public static final ComposeModifier asComposeModifier(ModifierProvider provider) {
        return new SlotKeyHolder(provider);
    }

    /**
     * Fills in defaults selected by mask bits: bit 1 gives a damping ratio of 1, bit 2 a stiffness
     * of 1500 and bit 4 a null visibility threshold. Example: mask 6 keeps dampingRatio and uses
     * 1500 and null.
     */
    public static SpringSpec createSpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        float ratio = (mask & 1) != 0 ? 1 : dampingRatio;
        float stiff = (mask & 2) != 0 ? 1500 : stiffness;
        Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
        return new SpringSpec(ratio, stiff, threshold);
    }

    /**
     * Runs an AI summary in another process through a ContentProvider call named summarize. Base
     * URL, API key and request body go as one JSON string under the Bundle key request. A reply
     * with error becomes a BridgeErrorException. A reply with tags, a JSON array of objects with
     * tag, count and an optional negative flag, becomes a SummaryResult. A null reply, or one with
     * neither key, becomes a BridgeException.
     */
    public static SummaryResult summarizeViaModule(List comments, String title, List knownTags) {
        try {
            String requestBodyJson = AiSummarizer.buildRequestBody(comments, title, knownTags);
            String storedBaseUrl = CommentFilterRules.getPrefs().getString("base_url", null);
            // A stored empty string counts as unset, so it falls back to the built-in default URL.
            // A blank but non-empty value is kept.
            if (storedBaseUrl == null || storedBaseUrl.length() == 0) {
                storedBaseUrl = null;
            }
            String baseUrl = StringUtils.trimEnd(storedBaseUrl == null ? "https://api.deepseek.com" : storedBaseUrl, '/');
            String storedApiKey = CommentFilterRules.getPrefs().getString("api_key", null);
            String response = "";
            // A missing key is sent as an empty string rather than left out, so the payload always
            // has all three fields.
            String apiKey = storedApiKey == null ? "" : storedApiKey;
            JSONObject payload = new JSONObject().put("base_url", baseUrl).put("api_key", apiKey)
                    .put("request", requestBodyJson);
            Bundle bundle = new Bundle();
            bundle.putString("request", payload.toString());
            Bundle reply;
            // The three runtime exceptions from resolving or calling the provider are rewrapped
            // with a message naming the exception class. Other failures, including
            // currentAppContext's BridgeException, pass through to the outer catch.
            try {
                reply = currentAppContext().getContentResolver().call(buildProviderUri(), "summarize", null, bundle);
            } catch (IllegalArgumentException illegalArgumentException) {
                throw buildBridgeUnavailableException(illegalArgumentException);
            } catch (SecurityException securityException) {
                throw buildBridgeUnavailableException(securityException);
            } catch (IllegalStateException illegalStateException) {
                throw buildBridgeUnavailableException(illegalStateException);
            }
            // An error string wins over any tags in the same reply.
            if (reply != null) {
                String error = reply.getString("error");
                if (error != null) {
                    throw new BridgeErrorException(error);
                }
            }
            if (reply != null) {
                String tagsJson = reply.getString("tags");
                if (tagsJson != null) {
                    // response defaults to the empty string when absent, while tags must be
                    // present to get this far.
                    String responseText = reply.getString("response");
                    if (responseText != null) {
                        response = responseText;
                    }
                    ArrayList tags = new ArrayList<>();
                    JSONArray tagArray = new JSONArray(tagsJson);
                    int length = tagArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject tagObject = tagArray.getJSONObject(i);
                        // tag and count are required in every entry. A JSONException from
                        // getString or getInt aborts the whole summary.
                        tags.add(new TagCount(Objects.requireNonNull(tagObject.getString("tag")),
                                tagObject.getInt("count"), tagObject.optBoolean("negative", false)));
                    }
                    String msg = "ai summarize via module process: tags=" + tags.size();
                    Log.i("HongGuoEnhance", msg);
                    // The message goes to logcat and, when HookHolder.xposed is set, also to the
                    // framework log.
                    XposedInterfaceWrapper xposed = HookHolder.xposed;
                    if (xposed != null) {
                        xposed.log(Log.INFO, "HongGuoEnhance", msg);
                    }
                    return new SummaryResult(tags, requestBodyJson, response);
                }
            }
            // Also reached when the reply is non-null but has neither tags nor error.
            throw new BridgeException("进程桥返回为空，请重试或改用宿主进程直连");
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so callers see JSONException, BridgeException and the
            // rest as they were thrown.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Change flags use three bits per parameter after bit 0: 2 marks a value as unchanged and 4 as
     * changed. Bits in changed1 mark parameters left at their defaults, which are onTextLayout null,
     * overflow 1, softWrap true and minLines 1.
     */
    public static final void renderSummaryPanel(String text, ComposeModifier modifier, TextStyle style,
            Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines,
            ComposerRuntime composer, int changed, int changed1) {
        // The numbers passed to the group calls in this method are fixed group keys for the
        // composer.
        composer.startRestartGroup(-1040751001);
        int dirty;
        // A parameter's field is compared only when the caller left it as zero. Otherwise the
        // caller's bits are kept. Example: with changed & 6 == 0 and a new text, bits 1 to 3
        // become 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        // A parameter flagged as default in changed1 gets both low bits of its field set and is
        // not compared, because the default replaces it inside the execute branch.
        int defaultOnTextLayout = changed1 & 8;
        Function1 resolvedOnTextLayout;
        if (defaultOnTextLayout != 0) {
            dirty |= 0xc00;
            resolvedOnTextLayout = onTextLayout;
        } else if ((changed & 0xc00) == 0) {
            resolvedOnTextLayout = onTextLayout;
            dirty |= composer.changedInstance(onTextLayout) ? 2048 : 1024;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        int defaultOverflow = changed1 & 0x10;
        if (defaultOverflow != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(overflow) ? 16384 : 8192;
        }
        int defaultSoftWrap = changed1 & 0x20;
        if (defaultSoftWrap != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(softWrap) ? 131072 : 65536;
        }
        // maxLines has no default flag, so it is compared whenever its field is zero.
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInt(maxLines) ? 1048576 : 524288;
        }
        int defaultMinLines = changed1 & 0x80;
        if (defaultMinLines != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInt(minLines) ? 8388608 : 4194304;
        }
        // 0x6000000 fills the field at bits 25 to 27 without a comparison. The field at bits 28 to
        // 30 is either forced the same way when changed1 has 0x200, or compared against null.
        int dirty1 = dirty | 0x6000000;
        if ((changed1 & 0x200) != 0) {
            dirty1 = dirty | 0x36000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty1 |= ((changed & 0x40000000) == 0 ? composer.changed(null) : composer.changedInstance(null))
                    ? 536870912 : 268435456;
        }
        boolean resolvedSoftWrap;
        int resolvedOverflow;
        int resolvedMinLines;
        // The masked value equals 0x12492492 only when bit 0 is clear and the lowest bit of every
        // three-bit field is set, which holds for the unchanged value 2 and the value 3. Any field
        // reading 4 (changed) makes the second argument true.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x12492493) != 306783378)) {
            if (defaultOnTextLayout != 0) {
                resolvedOnTextLayout = null;
            }
            if (defaultOverflow != 0) {
                overflow = 1;
            }
            if (defaultSoftWrap != 0) {
                softWrap = true;
            }
            if (defaultMinLines != 0) {
                minLines = 1;
            }
            // Runs after the defaults are applied, so the range check sees the final minLines and
            // maxLines. Example: an unset minLines is validated as 1.
            StateUtils.validateRange(minLines, maxLines);
            // When a selection registrar is present, the unsupported helper runs and the method
            // returns straight away.
            if (composer.consume(SelectionRegistrarLocal.DEFAULT) != null) {
                ThrowHelpers.unsupported();
                return;
            }
            // An empty replace group is opened and closed here on every execute pass, so this
            // position always holds the same group.
            composer.startReplaceGroup(356914239);
            composer.endGroup(false);
            LocalContext fontResolver = (LocalContext) composer.consume(CompositionLocals.FONT_RESOLVER);
            // Packs text's field (bits 1 to 3) and style's field (moved from bits 7 to 9 down to 4
            // to 6) into one word for the prewarm check below.
            int textDirty = dirty1 & 0xe | dirty1 >> 3 & 0x70;
            Executor executor = (Executor) composer.consume(ExecutorHolder.EXECUTOR);
            // Layout is prewarmed on the executor only for texts of 8 to 999 characters and only
            // on devices with at least 4 processors. Every other case opens a replace group with
            // the other key, so exactly one group is open at the endGroup below.
            if (executor != null) {
                int length = text.length();
                if (length >= 8 && length < 1000) {
                    // The processor count is checked once and the answer cached in
                    // ExecutorHolder.multiCore for later calls.
                    Boolean multiCore = ExecutorHolder.multiCore;
                    if (multiCore == null) {
                        multiCore = Runtime.getRuntime().availableProcessors() >= 4;
                        ExecutorHolder.multiCore = multiCore;
                    }
                    if (multiCore) {
                        composer.startReplaceGroup(1254274527);
                        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LAYOUT_DIRECTION);
                        RenderOptions density = (RenderOptions) composer.consume(CompositionLocals.DENSITY);
                        // Text and style are each compared again only when their packed field
                        // reads 0 or has its top bit set. A field reading the changed value (4 for
                        // text, 32 for style) counts as changed without a comparison. The
                        // non-short-circuit | makes every other comparison run each time.
                        int styleBits = textDirty & 0x70 ^ 0x30;
                        try {
                            boolean invalid = (styleBits > 32 && composer.changed(style) || (textDirty & 0x30) == 32)
                                    | composer.changedInt(layoutDirection.ordinal())
                                    | ((textDirty & 0xe ^ 6) > 4 && composer.changed(text) || (textDirty & 6) == 4)
                                    | composer.changed(density) | composer.changedInstance(fontResolver);
                            Object task = composer.rememberedValue();
                            // The measure task is remembered and rebuilt only when an input
                            // changed or nothing was stored yet. The remembered task is submitted
                            // each time this branch runs.
                            if (invalid || task == EmptySlot.INSTANCE) {
                                BackgroundMeasureTask measureTask = new BackgroundMeasureTask(style, layoutDirection,
                                        text, density, fontResolver, (byte) 0);
                                composer.updateRememberedValue(measureTask);
                                task = measureTask;
                            }
                            executor.execute((Runnable) task);
                        } catch (RejectedExecutionException e) {
                            // prewarming the text layout is optional
                        }
                    } else {
                        composer.startReplaceGroup(1250991751);
                    }
                } else {
                    composer.startReplaceGroup(1250991751);
                }
            } else {
                composer.startReplaceGroup(1250991751);
            }
            // Closes whichever of the two replace groups was opened above.
            composer.endGroup(false);
            ComposeModifier textModifier;
            // Without onTextLayout the text is drawn through BorderContent. With onTextLayout it goes
            // through a TextFieldState element that also receives the callback.
            if (resolvedOnTextLayout == null) {
                composer.startReplaceGroup(357875859);
                composer.endGroup(false);
                resolvedOverflow = overflow;
                resolvedSoftWrap = softWrap;
                resolvedMinLines = minLines;
                // maxLines is passed as given. Only overflow, softWrap and minLines can have been
                // replaced by defaults.
                textModifier = modifier.then(new BorderContent(text, style, fontResolver, resolvedOverflow, resolvedSoftWrap,
                        maxLines, resolvedMinLines));
            } else {
                resolvedMinLines = minLines;
                resolvedSoftWrap = softWrap;
                resolvedOverflow = overflow;
                composer.startReplaceGroup(357232113);
                // On this path the text is wrapped in a TextFieldState and the font resolver is
                // read from the composition a second time.
                TextFieldState annotated = new TextFieldState(text);
                LocalContext resolver = (LocalContext) composer.consume(CompositionLocals.FONT_RESOLVER);
                TextFieldLambda element = new TextFieldLambda(annotated, style, resolver, resolvedOnTextLayout, resolvedOverflow,
                        softWrap, maxLines, resolvedMinLines);
                textModifier = modifier.then(ModifierCompanion.INSTANCE).then(element);
                composer.endGroup(false);
            }
            // The node gets an empty measure policy, and its composite key hash comes from the
            // composer's current compound key.
            EmptyTag measurePolicy = EmptyTag.INSTANCE;
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComposeModifier materialized = Checks.materialize(composer, textModifier);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeParams.CONSTRUCTOR;
            composer.startNode();
            // A new node is created only while inserting. Otherwise the existing node is reused
            // and the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeParams.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(ComposeNodeParams.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.reconcile(composer, ComposeNodeParams.NODE_INITIALIZER);
            NodeUpdater.set(ComposeNodeParams.SET_MODIFIER, composer, materialized);
            NodeUpdater.setCompositeKeyHash(composer, hash, ComposeNodeParams.SET_COMPOSITE_KEY_HASH);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedMinLines = minLines;
            resolvedSoftWrap = softWrap;
            resolvedOverflow = overflow;
        }
        // The restart block records the resolved callback, overflow, softWrap and minLines
        // together with the original flags, so a restart replays this call with them. On the skip
        // path the resolved values are just the inputs.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SummaryPanelBlock(text, modifier, style, resolvedOnTextLayout, resolvedOverflow, resolvedSoftWrap,
                    maxLines, resolvedMinLines, changed, changed1);
        }
    }

    /**
     * Maps a small integer code to a bitmap config. Both 0 and any value outside 0 to 4 give
     * ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int value) {
        return switch (value) {
            case 0 -> Bitmap.Config.ARGB_8888;
            case 1 -> Bitmap.Config.ALPHA_8;
            case 2 -> Bitmap.Config.RGB_565;
            case 3 -> Bitmap.Config.RGBA_F16;
            case 4 -> Bitmap.Config.HARDWARE;
            default -> Bitmap.Config.ARGB_8888;
        };
    }

    /**
     * Draws a box through BorderBoxes.render with the container and content colors from colors and
     * an elevation held in remembered state. The caller's shape and size are used only when bit 0
     * of changed is set and the defaults are still valid. Otherwise the default card shape and the
     * default width and height apply. Example: renderInfoBanner passes nulls with 196614, an even
     * value, so the defaults are used.
     */
    public static final void renderLabelBox(ComposeModifier modifier, ShapeSpec shape, ColorPair colors, DpSize size,
            ContentSlot content, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(1359693790);
        // The modifier is compared only when its field is zero, and colors is always compared. The
        // remaining parameters get fixed bits (0x10 and 0x6400) instead of comparisons.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed) | 0x10
                | (composer.changed(colors) ? 256 : 128) | 0x6400;
        ShapeSpec resolvedShape;
        DpSize resolvedSize;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            int dirty1;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedShape = shape;
                // Both branches clear the same two fields (0x1c70) from the flags before they are
                // forwarded.
                dirty1 = dirty & ~0x1c70;
                resolvedSize = size;
            } else {
                resolvedShape = ShapeDefaults.shapeFor(BlendModeUtils.CARD_SHAPE, composer);
                float width = BlendModeUtils.DEFAULT_WIDTH;
                float height = BlendModeUtils.DEFAULT_HEIGHT;
                resolvedSize = new DpSize(width, height);
                dirty1 = dirty & ~0x1c70;
            }
            composer.endDefaults();
            long containerColor = colors.containerColor;
            long contentColor = colors.contentColor;
            // Fails fast with NullPointerException when the caller's size is null. The default
            // branch always builds a new size.
            resolvedSize.getClass();
            composer.startReplaceGroup(-1763481333);
            composer.startReplaceGroup(167751211);
            Object remembered = composer.rememberedValue();
            // The elevation state is created once with 0 and then read back on every later call.
            // This method never writes to it.
            if (remembered == EmptySlot.INSTANCE) {
                remembered = StateFactory.mutableStateOf(new DpValue(0.0F));
                composer.updateRememberedValue(remembered);
            }
            ValueState elevation = (MutableState) remembered;
            composer.endGroup(false);
            composer.endGroup(false);
            // Only the modifier's field is forwarded from the flags, and the rest of that flag
            // word is fixed.
            BorderBoxes.render(modifier, resolvedShape, containerColor, contentColor, ((DpValue) elevation.getValue()).value,
                    ComposeUtils.composableLambda(-97109725, new ColorLambda(content, (byte) 0), composer), composer,
                    dirty1 & 0xe | 0xd80000, 16);
        } else {
            composer.skipToGroupEnd();
            resolvedShape = shape;
            resolvedSize = size;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LabelBoxBlock(modifier, resolvedShape, colors, resolvedSize, content, changed, (byte) 0);
        }
    }

    /**
     * Inspects error's suppressed list. When the filter supplies a non-strict box with items, it
     * attaches a SuppressedWrapper around that box to error and returns true. An error that
     * already carries a SuppressedWrapper returns false at once, so a second call on the same
     * error adds nothing. A failure inside the filter or the item checks is attached to error as a
     * suppressed throwable instead, and the result is false.
     */
    public static final boolean hasOnlyAllowedSuppressed(Throwable error, ValueProvider filter) {
        try {
            // A null error throws NullPointerException here, which leaves through sneakyThrow.
            error.getClass();
            Integer sdkLevel = ReflectionVersion.SDK_LEVEL;
            Throwable cause = null;
            List suppressed;
            // Below KitKat, getSuppressed is reached through a cached Method, and a missing method
            // or a null result counts as no suppressed throwables. A null SDK_LEVEL takes the
            // direct call instead.
            if (sdkLevel != null && sdkLevel.intValue() < Build.VERSION_CODES.KITKAT) {
                Method getSuppressed = SuppressedAccess.GET_SUPPRESSED;
                if (getSuppressed != null) {
                    Object result = getSuppressed.invoke(error, (Object[]) null);
                    if (result != null) {
                        suppressed = Arrays.asList((Throwable[]) result);
                    } else {
                        suppressed = EmptyList.INSTANCE;
                    }
                } else {
                    suppressed = EmptyList.INSTANCE;
                }
            } else {
                suppressed = Arrays.asList(error.getSuppressed());
            }
            int size = suppressed.size();
            boolean allowed = false;
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof SuppressedWrapper) {
                    return false;
                }
            }
            // Labelled blocks: break check skips the item checks when the filter supplies no box,
            // and break collect skips creating the wrapper after a failure. Both leave allowed
            // false.
            collect: {
                SuppressedBox box;
                check: {
                    boolean strict;
                    try {
                        box = (SuppressedBox) filter.get();
                        if (box == null) {
                            break check;
                        }
                        strict = box.strict;
                    } catch (Throwable e) {
                        cause = e;
                        break collect;
                    }
                    List items = box.items;
                    try {
                        // In strict mode each item is only cast to SuppressedItem, so an element
                        // of the wrong type throws and is recorded. allowed stays false even when
                        // every item passes.
                        if (strict) {
                            int itemCount = items.size();
                            for (int i = 0; i < itemCount; i++) {
                                ((SuppressedItem) items.get(i)).getClass();
                            }
                        } else if (!items.isEmpty()) {
                            allowed = true;
                        }
                    } catch (Throwable e) {
                        cause = e;
                        break collect;
                    }
                }
                try {
                    if (allowed) {
                        cause = new SuppressedWrapper(Objects.requireNonNull(box));
                    }
                } catch (Throwable e) {
                    cause = e;
                }
            }
            // cause holds either the new wrapper or a captured failure. Null means nothing is
            // attached.
            if (cause != null) {
                BlendModeUtils.addSuppressed(error, cause);
            }
            return allowed;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * When the holder has no job entry, a new ScopeInitializer built with null is added before
     * wrapping. Otherwise the holder is wrapped as is.
     */
    public static final ScopeWrapper ensureJob(CoroutineScopeHolder holder) {
        return new ScopeWrapper(holder.get(SharedKeys.JOB_KEY) == null ? holder.plus(new ScopeInitializer(null)) : holder);
    }

    /**
     * Installs the baseline profile packaged in the app's assets. When force is false it first skips
     * the install if the stamp file says a profile was already written for the current
     * lastUpdateTime. Every exit path reports to profileCallback and records the outcome through
     * ProfileInstallResult.save.
     */
    public static void installBaselineProfile(Context context, Executor executor, ProfileCallback profileCallback, boolean force) {
        try {
            // Package name, app info, assets and source file name come from the application
            // context. The package manager and files directory come from context itself.
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            AssetManager assets = applicationContext.getAssets();
            String sourceName = new File(applicationInfo.sourceDir).getName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                // An unknown package reports 7 with the exception and stops before anything is
                // written.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                profileCallback.onResult(7, ex);
                ProfileInstallResult.save(context, false);
                return;
            }
            File filesDir = context.getFilesDir();
            if (!force) {
                File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                // A missing stamp, a failed read or a different update time all leave upToDate
                // false, so installation continues.
                boolean upToDate = false;
                if (stampFile.exists()) {
                    try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(stampFile))) {
                        upToDate = dataInputStream.readLong() == packageInfo.lastUpdateTime;
                    } catch (IOException ex) {
                        upToDate = false;
                    }
                    if (upToDate) {
                        // The callback gets 2 only in the skip case, and the log line and save
                        // below follow in that same case.
                        profileCallback.onResult(2, null);
                    }
                }
                if (upToDate) {
                    Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                    ProfileInstallResult.save(context, false);
                    return;
                }
            }
            Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
            byte[] magic = Checks.PROFILE_MAGIC;
            // The target is primary.prof in a per-package directory under the system profiles
            // path, so the package name must match the installed package.
            File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
            ProfileInstaller profileInstaller = new ProfileInstaller(assets, executor, profileCallback, sourceName, profileFile);
            byte[] desiredVersion = (byte[]) profileInstaller.profileData;
            // profileData is read right after construction. Null stops here with result 3 and the
            // current SDK level.
            if (desiredVersion == null) {
                profileInstaller.reportResult(3, Build.VERSION.SDK_INT);
                ProfileInstallResult.save(context, false);
                return;
            }
            // An existing target must be writable and a missing one must be creatable. Either
            // failure reports 4.
            if (profileFile.exists()) {
                if (!profileFile.canWrite()) {
                    profileInstaller.reportResult(4, null);
                    ProfileInstallResult.save(context, false);
                    return;
                }
            } else {
                boolean created;
                try {
                    created = profileFile.createNewFile();
                } catch (IOException ex) {
                    created = false;
                }
                if (!created) {
                    profileInstaller.reportResult(4, null);
                    ProfileInstallResult.save(context, false);
                    return;
                }
            }
            profileInstaller.aotSupported = true;
            FileInputStream baselineStream;
            try {
                baselineStream = profileInstaller.openAsset(assets, "dexopt/baseline.prof");
            } catch (FileNotFoundException ex) {
                profileCallback.onResult(6, ex);
                baselineStream = null;
            } catch (IOException ex) {
                profileCallback.onResult(7, ex);
                baselineStream = null;
            }
            if (baselineStream != null) {
                ProfileEntry[] savedProfiles;
                try {
                    // The first 4 bytes must equal the profile magic, and the next 4 bytes are the
                    // version handed to readProfiles.
                    if (!Arrays.equals(magic, Checks.readBytes(baselineStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    savedProfiles = Checks.readProfiles(baselineStream, Checks.readBytes(baselineStream, 4),
                            (String) profileInstaller.sourceName);
                } catch (IOException ex) {
                    profileCallback.onResult(7, ex);
                    savedProfiles = null;
                } catch (IllegalStateException ex) {
                    profileCallback.onResult(8, ex);
                    savedProfiles = null;
                } finally {
                    // The stream is closed in every case. A close failure reports 7 but keeps any
                    // profiles already read.
                    try {
                        baselineStream.close();
                    } catch (IOException ex) {
                        profileCallback.onResult(7, ex);
                    }
                }
                // Stays null when reading failed, which skips both the metadata step and the
                // write.
                profileInstaller.profiles = savedProfiles;
            }
            ProfileEntry[] baseProfiles = (ProfileEntry[]) profileInstaller.profiles;
            // Metadata is merged only on API level S and later, and only when base profiles were
            // read.
            if (baseProfiles != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ProfileInstaller withMetadata;
                // try-with-resources accepts a null resource and simply does not close it. A null
                // stream yields no metadata and keeps the base profiles.
                try (FileInputStream metaStream = profileInstaller.openAsset(assets, "dexopt/baseline.profm")) {
                    if (metaStream != null) {
                        if (!Arrays.equals(Checks.PROFILE_META_MAGIC, Checks.readBytes(metaStream, 4))) {
                            throw new IllegalStateException("Invalid magic");
                        }
                        profileInstaller.profiles = Checks.readMetadata(metaStream, Checks.readBytes(metaStream, 4),
                                desiredVersion, baseProfiles);
                        withMetadata = profileInstaller;
                    } else {
                        withMetadata = null;
                    }
                } catch (FileNotFoundException ex) {
                    profileCallback.onResult(9, ex);
                    withMetadata = null;
                } catch (IOException ex) {
                    profileCallback.onResult(7, ex);
                    withMetadata = null;
                } catch (IllegalStateException ex) {
                    // Invalid metadata also discards the base profiles, so nothing is written. A
                    // missing file (9) or a read error (7) keeps them.
                    profileInstaller.profiles = null;
                    profileCallback.onResult(8, ex);
                    withMetadata = null;
                }
                if (withMetadata != null) {
                    profileInstaller = withMetadata;
                }
            }
            ProfileCallback callback = profileInstaller.callback;
            ProfileEntry[] profiles = (ProfileEntry[]) profileInstaller.profiles;
            byte[] targetVersion = (byte[]) profileInstaller.profileData;
            if (profiles != null && targetVersion != null) {
                if (!profileInstaller.aotSupported) {
                    ThrowHelpers.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                    return;
                }
                // The whole profile (magic, version, entries) is built in memory first, so the
                // target file is opened only after serialization succeeded. If writeProfile
                // returns false, 5 is reported and outputBytes stays null.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    byteArrayOutputStream.write(magic);
                    byteArrayOutputStream.write(targetVersion);
                    if (!Checks.writeProfile(byteArrayOutputStream, targetVersion, profiles)) {
                        callback.onResult(5, null);
                    } else {
                        profileInstaller.outputBytes = byteArrayOutputStream.toByteArray();
                    }
                } catch (IOException ex) {
                    callback.onResult(7, ex);
                } catch (IllegalStateException ex) {
                    callback.onResult(8, ex);
                }
                // The parsed entries are released once they have been serialized.
                profileInstaller.profiles = null;
            }
            int installed;
            byte[] outputBytes = (byte[]) profileInstaller.outputBytes;
            if (outputBytes == null) {
                installed = 0;
            } else {
                if (!profileInstaller.aotSupported) {
                    ThrowHelpers.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                    return;
                }
                try {
                    try (InputStream input = new ByteArrayInputStream(outputBytes)) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream((File) profileInstaller.target);
                                FileChannel channel = fileOutputStream.getChannel();
                                FileLock lock = channel.tryLock()) {
                            // tryLock does not wait. A null or invalid lock turns into an
                            // IOException, which reports 7.
                            if (lock == null || !lock.isValid()) {
                                throw new IOException("Unable to acquire a lock on the underlying file channel.");
                            }
                            // Copies in 512-byte chunks until read returns 0 or -1. Result 1 is
                            // reported while the lock is still held.
                            byte[] buffer = new byte[512];
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            profileInstaller.reportResult(1, null);
                        }
                    }
                    installed = 1;
                } catch (FileNotFoundException ex) {
                    profileInstaller.reportResult(6, ex);
                    installed = 0;
                } catch (IOException ex) {
                    profileInstaller.reportResult(7, ex);
                    installed = 0;
                } finally {
                    // The buffers are dropped whether or not the write succeeded.
                    profileInstaller.outputBytes = null;
                    profileInstaller.profiles = null;
                }
            }
            // The stamp is written only after a successful copy, so a failed install leaves the
            // previous stamp in place.
            if (installed != 0) {
                writeProfileTimestamp(packageInfo, filesDir);
            }
            // Success is recorded as true only for a forced run (force) that actually wrote the
            // profile.
            ProfileInstallResult.save(context, installed != 0 && force);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Scale of 1 on both axes.
     */
    public static UnitScale unitScale() {
        return new UnitScale(1.0F, 1.0F);
    }

    /**
     * Draws a circular help badge of size 18 with a "?" label. A tap toggles a remembered flag,
     * and while the flag is set an alert dialog shows title and description with a dismiss action.
     * The flag's initial value comes from the DefaultSpacerHolder initializer built with tag 22.
     */
    public static final void renderSettingsRow(String title, String description, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(360427356);
        int dirty;
        // Caller flags of 54 set both fields to 3, so neither string is compared.
        // renderSettingsSection calls it with exactly that value.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and both fields have their lowest
        // bit set, as the unchanged value 2 and the value 54 both do.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] keys = new Object[0];
            Object remembered = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            if (remembered == empty) {
                remembered = new DefaultSpacerHolder((byte) 22);
                composer.updateRememberedValue(remembered);
            }
            // The expanded flag comes from rememberState with an empty key array and the
            // initializer remembered just above.
            MutableState isExpanded = (MutableState) StateUtils.rememberState(keys, (ValueProvider) remembered, composer);
            // The badge modifiers wrap in order: size 18, circular clip, hint background with a
            // rectangle shape, then the click handler.
            ComposeModifier badge = withClipShape(SpaceSpecs.size(ModifierCompanion.INSTANCE, 18.0F), RoundShapes.CIRCLE);
            ComposeModifier background = withBorderBrush(badge,
                    ((ColorPalette) composer.consume(ThemeLocals.COLORS)).hintBackground,
                    BlendModeNames.RECTANGLE_SHAPE);
            boolean stateChanged = composer.changed(isExpanded);
            Object onClick = composer.rememberedValue();
            // The click lambda is rebuilt when the state object changes identity, and reused
            // otherwise.
            if (stateChanged || onClick == empty) {
                onClick = new StateChangeLambda(isExpanded, (byte) 16);
                composer.updateRememberedValue(onClick);
            }
            // mask 15 sets bits 1 and 2, so withSemantics forces enabled to true and drops the
            // label, overriding the false and null passed here.
            ComposeModifier clickable = withSemantics(background, false, null, (ValueProvider) onClick, 15);
            MeasurePolicy boxPolicy = BoxDefaults.measurePolicy(SharedKeys.CENTER, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materialize(composer, clickable);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeParams.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeParams.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(ComposeNodeParams.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.setCompositeKeyHash(composer, hash, ComposeNodeParams.SET_COMPOSITE_KEY_HASH);
            NodeUpdater.reconcile(composer, ComposeNodeParams.NODE_INITIALIZER);
            NodeUpdater.set(ComposeNodeParams.SET_MODIFIER, composer, materialized);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.TYPOGRAPHY)).labelStyle;
            TextRenderer.render("?", null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).hintContent, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131066);
            // Closes the badge node before the optional dialog, so the dialog is emitted after the
            // badge rather than inside it.
            composer.endGroup(true);
            // The two replace-group keys keep the dialog and no-dialog states in different groups.
            if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(73705708);
                boolean dismissChanged = composer.changed(isExpanded);
                Object onDismiss = composer.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new StateChangeLambda(isExpanded, (byte) 17);
                    composer.updateRememberedValue(onDismiss);
                }
                Checks.alertDialog((ValueProvider) onDismiss,
                        ComposeUtils.composableLambda(2086207983, new ActionLambda(isExpanded, (byte) 2), composer),
                        null, null,
                        ComposeUtils.composableLambda(1226891371, new ContentTextLambda(title, (byte) 3), composer),
                        ComposeUtils.composableLambda(1012062218, new ContentTextLambda(description, (byte) 4), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
            } else {
                composer.startReplaceGroup(40205062);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsRowBlock((byte) 3, changed, title, description);
        }
    }

    /**
     * Draws a column. A row holds the title, a 6 dp gap and a help badge, then comes a 6 dp gap
     * and the text field. Default flags in changed1 select modifier Modifier, singleLine true and
     * minLines 1.
     */
    public static final void renderSettingsSection(String title, String description, String value,
            Function1 onValueChange, ComposeModifier modifier, String placeholderText, boolean singleLine, int minLines,
            ValueProvider onCommit, ComposerRuntime composer, int changed, int changed1) {
        composer.startRestartGroup(-791974524);
        // value and onValueChange are always compared. title, description and placeholderText get
        // no flag bits here, and onCommit is compared further down.
        int dirty0 = changed | (composer.changed(value) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024);
        int defaultModifier = changed1 & 0x10;
        int dirty;
        ComposeModifier resolvedModifier;
        // A default flagged in changed1 sets its field to 3 and is replaced by the default inside
        // the execute branch.
        if (defaultModifier != 0) {
            dirty = dirty0 | 0x6000;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirty = dirty0 | (composer.changed(modifier) ? 16384 : 8192);
        }
        int defaultSingleLine = changed1 & 0x40;
        if (defaultSingleLine != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 1048576 : 524288;
        }
        int defaultMinLines = changed1 & 0x80;
        if (defaultMinLines != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInt(minLines) ? 8388608 : 4194304;
        }
        int dirty1 = dirty | (composer.changedInstance(onCommit) ? 67108864 : 33554432);
        if (composer.shouldExecute(dirty1 & 1, (0x2492493 & dirty1) != 38347922)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (defaultModifier != 0) {
                resolvedModifier = companion;
            }
            if (defaultSingleLine != 0) {
                singleLine = true;
            }
            minLines = defaultMinLines != 0 ? 1 : minLines;
            ColumnMeasurePolicy column = ColumnLayout.measurePolicy(LayoutDefaults.TOP, SharedKeys.START, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materialize(composer, resolvedModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeParams.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeParams.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, column);
            NodeSetter setLocalMap = ComposeNodeParams.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            NodeSetter setHash = ComposeNodeParams.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.setCompositeKeyHash(composer, hash, setHash);
            NodeInitializer initializer = ComposeNodeParams.NODE_INITIALIZER;
            NodeUpdater.reconcile(composer, initializer);
            NodeSetter setModifier = ComposeNodeParams.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The title row takes the modifier companion directly rather than the caller's
            // modifier.
            RowMeasurePolicy row = RowLayout.measurePolicy(LayoutDefaults.START, SharedKeys.CENTER_VERTICALLY, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            ComposeModifier rowModifier = Checks.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, row);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            NodeUpdater.setCompositeKeyHash(composer, rowHash, setHash);
            NodeUpdater.reconcile(composer, initializer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            TextRenderer.render(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 6, 0,
                    131070);
            Spacers.spacer(composer, SpaceSpecs.width(6.0F));
            // 54 marks title and description as already known, so the badge never compares them.
            renderSettingsRow(title, description, composer, 54);
            composer.endGroup(true);
            // The spacer between the title row and the field uses the same 6 as the gap before the
            // badge.
            Spacers.spacer(composer, SpaceSpecs.height(companion, 6.0F));
            Object focused = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            if (focused == empty) {
                // The focus flag starts false and is handed to the commit callback together with
                // onCommit.
                focused = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focused);
            }
            MutableState focusState = (MutableState) focused;
            FillModifier fillWidth = SpaceSpecs.FILL_MAX_WIDTH;
            // The bits for onCommit reading 4 mean the caller reported it as changed. Only then
            // is the callback rebuilt, and otherwise the remembered one is kept.
            int commitChanged = (dirty1 & 0xe000000) == 67108864 ? 1 : 0;
            Object callback = composer.rememberedValue();
            if (commitChanged != 0 || callback == empty) {
                callback = new CallbackLambda(onCommit, focusState, (byte) 14);
                composer.updateRememberedValue(callback);
            }
            ComposeModifier fieldModifier = ComposeUtils.withCallback(fillWidth, (Function1) callback);
            ContentSlot placeholder = ComposeUtils.composableLambda(-1382560651,
                    new ContentTextLambda(placeholderText, (byte) 2), composer);
            CornerShape shape = ((ShapeSet) composer.consume(ShapeDefaults.LOCAL_SHAPES)).medium;
            // Shifting by 6 moves value's field (bits 7 to 9) to bits 1 to 3 and onValueChange's
            // field (bits 10 to 12) to bits 4 to 6, the first two parameters of
            // TextFieldRenderer.render.
            int shifted = dirty1 >> 6;
            // In the second flag word, singleLine's field moves from bits 19 to 21 up to 22 to 24,
            // and minLines' field moves from 22 to 24 up to 28 to 30.
            TextFieldRenderer.render(value, onValueChange, fieldModifier, false, null, null, placeholder, null, false,
                    null, null, null, singleLine, 0, minLines, shape, null, composer,
                    shifted & 0xe | 0xc00000 | shifted & 0x70, dirty1 << 3 & 0x1c00000 | 0x70000000 & dirty1 << 6,
                    5635960);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsSectionBlock(title, description, value, onValueChange, resolvedModifier,
                    placeholderText, singleLine, minLines, onCommit, changed, changed1);
        }
    }

    /**
     * Returns insets whose first three values are 0 and whose fourth value is end.
     */
    public static ContentInsets bottomPadding(float end) {
        return new ContentInsets(0.0f, 0.0f, 0.0f, end);
    }

    /**
     * Every settings field is a remembered state seeded from settings. A new map instance
     * re-seeds all of them and discards unsaved edits.
     */
    public static final void renderSettingsScreen(boolean enabled, boolean showHint, Map settings, boolean launcherHidden,
            String frameworkLine, ValueProvider onRequestScope, SettingsCallback onSave, ValueProvider onOpenFilterRules,
            ValueProvider onOpenLogs, Function1 onLauncherHiddenChange, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(2072640297);
        // All ten parameters are compared on every call. The caller's changed bits are only ORed
        // in, never used to skip a comparison.
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changedBoolean(showHint) ? 32 : 16)
                | (composer.changedInstance(settings) ? 256 : 128)
                | (composer.changedBoolean(launcherHidden) ? 2048 : 1024) | (composer.changed(frameworkLine) ? 16384 : 8192)
                | (composer.changedInstance(onRequestScope) ? 131072 : 65536)
                | (composer.changedInstance(onSave) ? 1048576 : 524288)
                | (composer.changedInstance(onOpenFilterRules) ? 8388608 : 4194304)
                | (composer.changedInstance(onOpenLogs) ? 67108864 : 33554432)
                | (composer.changedInstance(onLauncherHiddenChange) ? 536870912 : 268435456);
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // Every field below has the same shape: compare settings, read the remembered value,
            // and rebuild the state when settings changed or nothing was stored.
            boolean baseUrlChanged = composer.changed(settings);
            Object baseUrlValue = composer.rememberedValue();
            DefaultSpacer empty = EmptySlot.INSTANCE;
            if (baseUrlChanged || baseUrlValue == empty) {
                // getStringOrEmpty maps a missing, non-String or empty entry to the empty string.
                baseUrlValue = StateFactory.mutableStateOf(getStringOrEmpty(settings, "base_url"));
                composer.updateRememberedValue(baseUrlValue);
            }
            MutableState baseUrl = (MutableState) baseUrlValue;
            boolean apiKeyChanged = composer.changed(settings);
            Object apiKeyValue = composer.rememberedValue();
            if (apiKeyChanged || apiKeyValue == empty) {
                apiKeyValue = StateFactory.mutableStateOf(getStringOrEmpty(settings, "api_key"));
                composer.updateRememberedValue(apiKeyValue);
            }
            MutableState apiKey = (MutableState) apiKeyValue;
            boolean modelChanged = composer.changed(settings);
            Object modelValue = composer.rememberedValue();
            if (modelChanged || modelValue == empty) {
                modelValue = StateFactory.mutableStateOf(getStringOrEmpty(settings, "model"));
                composer.updateRememberedValue(modelValue);
            }
            MutableState model = (MutableState) modelValue;
            boolean targetChanged = composer.changed(settings);
            Object targetValue = composer.rememberedValue();
            if (targetChanged || targetValue == empty) {
                Object raw;
                if (settings != null) {
                    raw = settings.get("target_count");
                } else {
                    raw = null;
                }
                Integer count;
                // Only a boxed Integer is accepted, so a Long or a String under target_count falls
                // back to 50.
                if (raw instanceof Integer) {
                    count = (Integer) raw;
                } else {
                    count = null;
                }
                targetValue = StateFactory.mutableStateOf(String.valueOf(count != null ? count.intValue() : 50));
                composer.updateRememberedValue(targetValue);
            }
            MutableState targetCount = (MutableState) targetValue;
            boolean pageChanged = composer.changed(settings);
            Object pageValue = composer.rememberedValue();
            // Also the default for log_retention_days below. page_count uses its own literal 30.
            int defaultRetentionDays = 30;
            if (pageChanged || pageValue == empty) {
                Object raw;
                if (settings != null) {
                    raw = settings.get("page_count");
                } else {
                    raw = null;
                }
                Integer count;
                if (raw instanceof Integer) {
                    count = (Integer) raw;
                } else {
                    count = null;
                }
                pageValue = StateFactory.mutableStateOf(String.valueOf(count != null ? count.intValue() : 30));
                composer.updateRememberedValue(pageValue);
            }
            MutableState pageCount = (MutableState) pageValue;
            boolean promptChanged = composer.changed(settings);
            Object promptValue = composer.rememberedValue();
            if (promptChanged || promptValue == empty) {
                promptValue = StateFactory.mutableStateOf(getStringOrEmpty(settings, "extra_prompt"));
                composer.updateRememberedValue(promptValue);
            }
            MutableState extraPrompt = (MutableState) promptValue;
            boolean providersChanged = composer.changed(settings);
            Object providersValue = composer.rememberedValue();
            if (providersChanged || providersValue == empty) {
                Object disableRaw;
                if (settings != null) {
                    disableRaw = settings.get("disable_thinking");
                } else {
                    disableRaw = null;
                }
                Boolean disableFlag;
                if (disableRaw instanceof Boolean) {
                    disableFlag = (Boolean) disableRaw;
                } else {
                    disableFlag = null;
                }
                // A missing or non-Boolean disable_thinking counts as true.
                boolean disableThinking = disableFlag != null ? disableFlag.booleanValue() : true;
                Object providersRaw;
                if (settings != null) {
                    providersRaw = settings.get("thinking_providers");
                } else {
                    providersRaw = null;
                }
                String providersText;
                if (providersRaw instanceof String) {
                    providersText = (String) providersRaw;
                } else {
                    providersText = null;
                }
                Set providers;
                // A present string always yields a set, even an empty one, so the defaults below
                // apply only when the key is missing or is not a String. Example: "a, ,b" gives
                // {a, b}.
                if (providersText != null) {
                    Iterable parts = StringUtils.split(providersText, new char[]{','});
                    ArrayList trimmed = new ArrayList<>(IterableUtil.sizeOrDefault(parts));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringUtils.trim(part).toString());
                    }
                    ArrayList nonEmpty = new ArrayList<>();
                    int size = trimmed.size();
                    int index = 0;
                    while (index < size) {
                        Object item = trimmed.get(index);
                        index++;
                        if (((String) item).length() > 0) {
                            nonEmpty.add(item);
                        }
                    }
                    providers = ListUtils.toSet(nonEmpty);
                } else {
                    providers = null;
                }
                // Only when the key is absent: with thinking disabled, the default is every
                // provider whose defaultOn is set, otherwise no provider.
                if (providers == null) {
                    if (disableThinking) {
                        Iterable allProviders = AiSummarizer.providers;
                        ArrayList selected = new ArrayList<>();
                        for (Object provider : allProviders) {
                            // Keeps the providers whose defaultOn flag is set, then maps them to
                            // their keys.
                            if (((ThinkingOption) provider).defaultOn) {
                                selected.add(provider);
                            }
                        }
                        ArrayList ids = new ArrayList<>(IterableUtil.sizeOrDefault(selected));
                        int size = selected.size();
                        int index = 0;
                        while (index < size) {
                            Object item = selected.get(index);
                            index++;
                            ids.add(((ThinkingOption) item).key);
                        }
                        providers = ListUtils.toSet(ids);
                    } else {
                        providers = EmptySet.INSTANCE;
                    }
                }
                providersValue = StateFactory.mutableStateOf(providers);
                composer.updateRememberedValue(providersValue);
            }
            MutableState thinkingProviders = (MutableState) providersValue;
            Object[] loadKeys = new Object[0];
            Object loadInit = composer.rememberedValue();
            if (loadInit == empty) {
                loadInit = new DefaultSpacerHolder((byte) 20);
                composer.updateRememberedValue(loadInit);
            }
            // thinkingExpanded and showHelp come from initializers with tags 20 and 21. They are
            // UI-only flags and are not part of the saved signature.
            MutableState thinkingExpanded = (MutableState) StateUtils.rememberState(loadKeys, (ValueProvider) loadInit, composer);
            boolean viaModuleChanged = composer.changed(settings);
            Object viaModuleValue = composer.rememberedValue();
            if (viaModuleChanged || viaModuleValue == empty) {
                Object raw;
                if (settings != null) {
                    raw = settings.get("ai_via_module");
                } else {
                    raw = null;
                }
                Boolean flag;
                if (raw instanceof Boolean) {
                    flag = (Boolean) raw;
                } else {
                    flag = null;
                }
                // A missing or non-Boolean ai_via_module counts as true.
                viaModuleValue = StateFactory.mutableStateOf(flag != null ? flag.booleanValue() : true);
                composer.updateRememberedValue(viaModuleValue);
            }
            MutableState aiViaModule = (MutableState) viaModuleValue;
            boolean retentionChanged = composer.changed(settings);
            Object retentionValue = composer.rememberedValue();
            if (retentionChanged || retentionValue == empty) {
                Object raw;
                if (settings != null) {
                    raw = settings.get("log_retention_days");
                } else {
                    raw = null;
                }
                Integer days;
                if (raw instanceof Integer) {
                    days = (Integer) raw;
                } else {
                    days = null;
                }
                retentionValue = StateFactory.mutableStateOf(String.valueOf(days != null ? days.intValue() : defaultRetentionDays));
                composer.updateRememberedValue(retentionValue);
            }
            MutableState logRetentionDays = (MutableState) retentionValue;
            boolean maxSizeChanged = composer.changed(settings);
            Object maxSizeValue = composer.rememberedValue();
            if (maxSizeChanged || maxSizeValue == empty) {
                Object raw;
                if (settings != null) {
                    raw = settings.get("log_max_size_mb");
                } else {
                    raw = null;
                }
                Integer megabytes;
                if (raw instanceof Integer) {
                    megabytes = (Integer) raw;
                } else {
                    megabytes = null;
                }
                // These defaults match those in pushSettingsIfChanged: 50 targets, 30 pages, 30
                // days and 100 for the size.
                maxSizeValue = StateFactory.mutableStateOf(String.valueOf(megabytes != null ? megabytes.intValue() : 100));
                composer.updateRememberedValue(maxSizeValue);
            }
            MutableState logMaxSizeMb = (MutableState) maxSizeValue;
            Object[] helpKeys = new Object[0];
            Object helpInit = composer.rememberedValue();
            if (helpInit == empty) {
                helpInit = new DefaultSpacerHolder((byte) 21);
                composer.updateRememberedValue(helpInit);
            }
            MutableState showHelp = (MutableState) StateUtils.rememberState(helpKeys, (ValueProvider) helpInit, composer);
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocals.FOCUS_MANAGER);
            boolean signatureChanged = composer.changed(settings);
            Object signatureValue = composer.rememberedValue();
            if (signatureChanged || signatureValue == empty) {
                // The saved signature starts as the signature of the freshly seeded fields, so
                // comparing the untouched fields against it finds no difference.
                signatureValue = StateFactory.mutableStateOf(buildSettingsSignature(baseUrl, apiKey, model, targetCount,
                        pageCount, extraPrompt, logRetentionDays, logMaxSizeMb, thinkingProviders, aiViaModule));
                composer.updateRememberedValue(signatureValue);
            }
            MutableState savedSignature = (MutableState) signatureValue;
            Object contextValue = composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // Any other context type leaves activity null, and null is still passed to the effect.
            MainActivity activity = contextValue instanceof MainActivity ? (MainActivity) contextValue : null;
            // The effect is rebuilt when the activity, any field state, or the saved signature
            // changes. The two masked tests catch a changed enabled flag and a changed onSave
            // callback.
            boolean effectChanged = composer.changedInstance(activity) | (dirty & 0xe) == 4 | composer.changed(baseUrl)
                    | composer.changed(apiKey) | composer.changed(model) | composer.changed(targetCount)
                    | composer.changed(pageCount) | composer.changed(extraPrompt) | composer.changed(logRetentionDays)
                    | composer.changed(logMaxSizeMb) | composer.changed(thinkingProviders)
                    | composer.changed(aiViaModule) | composer.changed(savedSignature) | (dirty & 0x380000) == 1048576;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SettingsSaveEffect(activity, enabled, onSave, baseUrl, apiKey, model, targetCount,
                        pageCount, extraPrompt, logRetentionDays, logMaxSizeMb, thinkingProviders, aiViaModule,
                        savedSignature);
                composer.updateRememberedValue(effect);
            }
            EffectRunner.run(EffectKeys.UNIT, (Function1) effect, composer);
            // The scaffold's content lambda receives every state holder, so edits made inside it
            // change the same states that the signature and the save effect read.
            NodeUpdater.scaffold(null, ComposeSingletons.topBarContent, null, null, null, 0, 0L, 0L, null,
                    ComposeUtils.composableLambda(-453786630,
                            new SettingsContentLambda(focusManager, enabled, launcherHidden, onRequestScope, frameworkLine, baseUrl, apiKey,
                                    model, targetCount, pageCount, extraPrompt, logRetentionDays, logMaxSizeMb,
                                    thinkingProviders, aiViaModule, savedSignature, onSave, thinkingExpanded,
                                    onOpenLogs, onOpenFilterRules, showHint, showHelp, onLauncherHiddenChange),
                            composer),
                    composer, 805306416, 509);
            // The help dialog's confirm lambda also receives onLauncherHiddenChange. Dismissing
            // uses the StateChangeLambda built with tag 18.
            if ((Boolean) showHelp.getValue()) {
                composer.startReplaceGroup(1597751566);
                boolean helpChanged = composer.changed(showHelp);
                Object onDismiss = composer.rememberedValue();
                if (helpChanged || onDismiss == empty) {
                    onDismiss = new StateChangeLambda(showHelp, (byte) 18);
                    composer.updateRememberedValue(onDismiss);
                }
                Checks.alertDialog((ValueProvider) onDismiss,
                        ComposeUtils.composableLambda(330549110, new SharedLambda(showHelp, onLauncherHiddenChange, (byte) 16), composer),
                        null,
                        ComposeUtils.composableLambda(-944374536, new ActionLambda(showHelp, (byte) 3), composer),
                        ComposeSingletons.dialogTitle, ComposeSingletons.dialogText, null, 0L, 0L, 0L, 0L, null,
                        composer, 1772592, 16276);
            } else {
                composer.startReplaceGroup(1567563673);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsScreenBlock(enabled, showHint, settings, launcherHidden, frameworkLine, onRequestScope,
                    onSave, onOpenFilterRules, onOpenLogs, onLauncherHiddenChange, changed);
        }
    }

    /**
     * When active, recomputes the signature and, if it differs from the saved one, stores it and
     * then sends normalized values to onSave. Numbers are parsed and clamped: targets 10 to 200
     * (default 50), pages 5 to 30 (30), retention 0 to 3650 (30) and size 0 to 4096 (100). A blank
     * URL or model gets a built-in default. Example: a target field reading "500" is sent as 200.
     */
    public static final void pushSettingsIfChanged(SettingsCallback onSave, MutableState baseUrl, MutableState apiKey,
            MutableState model, MutableState targetCount, MutableState pageCount, MutableState extraPrompt,
            MutableState logRetentionDays, MutableState logMaxSizeMb, MutableState thinkingProviders,
            MutableState aiViaModule, MutableState savedSignature, boolean active) {
        if (active) {
            String signature = buildSettingsSignature(baseUrl, apiKey, model, targetCount, pageCount, extraPrompt,
                    logRetentionDays, logMaxSizeMb, thinkingProviders, aiViaModule);
            if (!signature.equals((String) savedSignature.getValue())) {
                // Set before onSave runs, so if onSave throws, the new signature is already
                // recorded and the same values are not sent again.
                savedSignature.setValue(signature);
                String url = (String) baseUrl.getValue();
                String urlValue = StringUtils.isNullOrBlank(url) ? "https://api.deepseek.com" : url;
                // The API key is sent as typed, while the signature trims it, so an edit that only
                // adds or removes surrounding spaces does not change the signature.
                String keyValue = (String) apiKey.getValue();
                String modelText = (String) model.getValue();
                String modelValue = StringUtils.isNullOrBlank(modelText) ? "deepseek-flash" : modelText;
                Integer parsedTarget = IntParser.parse((String) targetCount.getValue());
                Integer target = parsedTarget != null ? MathUtils.clamp(parsedTarget.intValue(), 10, 200) : 50;
                Integer parsedPages = IntParser.parse((String) pageCount.getValue());
                Integer pages = parsedPages != null ? MathUtils.clamp(parsedPages.intValue(), 5, 30) : 30;
                String prompt = (String) extraPrompt.getValue();
                Integer parsedDays = IntParser.parse((String) logRetentionDays.getValue());
                Integer days = parsedDays != null ? MathUtils.clamp(parsedDays.intValue(), 0, 3650) : 30;
                Integer parsedSize = IntParser.parse((String) logMaxSizeMb.getValue());
                Integer maxSize = parsedSize != null ? MathUtils.clamp(parsedSize.intValue(), 0, 4096) : 100;
                // hasThinking is derived from whether the provider set is non-empty, not stored
                // separately.
                Boolean hasThinking = !((Set) thinkingProviders.getValue()).isEmpty();
                Boolean viaModule = (Boolean) aiViaModule.getValue();
                onSave.invoke(urlValue, keyValue, modelValue, target, pages, prompt, days, maxSize, hasThinking,
                        viaModule, (Set) thinkingProviders.getValue());
            }
        }
    }

    /**
     * Joins the ten normalized values with NUL characters, using the same defaults and clamps as
     * pushSettingsIfChanged, so inputs that normalize alike compare equal. Example: target fields
     * reading "250" and "300" both clamp to 200 and give the same signature.
     */
    public static final String buildSettingsSignature(MutableState baseUrl, MutableState apiKey, MutableState model,
            MutableState targetCount, MutableState pageCount, MutableState extraPrompt,
            MutableState logRetentionDays, MutableState logMaxSizeMb, MutableState thinkingProviders,
            MutableState aiViaModule) {
        String url = (String) baseUrl.getValue();
        String urlValue = StringUtils.isNullOrBlank(url) ? "https://api.deepseek.com" : url;
        String keyValue = StringUtils.trim((String) apiKey.getValue()).toString();
        String modelText = (String) model.getValue();
        String modelValue = StringUtils.isNullOrBlank(modelText) ? "deepseek-flash" : modelText;
        Integer parsedTarget = IntParser.parse((String) targetCount.getValue());
        Integer target = parsedTarget != null ? MathUtils.clamp(parsedTarget.intValue(), 10, 200) : 50;
        Integer parsedPages = IntParser.parse((String) pageCount.getValue());
        Integer pages = parsedPages != null ? MathUtils.clamp(parsedPages.intValue(), 5, 30) : 30;
        String prompt = (String) extraPrompt.getValue();
        Integer parsedDays = IntParser.parse((String) logRetentionDays.getValue());
        Integer days = parsedDays != null ? MathUtils.clamp(parsedDays.intValue(), 0, 3650) : 30;
        Integer parsedSize = IntParser.parse((String) logMaxSizeMb.getValue());
        Integer maxSize = parsedSize != null ? MathUtils.clamp(parsedSize.intValue(), 0, 4096) : 100;
        // Providers are sorted before joining, so two sets with the same keys give the same text
        // in any iteration order. Example: {b, a} becomes "a,b".
        Iterable providers = (Set) thinkingProviders.getValue();
        List sorted;
        if (providers instanceof Collection) {
            Collection collection = (Collection) providers;
            if (collection.size() <= 1) {
                sorted = ListUtils.toList(providers);
            } else {
                // toArray into a Comparable array throws ArrayStoreException if any element is not
                // Comparable.
                Object[] array = collection.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) array;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sorted = Arrays.asList(array);
            }
        } else {
            sorted = ListUtils.toMutableList(providers);
            if (((ArrayList) sorted).size() > 1) {
                Collections.sort(sorted);
            }
        }
        // The final order of the parts is URL, key, model, target, pages, prompt, days, size,
        // providers and the via-module flag. Slots 6 to 9 are filled after the provider key is
        // built.
        Object[] parts = new Object[10];
        parts[0] = urlValue;
        parts[1] = keyValue;
        parts[2] = modelValue;
        parts[3] = target;
        parts[4] = pages;
        parts[5] = prompt;
        String providersKey = ListUtils.joinToString(sorted, ",", null, null, null, 62);
        Boolean viaModule = (Boolean) aiViaModule.getValue();
        parts[6] = days;
        parts[7] = maxSize;
        parts[8] = providersKey;
        parts[9] = viaModule;
        return ListUtils.joinToString(BlendModeNames.asList(parts), "\0", null, null, null, 62);
    }

    /**
     * A null map, a missing key, a non-String value and an empty string all give "". Any other
     * string, blank ones included, is returned unchanged.
     */
    public static final String getStringOrEmpty(Map map, String key) {
        String text = null;
        Object value = map != null ? map.get(key) : null;
        if (value instanceof String) {
            text = (String) value;
        }
        if (text == null || text.length() == 0) {
            return "";
        }
        return text;
    }

    /**
     * Shows content in a full-width card tinted with the palette's banner background. Shape and
     * size are null, and 196614 has bit 0 clear, so renderLabelBox applies its defaults.
     */
    public static final void renderInfoBanner(String title, ContentSlot content, ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-640723127);
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            renderLabelBox(SpaceSpecs.FILL_MAX_WIDTH, null,
                    LayoutDefaults.cardColors(((ColorPalette) composer.consume(ThemeLocals.COLORS)).bannerBackground, composer),
                    null,
                    ComposeUtils.composableLambda(-153850729, new InfoBannerContentLambda(title, content, (byte) 0), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SharedLambda((byte) 14, changed, title, content);
        }
    }

    /**
     * Moves a layer whose model matches the fixed model constant to the white point in
     * BlendModeNames.sRgbPrimaries when its own white point differs by 0.001 or more. The
     * adaptation matrix comes from computeScaleMatrix with the default chromatic adaptation, the
     * layer's white point as source and the target as destination. The new matrix is the product
     * of that adaptation matrix and the layer's matrix. Any other layer, and any layer already at
     * the target, is returned as the same instance.
     */
    public static LayerData fixColorSpace(LayerData layerData) {
        WhitePoint whitePoint = BlendModeNames.sRgbPrimaries;
        if (ComposeSingletons.modelEquals(layerData.model, 12884901888L)) {
            ColorSpaceLayer layer = (ColorSpaceLayer) layerData;
            WhitePoint layerWhitePoint = layer.colorSpace;
            if (!isNearlyEqual(layerWhitePoint, whitePoint)) {
                float[] whitePointXyz = whitePoint.toArray();
                float[] matrix = multiplyMatrix3x3(computeScaleMatrix(ChromaticAdaptations.DEFAULT.matrix,
                        layerWhitePoint.toArray(), whitePointXyz), layer.matrix);
                return new ColorSpaceLayer(layer.bounds, layer.pivot, whitePoint, matrix, layer.alpha, layer.radius,
                        layer.offsetX, layer.offsetY, layer.offsetZ, -1);
            }
        }
        return layerData;
    }

    /**
     * Maps offset against the range from start to end, with separate rules per direction. An empty
     * or inverted range gives 0 when reversed and end - start otherwise. Forward with start 2 and
     * end 10: offset 5 gives 3, and offset 1 gives 1 because 8 is not at most 1. Reversed with the
     * same range: offset 5 gives 5 since 8 > 5, and offset 9 gives 7.
     */
    public static final int clampWrappedIndex(int offset, int start, int end, boolean reversed) {
        if (start >= end) {
            if (reversed) {
                return 0;
            }
            return end - start;
        }
        if (!reversed ? start <= offset : end - start > offset) {
            if (!reversed) {
                return offset - start;
            }
        } else {
            if (reversed ? start > offset : end - start <= offset) {
                if (!reversed) {
                    return 0;
                }
                return end - start;
            }
            if (reversed) {
                return offset - start;
            }
        }
        return offset;
    }

    public static final Bitmap toBitmap(BitmapHolder bitmapHolder) {
        // The parameter type is already BitmapHolder, so this test fails only for null, which ends
        // in UnsupportedOperationException.
        if (!(bitmapHolder instanceof BitmapHolder)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return bitmapHolder.bitmap;
    }

    public static Uri buildProviderUri() {
        // A content URI with a fixed authority and no path. summarizeViaModule makes its
        // ContentResolver.call against it.
        Uri uri = new Uri.Builder().scheme("content").authority("io.github.exampledev.lsp_hongguoenhance.aibridge").build();
        uri.getClass();
        return uri;
    }

    public static final ComposeModifier withBorderBrush(ComposeModifier modifier, long color, ShapeSpec shape) {
        return modifier.then(new BorderModifier(color, shape));
    }

    public static BridgeException buildBridgeUnavailableException(RuntimeException e) {
        // The message includes the simple class name of the failure, for example
        // SecurityException.
        return new BridgeException(StringConcat.concat("AI 进程桥不可用（", e.getClass().getSimpleName(),
                "）。请打开一次模块设置页以激活模块进程后重试，或在设置页关闭\"AI 走模块进程\"改为宿主直连。"));
    }

    /**
     * Converts key/value pairs into a Bundle, choosing the typed put method from each value's
     * runtime class. The checks run in order and the first match wins. A String is stored through
     * putCharSequence, a Bundle through putBundle before the Parcelable test, and boxed numbers
     * through their own methods before the Serializable fallback. An unsupported value throws
     * IllegalArgumentException naming its class and key.
     */
    public static final Bundle toBundle(ReaderState... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ReaderState pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value is stored as a null String under its key.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Object arrays are classified by component type. An array whose component type is
                // Serializable is stored whole through putSerializable.
                Class componentType = value.getClass().getComponentType();
                componentType.getClass();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + "\"");
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
                bundle.putSizeF(key, (SizeF) value);
            } else {
                String canonicalName = value.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    public static final float startPadding(PaddingSource paddingValues, LayoutDirection direction) {
        // Start is the left side in left-to-right layout and the right side otherwise. endPadding
        // below mirrors this.
        if (direction == LayoutDirection.Ltr) {
            return paddingValues.calculateLeftPadding(direction);
        }
        return paddingValues.calculateRightPadding(direction);
    }

    public static final float endPadding(PaddingSource paddingValues, LayoutDirection direction) {
        if (direction == LayoutDirection.Ltr) {
            return paddingValues.calculateRightPadding(direction);
        }
        return paddingValues.calculateLeftPadding(direction);
    }

    public static final void cancelScope(CoroutineScope coroutineScope, CancellationPair cause) {
        // Without a job in its context the scope cannot be cancelled, and failWith is called with
        // the scope in the message.
        ScopeJob job = (ScopeJob) coroutineScope.getContext().get(SharedKeys.JOB_KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        ThrowHelpers.failWith("Scope cannot be cancelled because it does not have a job: ", coroutineScope);
    }

    /**
     * Builds inverse(M) · diag(dst/src) · M, where the ratios come from the two vectors after
     * transformation by M. Both src and dst are overwritten in place. A zero component in the
     * transformed src gives Infinity or NaN.
     */
    public static final float[] computeScaleMatrix(float[] matrix, float[] src, float[] dst) {
        // Because of these two in-place transforms, src and dst hold their transformed values
        // after the call, while matrix itself is only read.
        transformVector3(matrix, src);
        transformVector3(matrix, dst);
        // Each ratio divides a transformed destination component by the matching source component.
        float[] ratios = {dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]};
        // The second operand scales row r of M by ratios[r] (indices 0, 3 and 6 by the first
        // ratio, and so on), which is diag(ratios) · M in column-major form. Example: equal white
        // points give ratios of 1, and the result is inverse(M) · M, the identity.
        return multiplyMatrix3x3(invertMatrix3x3(matrix), new float[]{matrix[0] * ratios[0], matrix[1] * ratios[1], matrix[2] * ratios[2], ratios[0] * matrix[3], ratios[1] * matrix[4], ratios[2] * matrix[5], matrix[6] * ratios[0], ratios[1] * matrix[7], ratios[2] * matrix[8]});
    }

    /**
     * Bit 4 of mask forces enabled to true, and bit 16 drops the role.
     */
    public static ComposeModifier withPointerInput(ComposeModifier modifier, PointerSource interactionSource, PointerFilter indication,
            boolean enabled, PointerCallback role, ValueProvider onClick, int mask) {
        ComposeModifier element;
        // indication is forwarded only when it is non-null. Both branches otherwise build the
        // element with the same source, flags and click handler.
        boolean resolvedEnabled = (mask & 4) != 0 ? true : enabled;
        PointerCallback resolvedRole = (mask & 16) != 0 ? null : role;
        if (indication != null) {
            element = new ClickableElement(interactionSource, indication, false, resolvedEnabled, null, resolvedRole, onClick);
        } else if (indication == null) {
            element = new ClickableElement(interactionSource, null, false, resolvedEnabled, null, resolvedRole, onClick);
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (interactionSource != null) {
                element = ModifierSource.indication(companion, interactionSource, indication)
                        .then(new ClickableElement(interactionSource, null, false, resolvedEnabled, null, resolvedRole, onClick));
            } else {
                element = Checks.composed(companion, new PointerInputBlock(indication, resolvedEnabled, resolvedRole, onClick));
            }
        }
        return modifier.then(element);
    }

    /**
     * Bit 1 of mask forces enabled to true, and bit 2 drops the label. The element is always
     * created with the useLocalIndication flag set.
     */
    public static ComposeModifier withSemantics(ComposeModifier modifier, boolean enabled, String onClickLabel,
            ValueProvider onClick, int mask) {
        boolean resolvedEnabled = (mask & 1) != 0 ? true : enabled;
        String resolvedLabel = (mask & 2) != 0 ? null : onClickLabel;
        return modifier.then(new ClickableElement(null, null, true, resolvedEnabled, resolvedLabel, null, onClick));
    }

    /**
     * Uses the same graphics-layer helper as withDefaultInsets, here with a shape and a different
     * fixed flag value.
     */
    public static final ComposeModifier withClipShape(ComposeModifier modifier, ShapeSpec shape) {
        return Checks.graphicsLayer(modifier, 0.0f, 0.0f, shape, 518143);
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown
     * unchanged without being declared. It never returns normally. Callers write throw
     * sneakyThrow(e) so the compiler treats the call site as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
