/*
 * Holds sixteen objects built when the class loads, four Function2 and twelve Function3. Each is a
 * vp from an int key, false and an m2 or p6 instance, returned by INSTANCE getters named after the
 * key. Sixteen private bodies, each behind a public static forwarder, cast fr to lr and test
 * $changed. When O agrees, each emits one item: a short label for saving, copying, loading,
 * refreshing, importing or cancelling, one of two hint sentences, an e60.f call, or an icon passed
 * to ff0.a. Otherwise each calls R. Two icons are vector paths built on first use and cached in
 * the static fields x30.a and xi0.r.
 */
package com.example.littleclicker.ui;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ao;
import unnamed.ar1;
import unnamed.bo;
import unnamed.e50;
import unnamed.e60;
import unnamed.ff0;
import unnamed.fr;
import unnamed.h32;
import unnamed.ip1;
import unnamed.k52;
import unnamed.kf0;
import unnamed.lf0;
import unnamed.ln;
import unnamed.lr;
import unnamed.m2;
import unnamed.ov0;
import unnamed.p6;
import unnamed.ph1;
import unnamed.vp;
import unnamed.x30;
import unnamed.xi0;
import unnamed.yi0;
import unnamed.zm0;

public final class ComposableSingletons$ConfigManageScreenKt {
    public static final ComposableSingletons$ConfigManageScreenKt INSTANCE = new ComposableSingletons$ConfigManageScreenKt();

    /**
     * The p6 values do not follow the field suffixes: lambda2 wraps p6(19), lambda5 wraps p6(10),
     * and lambda10 wraps p6(13). Find a field by its argument, not by its number. Every Function2
     * field here wraps an m2, and every Function3 field wraps a p6.
     */
    private static Function2 lambda1 = new vp(-2002623562, false, new m2(5));

    /**
     * Fields are declared in the text order of their names (lambda1, lambda10 to lambda16, then
     * lambda2 to lambda9), and Java initializes them in that order after INSTANCE.
     */
    private static Function3 lambda10 = new vp(1121902914, false, new p6(13));

    private static Function2 lambda11 = new vp(-569138014, false, new m2(6));

    private static Function2 lambda12 = new vp(-1192641269, false, new m2(7));

    private static Function2 lambda13 = new vp(98829354, false, new m2(8));

    private static Function3 lambda14 = new vp(-1161742823, false, new p6(14));

    private static Function3 lambda15 = new vp(-1159402814, false, new p6(15));

    private static Function3 lambda16 = new vp(-492412383, false, new p6(18));

    private static Function3 lambda2 = new vp(-1920351001, false, new p6(19));

    private static Function3 lambda3 = new vp(-2080284813, false, new p6(20));

    private static Function3 lambda4 = new vp(1435105112, false, new p6(21));

    private static Function3 lambda5 = new vp(-1307105905, false, new p6(10));

    private static Function3 lambda6 = new vp(-859101610, false, new p6(11));

    private static Function3 lambda7 = new vp(-531405427, false, new p6(12));

    private static Function3 lambda8 = new vp(-351833511, false, new p6(16));

    private static Function3 lambda9 = new vp(409428034, false, new p6(17));

    private static final Unit lambda_1$lambda$0(fr $composer, int $changed) {
        // Compose only when the group is not skippable
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        // Function2 bodies mask with 3, which keeps bits 0 and 1. For $changed 2, 2 & 3 = 2, so
        // shouldCompose is false; 3 gives true. The cast above throws ClassCastException for any
        // fr that is not an lr.
        if ($composer2.O($changed & 1, shouldCompose)) {
            ff0.a(yi0.J(), "返回", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        // Both branches return Unit.INSTANCE, so a caller cannot tell from the result whether the
        // body ran.
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private body above; it passes both arguments through unchanged and
     * returns its Unit.
     */
    public static Unit getLambda_1$lambda$0(fr $composer, int $changed) {
        return lambda_1$lambda$0($composer, $changed);
    }

    private static final Unit lambda_10$lambda$9(zm0 $this$AnimatedVisibility, fr $composer, int $changed) {
        // Bodies with a receiver mask with 17 instead, so $changed 16 takes the R branch and 17
        // takes the text branch. The sentence says no configs exist yet and asks the user to save
        // the current one first.
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("暂无配置，请先保存当前配置。", null, ((ao) $composer2.j(bo.a)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262138);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_10$lambda$9(zm0 $this$AnimatedVisibility, fr $composer, int $changed) {
        return lambda_10$lambda$9($this$AnimatedVisibility, $composer, $changed);
    }

    private static final Unit lambda_11$lambda$10(fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // The icon is built once and cached
            lf0 icon = x30.a;
            if (icon == null) {
                // The four 24.0f values match the 24 by 24 range that every path coordinate below
                // stays inside; the remaining 0L, 0, false and 96 are passed as given.
                kf0 builder = new kf0("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = k52.a;
                ar1 fill = new ar1(ln.b);
                PathBuilder path = new PathBuilder();
                // Most commands are relative to the current point, so each step depends on the one
                // before; reordering or dropping a line shifts everything after it. For example,
                // after lineTo(8.91, 12.7) the next curveToRelative ends at (9.0, 12.0).
                path.moveTo(18.0f, 16.08f);
                path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                path.lineTo(8.91f, 12.7f);
                path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                path.lineToRelative(7.05f, -4.11f);
                path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                path.lineTo(8.04f, 9.81f);
                // One of four absolute commands in this path, along with moveTo and both lineTo
                // calls; it ends at (6.0, 9.0) whatever the relative steps before it did.
                path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                path.lineToRelative(7.12f, 4.16f);
                path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                path.close();
                // Hands kf0.a the builder, the finished node list, k52.a read above and the ar1
                // made from ln.b; builder.b() then yields the lf0.
                kf0.a(builder, path.getNodes(), defaultFillType, fill, 1.0f, 2, 1.0f);
                icon = builder.b();
                // Once this store is done, later calls find a non-null value and skip all 22 path
                // commands above.
                x30.a = icon;
            }
            // Passes the cached or new icon with 分享配置 (Share config), using the same null, 0L, 48,
            // 12 tail as the other ff0.a calls.
            ff0.a(icon, "分享配置", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_11$lambda$10(fr $composer, int $changed) {
        return lambda_11$lambda$10($composer, $changed);
    }

    private static final Unit lambda_12$lambda$11(fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // The icon is built once and cached
            lf0 icon = xi0.r;
            if (icon == null) {
                kf0 builder = new kf0("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = k52.a;
                ar1 fill = new ar1(ln.b);
                PathBuilder path = new PathBuilder();
                // First subpath, traced: (5, 20) to (19, 20), up to (19, 18), back to (5, 18) and
                // down to (5, 20), a 14 by 2 rectangle.
                path.moveTo(5.0f, 20.0f);
                path.horizontalLineToRelative(14.0f);
                path.verticalLineToRelative(-2.0f);
                path.horizontalLineTo(5.0f);
                path.verticalLineTo(20.0f);
                path.close();
                // Second subpath, traced: (19, 9) to (15, 9), up to (15, 3), across to (9, 3),
                // down to (9, 9), out to (5, 9). The relative (7, 7) then reaches (12, 16), and
                // lineTo closes back at (19, 9), leaving the tip just above the rectangle.
                path.moveTo(19.0f, 9.0f);
                path.horizontalLineToRelative(-4.0f);
                path.verticalLineTo(3.0f);
                path.horizontalLineTo(9.0f);
                path.verticalLineToRelative(6.0f);
                path.horizontalLineTo(5.0f);
                path.lineToRelative(7.0f, 7.0f);
                path.lineTo(19.0f, 9.0f);
                path.close();
                kf0.a(builder, path.getNodes(), defaultFillType, fill, 1.0f, 2, 1.0f);
                icon = builder.b();
                xi0.r = icon;
            }
            // The label 导出配置 means Export config.
            ff0.a(icon, "导出配置", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_12$lambda$11(fr $composer, int $changed) {
        return lambda_12$lambda$11($composer, $changed);
    }

    private static final Unit lambda_13$lambda$12(fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // Reuses h32.w(), which the action screen pairs with 编辑动作, here labelled 编辑配置名称 (Edit
            // config name).
            ff0.a(h32.w(), "编辑配置名称", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_13$lambda$12(fr $composer, int $changed) {
        return lambda_13$lambda$12($composer, $changed);
    }

    private static final Unit lambda_14$lambda$13(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // 保存名称 means Save name. This body and the 取消 (Cancel) body below use exactly the same
            // arguments apart from the text.
            e50.f("保存名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_14$lambda$13(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        return lambda_14$lambda$13($this$ActionEditButtonRow, $composer, $changed);
    }

    private static final Unit lambda_15$lambda$14(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_15$lambda$14(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        return lambda_15$lambda$14($this$ActionEditButtonRow, $composer, $changed);
    }

    private static final Unit lambda_16$lambda$15(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("导入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_16$lambda$15(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_16$lambda$15($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_2$lambda$1(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // The short labels 复制 (Copy), 保存当前配置, 新建空配置, 加载, 刷新 and 导入 all pass 0L and end with 6,
            // 0, 262142.
            e50.f("复制", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_2$lambda$1(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_2$lambda$1($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_3$lambda$2(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("保存当前配置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_3$lambda$2(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_3$lambda$2($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_4$lambda$3(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("新建空配置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_4$lambda$3(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_4$lambda$3($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_5$lambda$4(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // The only label here with a value in the third slot: ln.c replaces 0L, the first
            // trailing int is 390 rather than 6, and the last is 262138 rather than 262142. That
            // difference of 4 matches the other calls that supply this argument.
            e50.f("保存为新配置", null, ln.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 390, 0, 262138);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_5$lambda$4(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_5$lambda$4($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_6$lambda$5(zm0 $this$Column, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // Same order as the action screen's hint: e60.f with 6.0f first, then a sentence
            // saying the current config can be saved or saved as new, and configs loaded or copied
            // from the local list.
            e60.f($composer2, ip1.c(ov0.a, 6.0f));
            e50.f("可保存当前配置、另存为新配置，并从本地配置列表中加载或复制。", null, ((ao) $composer2.j(bo.a)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262138);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_6$lambda$5(zm0 $this$Column, fr $composer, int $changed) {
        return lambda_6$lambda$5($this$Column, $composer, $changed);
    }

    private static final Unit lambda_7$lambda$6(zm0 $this$Column, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // A bare e60.f call with 12.0f, identical to the action screen's sixth body.
            e60.f($composer2, ip1.c(ov0.a, 12.0f));
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_7$lambda$6(zm0 $this$Column, fr $composer, int $changed) {
        return lambda_7$lambda$6($this$Column, $composer, $changed);
    }

    private static final Unit lambda_8$lambda$7(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("加载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_8$lambda$7(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_8$lambda$7($this$TopAppBarActionButton, $composer, $changed);
    }

    private static final Unit lambda_9$lambda$8(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("刷新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_9$lambda$8(ph1 $this$TopAppBarActionButton, fr $composer, int $changed) {
        return lambda_9$lambda$8($this$TopAppBarActionButton, $composer, $changed);
    }

    /**
     * Getter names carry each vp key, with an underscore for a minus sign, so
     * getLambda$_2002623562$app returns lambda1, which was built with -2002623562.
     */
    public final Function2 getLambda$_2002623562$app() {
        return lambda1;
    }

    public final Function3 getLambda$1121902914$app() {
        return lambda10;
    }

    public final Function2 getLambda$_569138014$app() {
        return lambda11;
    }

    public final Function2 getLambda$_1192641269$app() {
        return lambda12;
    }

    public final Function2 getLambda$98829354$app() {
        return lambda13;
    }

    public final Function3 getLambda$_1161742823$app() {
        return lambda14;
    }

    public final Function3 getLambda$_1159402814$app() {
        return lambda15;
    }

    public final Function3 getLambda$_492412383$app() {
        return lambda16;
    }

    public final Function3 getLambda$_1920351001$app() {
        return lambda2;
    }

    public final Function3 getLambda$_2080284813$app() {
        return lambda3;
    }

    public final Function3 getLambda$1435105112$app() {
        return lambda4;
    }

    /**
     * Match getters to fields by key: this one returns lambda5, whose vp wraps p6(10).
     */
    public final Function3 getLambda$_1307105905$app() {
        return lambda5;
    }

    public final Function3 getLambda$_859101610$app() {
        return lambda6;
    }

    public final Function3 getLambda$_531405427$app() {
        return lambda7;
    }

    public final Function3 getLambda$_351833511$app() {
        return lambda8;
    }

    public final Function3 getLambda$409428034$app() {
        return lambda9;
    }
}
