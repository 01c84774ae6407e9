/*
 * Builds the card for one AutoClickPoint as a Function3 that takes a scope, a composer and change
 * flags. When composer.O passes, it opens three nested containers: an outer column, a header row,
 * and an inner row inside that header. The header holds the title and four buttons; detail lines
 * chosen by the point's action type follow the header. When composer.O fails, it calls composer.R
 * instead. Each button callback is kept in a composer slot through L and g0 and is rebuilt only
 * when its keys change. The move-down bound reads the points list through profileDelegate.
 */
package com.example.littleclicker.ui;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.font.FontWeight;

import com.example.littleclicker.autoclick.AutoClickActionType;
import com.example.littleclicker.autoclick.AutoClickCoordinator;
import com.example.littleclicker.autoclick.AutoClickModelsKt;
import com.example.littleclicker.autoclick.AutoClickPoint;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import unnamed.ae;
import unnamed.ai;
import unnamed.ao;
import unnamed.ar;
import unnamed.ar1;
import unnamed.b3;
import unnamed.bo;
import unnamed.c6;
import unnamed.co;
import unnamed.de;
import unnamed.e50;
import unnamed.ew;
import unnamed.ff0;
import unnamed.fo;
import unnamed.fr;
import unnamed.fu0;
import unnamed.go;
import unnamed.h32;
import unnamed.ip1;
import unnamed.k52;
import unnamed.kf0;
import unnamed.kh1;
import unnamed.lf0;
import unnamed.ln;
import unnamed.lr;
import unnamed.m2;
import unnamed.m30;
import unnamed.ms1;
import unnamed.nh1;
import unnamed.oh1;
import unnamed.ov0;
import unnamed.p81;
import unnamed.ra;
import unnamed.rv0;
import unnamed.t50;
import unnamed.um0;
import unnamed.v42;
import unnamed.wk0;
import unnamed.xi0;
import unnamed.yr;

/**
 * One instance holds the values one item needs. invoke may run again with the same instance, and
 * each run reads these same fields.
 */
final class ActionPointItem implements Function3 {
    final AutoClickPoint point;
    /**
     * The point's position in the list. index > 0 is the only test that enables moving up.
     */
    final int index;
    final Context context;
    /**
     * Read through ActionManageScreen$lambda$0 on each run, to get the current points list whose
     * last index limits moving down.
     */
    final State profileDelegate;
    /**
     * The only tint given to the delete icon; it does not depend on whether the point can move.
     */
    final long deleteTint;

    public ActionPointItem(AutoClickPoint point, int index, Context context, State profileDelegate,
            long deleteTint) {
        this.point = point;
        this.index = index;
        this.context = context;
        this.profileDelegate = profileDelegate;
        this.deleteTint = deleteTint;
    }

    /**
     * The flags carry change bits. With 0x11 as the mask, flags 16 gives skippable false, while 17
     * or 0 gives true; bit 0 goes to O as changedBits.
     */
    public final void invoke(go scope, fr composerInterface, int flags) {
        // getClass() dereferences scope, so a null scope throws NullPointerException before the
        // composer is touched.
        scope.getClass();
        boolean skippable = (flags & 0x11) != 16;
        int changedBits = flags & 1;
        lr composer = (lr) composerInterface;
        if (composer.O(changedBits, skippable)) {
            ov0 companion = ov0.a;
            rv0 paddedModifier = ew.J(ip1.b(companion, 1.0F), 14.0F);
            de spacing = new de(6.0F, true, new m2(1));
            fo columnPolicy = co.a(spacing, m30.q, composer, 6);
            // The hash, local map and modifier are read before Z. Then either k(constructor) when
            // composer.S is set, or j0 otherwise, and then the v42 setters in a fixed order. The
            // row and the inner row below repeat this same sequence.
            int hashCode = Long.hashCode(composer.T);
            p81 localMap = composer.l();
            rv0 materializedModifier = wk0.G(composer, paddedModifier);
            yr constructor = ar.b;
            // This opens the outer column. It is closed by the last p(true) before the return; the
            // inner row and the header row are closed by the two p(true) calls after the delete
            // button.
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            ra setMeasurePolicy = ar.e;
            v42.e(composer, setMeasurePolicy, columnPolicy);
            ra setLocalMap = ar.d;
            v42.e(composer, setLocalMap, localMap);
            ra setCompositeKeyHash = ar.f;
            v42.b(composer, hashCode, setCompositeKeyHash);
            b3 compositeKeyUpdater = ar.g;
            v42.d(composer, compositeKeyUpdater);
            ra setModifier = ar.c;
            v42.e(composer, setModifier, materializedModifier);
            rv0 fillWidth = ip1.b(companion, 1.0F);
            ai verticalAlignment = m30.p;
            ae rowArrangement = xi0.e;
            // The header row and the inner row both use rowArrangement, verticalAlignment and the
            // literal 48; they differ only in modifier. The header gets fillWidth, while the inner
            // row gets the bare companion.
            oh1 rowMeasure = nh1.a(rowArrangement, verticalAlignment, composer, 48);
            int rowHashCode = Long.hashCode(composer.T);
            p81 rowLocalMap = composer.l();
            rv0 rowModifier = wk0.G(composer, fillWidth);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            v42.e(composer, setMeasurePolicy, rowMeasure);
            v42.e(composer, setLocalMap, rowLocalMap);
            kh1.r(rowHashCode, composer, setCompositeKeyHash, composer, compositeKeyUpdater);
            v42.e(composer, setModifier, rowModifier);
            // The title is a fixed prefix plus " #" and the point id, so id 7 ends in " #7". The
            // same prefix and id open the move messages.
            String title = "\u52a8\u4f5c #" + point.getId();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            e50.f(title, new um0(1.0F, true), 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262076);
            oh1 innerRowMeasure = nh1.a(rowArrangement, verticalAlignment, composer, 48);
            int innerHashCode = Long.hashCode(composer.T);
            p81 innerLocalMap = composer.l();
            rv0 innerModifier = wk0.G(composer, companion);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            v42.e(composer, setMeasurePolicy, innerRowMeasure);
            v42.e(composer, setLocalMap, innerLocalMap);
            kh1.r(innerHashCode, composer, setCompositeKeyHash, composer, compositeKeyUpdater);
            v42.e(composer, setModifier, innerModifier);
            // Both bounds are computed on each run. With 3 points, getLastIndex is 2: index 0
            // disables up, and index 2 disables down. An empty list gives -1, so no index ≥ 0 can
            // move down.
            boolean canMoveUp = index > 0;
            boolean canMoveDown = index < CollectionsKt.getLastIndex(
                    ActionManageScreenKt.ActionManageScreen$lambda$0(profileDelegate).getPoints());
            ms1 localContentColor = bo.a;
            // The c() value from the ao read through bo.a, combined with 0.35F. It is used only as
            // the arrow tint when a move is not allowed.
            long disabledColor = ln.b(0.35F, ((ao) composer.j(localContentColor)).c());
            // The | operator is not short-circuit, so g, h and f all run on every composition even
            // when an earlier one already reports a change.
            boolean moveUpKeyChanged = composer.g(canMoveUp) | composer.h(context) | composer.f(point);
            Object moveUpLambda = composer.L();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new callback is built and stored with g0 only when a key changed or the slot read
            // by L equals Composer.Empty. Otherwise the stored instance is reused.
            if (moveUpKeyChanged || moveUpLambda == emptyValue) {
                moveUpLambda = new Function0() {
                    public final void moveUp() {
                        // canMoveUp is captured when the callback is built. Because it is also a
                        // key, a change rebuilds the callback; while it is false, a tap does
                        // nothing.
                        if (!canMoveUp) {
                            return;
                        }
                        // -1 moves the point one slot toward the start. The message passed along
                        // reuses the title's prefix and id.
                        ActionManageScreenKt.movePointOrderAndSave(context, point, -1,
                                "\u52a8\u4f5c #" + point.getId() + " \u5df2\u4e0a\u79fb\u5e76\u81ea\u52a8\u4fdd\u5b58");
                    }

                    @Override
                    public Object invoke() {
                        moveUp();
                        return Unit.INSTANCE;
                    }
                };
                composer.g0(moveUpLambda);
            }
            // The click callback comes from the slot above. The icon content is a Function2 that
            // c6.J takes with a fixed integer key and the composer.
            t50.a((Function0) moveUpLambda, null, false, 0L, 0.0F, 0.0F, 0.0F,
                    c6.J(-1193594435, new Function2() {
                        public final void invoke(fr composerInterface, int flags) {
                            boolean skippable = (flags & 3) != 2;
                            int changedBits = flags & 1;
                            lr composer = (lr) composerInterface;
                            if (composer.O(changedBits, skippable)) {
                                lf0 arrowUpIcon = h32.s;
                                // The vector is kept in the static field h32.s. It is built from
                                // the path once, on the first null read, and every later
                                // composition reuses that same object.
                                if (arrowUpIcon == null) {
                                    kf0 builder = new kf0("Filled.ArrowUpward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                    int fillType = k52.a;
                                    ar1 solidColor = new ar1(ln.b);
                                    PathBuilder pathBuilder = new PathBuilder();
                                    // An upward arrow in a 24×24 box. It has a shaft from y 7.83
                                    // to 20 at x 11–13 and a head whose tip is at (12, 4).
                                    pathBuilder.moveTo(4.0F, 12.0F);
                                    pathBuilder.lineToRelative(1.41F, 1.41F);
                                    pathBuilder.lineTo(11.0F, 7.83F);
                                    pathBuilder.verticalLineTo(20.0F);
                                    pathBuilder.horizontalLineToRelative(2.0F);
                                    pathBuilder.verticalLineTo(7.83F);
                                    pathBuilder.lineToRelative(5.58F, 5.59F);
                                    pathBuilder.lineTo(20.0F, 12.0F);
                                    pathBuilder.lineToRelative(-8.0F, -8.0F);
                                    pathBuilder.lineToRelative(-8.0F, 8.0F);
                                    pathBuilder.close();
                                    kf0.a(builder, pathBuilder.getNodes(), fillType, solidColor, 1.0F, 2, 1.0F);
                                    arrowUpIcon = builder.b();
                                    h32.s = arrowUpIcon;
                                }
                                long tint;
                                // Each branch calls W with its own key and then p(false). Enabled
                                // reads d() from the ao at bo.a; disabled uses the disabledColor
                                // captured from the outer run.
                                if (canMoveUp) {
                                    composer.W(-287974577);
                                    tint = ((ao) composer.j(bo.a)).d();
                                    composer.p(false);
                                } else {
                                    composer.W(-287973815);
                                    composer.p(false);
                                    tint = disabledColor;
                                }
                                ff0.a(arrowUpIcon, "\u4e0a\u79fb\u52a8\u4f5c", null, tint, composer, 48, 4);
                                return;
                            }
                            composer.R();
                        }

                        @Override
                        public Object invoke(Object first, Object second) {
                            invoke((fr) first, ((Number) second).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer), composer,
                    100663296);
            // The same slot pattern as moving up, but keyed on canMoveDown. Each button reads its
            // own slot in this fixed order, so the L calls line up with the g0 calls from earlier
            // compositions.
            boolean moveDownKeyChanged = composer.g(canMoveDown) | composer.h(context) | composer.f(point);
            Object moveDownLambda = composer.L();
            if (moveDownKeyChanged || moveDownLambda == emptyValue) {
                moveDownLambda = new Function0() {
                    public final void moveDown() {
                        // A tap on the last item, or on any item of an empty list, returns here
                        // without saving.
                        if (!canMoveDown) {
                            return;
                        }
                        // +1 moves the point one slot toward the end; the message uses a different
                        // fixed text from the move-up message.
                        ActionManageScreenKt.movePointOrderAndSave(context, point, 1,
                                "\u52a8\u4f5c #" + point.getId() + " \u5df2\u4e0b\u79fb\u5e76\u81ea\u52a8\u4fdd\u5b58");
                    }

                    @Override
                    public Object invoke() {
                        moveDown();
                        return Unit.INSTANCE;
                    }
                };
                composer.g0(moveDownLambda);
            }
            t50.a((Function0) moveDownLambda, null, false, 0L, 0.0F, 0.0F, 0.0F,
                    c6.J(-963286348, new Function2() {
                        public final void invoke(fr composerInterface, int flags) {
                            boolean skippable = (flags & 3) != 2;
                            int changedBits = flags & 1;
                            lr composer = (lr) composerInterface;
                            if (composer.O(changedBits, skippable)) {
                                // A separate static cache, wk0.u, holds the downward arrow, which
                                // is built once and then reused.
                                lf0 arrowDownIcon = wk0.u;
                                if (arrowDownIcon == null) {
                                    kf0 builder = new kf0("Filled.ArrowDownward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                    int fillType = k52.a;
                                    ar1 solidColor = new ar1(ln.b);
                                    PathBuilder pathBuilder = new PathBuilder();
                                    // This path mirrors the up arrow: the shaft runs at x 11–13
                                    // from y 4 to 16.17, and the tip is at (12, 20).
                                    pathBuilder.moveTo(20.0F, 12.0F);
                                    pathBuilder.lineToRelative(-1.41F, -1.41F);
                                    pathBuilder.lineTo(13.0F, 16.17F);
                                    pathBuilder.verticalLineTo(4.0F);
                                    pathBuilder.horizontalLineToRelative(-2.0F);
                                    pathBuilder.verticalLineToRelative(12.17F);
                                    pathBuilder.lineToRelative(-5.58F, -5.59F);
                                    pathBuilder.lineTo(4.0F, 12.0F);
                                    pathBuilder.lineToRelative(8.0F, 8.0F);
                                    pathBuilder.lineToRelative(8.0F, -8.0F);
                                    pathBuilder.close();
                                    kf0.a(builder, pathBuilder.getNodes(), fillType, solidColor, 1.0F, 2, 1.0F);
                                    arrowDownIcon = builder.b();
                                    wk0.u = arrowDownIcon;
                                }
                                long tint;
                                if (canMoveDown) {
                                    composer.W(1994765062);
                                    tint = ((ao) composer.j(bo.a)).d();
                                    composer.p(false);
                                } else {
                                    composer.W(1994765824);
                                    composer.p(false);
                                    tint = disabledColor;
                                }
                                ff0.a(arrowDownIcon, "\u4e0b\u79fb\u52a8\u4f5c", null, tint, composer, 48, 4);
                                return;
                            }
                            composer.R();
                        }

                        @Override
                        public Object invoke(Object first, Object second) {
                            invoke((fr) first, ((Number) second).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer), composer,
                    100663296);
            // The edit callback does not depend on position, so only context and point are keys
            // and a reorder alone does not rebuild it.
            boolean editKeyChanged = composer.h(context) | composer.f(point);
            Object editLambda = composer.L();
            if (editKeyChanged || editLambda == emptyValue) {
                editLambda = new Function0() {
                    public final void editPoint() {
                        ActionManageScreenKt.showPointEditDialog(context, point);
                    }

                    @Override
                    public Object invoke() {
                        editPoint();
                        return Unit.INSTANCE;
                    }
                };
                composer.g0(editLambda);
            }
            // The icon content comes from a shared lambda held in ComposableSingletons instead of
            // being built here for each item.
            t50.a((Function0) editLambda, null, false, 0L, 0.0F, 0.0F, 0.0F,
                    ComposableSingletons$ActionManageScreenKt.INSTANCE.getLambda$1533441333$app(), composer, 100663296);
            // No move flag is a key here, because deleting is allowed at any index.
            boolean deleteKeyChanged = composer.f(point) | composer.h(context);
            Object deleteLambda = composer.L();
            if (deleteKeyChanged || deleteLambda == emptyValue) {
                deleteLambda = new Function0() {
                    public final void deletePoint() {
                        // Removal is by id and happens as soon as the button is tapped. The toast
                        // reports the same id.
                        AutoClickCoordinator.INSTANCE.removePoint(point.getId());
                        Toast.makeText(context, "\u5df2\u5220\u9664\u52a8\u4f5c #" + point.getId(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public Object invoke() {
                        deletePoint();
                        return Unit.INSTANCE;
                    }
                };
                composer.g0(deleteLambda);
            }
            t50.a((Function0) deleteLambda, null, false, 0L, 0.0F, 0.0F, 0.0F,
                    c6.J(-264798282, new Function2() {
                        public final void invoke(fr composerInterface, int flags) {
                            boolean skippable = (flags & 3) != 2;
                            int changedBits = flags & 1;
                            lr composer = (lr) composerInterface;
                            if (composer.O(changedBits, skippable)) {
                                // fu0.n() supplies the icon, and the tint is the deleteTint field
                                // rather than a value read from the composer.
                                ff0.a(fu0.n(), "\u5220\u9664\u52a8\u4f5c", null, deleteTint, composer, 48, 4);
                                return;
                            }
                            composer.R();
                        }

                        @Override
                        public Object invoke(Object first, Object second) {
                            invoke((fr) first, ((Number) second).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer), composer,
                    100663296);
            // These close the inner row and then the header row, in reverse of the order they were
            // opened.
            composer.p(true);
            composer.p(true);
            // The detail lines below use the c() colour of the ao read through localContentColor,
            // unlike the bold title.
            e50.f("\u52a8\u4f5c\u7c7b\u578b\uff1a" + AutoClickModelsKt.getDisplayName(point.getActionType()), null,
                    ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            // Each optional block calls W in both branches and is followed by p(false). The three
            // else branches share the key 1744764077, while each shown branch has its own key.
            if (AutoClickModelsKt.getUsesScreenCoordinates(point.getActionType())) {
                composer.W(1763371331);
                e50.f("\u4e2d\u5fc3\u5750\u6807\uff1a(" + point.getX() + ", " + point.getY() + ")", null,
                        ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
                composer.W(1744764077);
            }
            composer.p(false);
            // With touch duration, delay 100, touch 50 and repeat 3 give "100ms / 50ms / 3" after
            // the prefix; without touch duration they give "100ms / 3".
            e50.f(AutoClickModelsKt.getUsesTouchDuration(point.getActionType())
                    ? "\u5ef6\u8fdf/\u89e6\u6478/\u91cd\u590d\uff1a" + point.getDelayMs() + "ms / "
                    + point.getTouchDurationMs() + "ms / " + point.getRepeatCount()
                    : "\u5ef6\u8fdf/\u91cd\u590d\uff1a" + point.getDelayMs() + "ms / " + point.getRepeatCount(), null,
                    ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (point.getActionType() == AutoClickActionType.Swipe) {
                composer.W(1764219553);
                Integer endX = point.getEndX();
                // A missing end point falls back to x + 200 and the same y. For x = 300, y = 500
                // with both ends null, the text shows (500, 500).
                int resolvedEndX = endX != null ? endX.intValue() : point.getX() + 200;
                Integer endY = point.getEndY();
                e50.f("\u6ed1\u52a8\u7ec8\u70b9\uff1a(" + resolvedEndX + ", " + (endY != null ? endY.intValue() : point.getY())
                        + ")", null, ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 262138);
            } else {
                composer.W(1744764077);
            }
            composer.p(false);
            if (point.getActionType() == AutoClickActionType.TextClick) {
                composer.W(1764614493);
                String targetText = point.getTargetText();
                // When targetText is blank, a fixed placeholder label is shown instead of
                // the text.
                e50.f("\u76ee\u6807\u6587\u5b57\uff1a"
                        + (StringsKt.isBlank(targetText) ? "\u672a\u8bbe\u7f6e" : targetText), null,
                        ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                // Continuous retry replaces the count and delay with a fixed label. Otherwise
                // count 5 and delay 1000 give "5", a fixed suffix, then " / 1000ms".
                e50.f(point.getContinuousRetry() ? "\u91cd\u8bd5\uff1a\u6301\u7eed\u91cd\u8bd5"
                        : "\u91cd\u8bd5\uff1a" + point.getTextFindRetryCount() + "\u6b21 / "
                        + point.getTextFindRetryDelayMs() + "ms", null, ((ao) composer.j(localContentColor)).c(), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
                composer.W(1744764077);
            }
            composer.p(false);
            composer.p(true);
            return;
        }
        // Reached only when O returns false; no container is opened on this path.
        composer.R();
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point: it unboxes the flags argument and always returns Unit.INSTANCE.
        invoke((go) o, (fr) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
