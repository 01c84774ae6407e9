/*
 * Holds five Function3 objects built when the class loads. Each is a vp from an int key, false and
 * one of p6(5) to p6(9), returned by INSTANCE getters named after their keys. Five private bodies,
 * each behind a public static forwarder, cast fr to lr and mask $changed with 17. When O agrees,
 * four of them pass a fixed title to e50.f: 参数设置, 配置管理, 选择时间 or 配置 NTP 服务器. The third calls e60.f
 * with 24.0f instead. Otherwise each calls R.
 */
package com.example.littleclicker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.e50;
import unnamed.e60;
import unnamed.fr;
import unnamed.ip1;
import unnamed.lr;
import unnamed.ov0;
import unnamed.p6;
import unnamed.ph1;
import unnamed.vp;
import unnamed.zm0;

public final class ComposableSingletons$AutoClickScreenKt {
    public static final ComposableSingletons$AutoClickScreenKt INSTANCE = new ComposableSingletons$AutoClickScreenKt();

    /**
     * Argument order follows field order in this class: lambdaN wraps p6(N + 4), so lambda3 holds
     * p6(7). These p6 numbers continue from the action screen's p6(1) to p6(4) and stop before the
     * config screen's p6(10).
     */
    private static Function3 lambda1 = new vp(-1870023579, false, new p6(5));

    private static Function3 lambda2 = new vp(-430238130, false, new p6(6));

    private static Function3 lambda3 = new vp(-1629897512, false, new p6(7));

    private static Function3 lambda4 = new vp(-1198596054, false, new p6(8));

    private static Function3 lambda5 = new vp(-188256173, false, new p6(9));

    private static final Unit lambda_1$lambda$0(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        // Compose only when the group is not skippable
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        // Traced: for $changed 16, 16 & 17 = 16, so shouldCompose is false; 1 gives 1 and 17 gives
        // 17, both true. O then gets that flag together with the low bit $changed & 1.
        if ($composer2.O($changed & 1, shouldCompose)) {
            // Headers pass only the string and the composer. The 0L third argument goes with the
            // final 262142, as in every other 0L call in these screens.
            e50.f("参数设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_1$lambda$0(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        return lambda_1$lambda$0($this$SectionHeaderRow, $composer, $changed);
    }

    private static final Unit lambda_2$lambda$1(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("配置管理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_2$lambda$1(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        return lambda_2$lambda$1($this$SectionHeaderRow, $composer, $changed);
    }

    private static final Unit lambda_3$lambda$2(zm0 $this$Column, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // 24.0f is the largest value passed to e60.f in these screens, which otherwise use
            // 6.0f and 12.0f.
            e60.f($composer2, ip1.c(ov0.a, 24.0f));
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_3$lambda$2(zm0 $this$Column, fr $composer, int $changed) {
        return lambda_3$lambda$2($this$Column, $composer, $changed);
    }

    private static final Unit lambda_4$lambda$3(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("选择时间", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_4$lambda$3(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        return lambda_4$lambda$3($this$SectionHeaderRow, $composer, $changed);
    }

    private static final Unit lambda_5$lambda$4(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("配置 NTP 服务器", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_5$lambda$4(ph1 $this$SectionHeaderRow, fr $composer, int $changed) {
        return lambda_5$lambda$4($this$SectionHeaderRow, $composer, $changed);
    }

    /**
     * The underscore in each getter name replaces the key's minus sign, so this one returns the
     * field built with -1870023579.
     */
    public final Function3 getLambda$_1870023579$app() {
        return lambda1;
    }

    public final Function3 getLambda$_430238130$app() {
        return lambda2;
    }

    public final Function3 getLambda$_1629897512$app() {
        return lambda3;
    }

    public final Function3 getLambda$_1198596054$app() {
        return lambda4;
    }

    public final Function3 getLambda$_188256173$app() {
        return lambda5;
    }
}
