/*
 * Builds six callback objects when the class loads. Each is a vp made from an int key, false and
 * an m2 or p6 instance, and INSTANCE getters named after the keys return them. Six private static
 * bodies cast the incoming fr to lr and test bits of $changed. When O agrees, each emits one fixed
 * item: yi0.J() labelled 返回, a hint sentence, the 添加动作 label, a no-actions-yet sentence, h32.w()
 * labelled 编辑动作, or an e60.f call with 12.0f. Otherwise it calls R. Outside callers reach each
 * body only through its public static forwarder.
 */
package com.example.littleclicker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ao;
import unnamed.bo;
import unnamed.e50;
import unnamed.e60;
import unnamed.ff0;
import unnamed.fr;
import unnamed.h32;
import unnamed.ip1;
import unnamed.lr;
import unnamed.m2;
import unnamed.ov0;
import unnamed.p6;
import unnamed.ph1;
import unnamed.vp;
import unnamed.yi0;
import unnamed.zm0;

public final class ComposableSingletons$ActionManageScreenKt {
    public static final ComposableSingletons$ActionManageScreenKt INSTANCE = new ComposableSingletons$ActionManageScreenKt();

    /**
     * Each field is built once during class initialization: Function2 fields wrap an m2 and
     * Function3 fields wrap a p6. The fields are not final, but nothing in this class reassigns
     * them, so getLambda$_940065810$app returns this same object on every call; the underscore
     * stands for the key's minus sign.
     */
    private static Function2 lambda1 = new vp(-940065810, false, new m2(3));

    private static Function3 lambda2 = new vp(1054432671, false, new p6(1));

    private static Function3 lambda3 = new vp(1275101225, false, new p6(2));

    private static Function3 lambda4 = new vp(-574038150, false, new p6(3));

    private static Function2 lambda5 = new vp(1533441333, false, new m2(4));

    private static Function3 lambda6 = new vp(111561304, false, new p6(4));

    private static final Unit lambda_1$lambda$0(fr $composer, int $changed) {
        // Compose only when the group is not skippable
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        // The cast above requires the fr argument to be an lr, or it throws ClassCastException. O
        // then receives the low bit of $changed and shouldCompose. For $changed 2, 2 & 3 = 2, so
        // shouldCompose is false; for 0 or 3 it is true. O's result alone picks the branch.
        if ($composer2.O($changed & 1, shouldCompose)) {
            // The trailing null, 0L, 48 and 12 are the same in every ff0.a call across these
            // screens.
            ff0.a(yi0.J(), "返回", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_1$lambda$0(fr $composer, int $changed) {
        return lambda_1$lambda$0($composer, $changed);
    }

    private static final Unit lambda_2$lambda$1(zm0 $this$AnimatedVisibility, fr $composer, int $changed) {
        // Bodies that take a receiver mask with 17, which keeps bits 0 and 4. For $changed 16, 16
        // & 17 = 16, so shouldCompose is false; 17 and 0 both give true.
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e60.f($composer2, ip1.c(ov0.a, 6.0f));
            // The third argument is read through $composer2.j(bo.a), cast to ao, then c(). Every
            // call here that supplies it ends with 262138, while calls passing 0L end with 262142,
            // a difference of 4.
            e50.f("可在这里设置运行参数，以及添加、编辑和删除动作。动作悬浮窗中的改动也会同步到此处。", null, ((ao) $composer2.j(bo.a)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262138);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_2$lambda$1(zm0 $this$AnimatedVisibility, fr $composer, int $changed) {
        return lambda_2$lambda$1($this$AnimatedVisibility, $composer, $changed);
    }

    private static final Unit lambda_3$lambda$2(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("添加动作", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_3$lambda$2(ph1 $this$ActionEditButtonRow, fr $composer, int $changed) {
        return lambda_3$lambda$2($this$ActionEditButtonRow, $composer, $changed);
    }

    private static final Unit lambda_4$lambda$3(zm0 $this$Column, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e50.f("暂无动作，可点击“添加动作”或在动作悬浮窗中添加。", null, ((ao) $composer2.j(bo.a)).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262138);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_4$lambda$3(zm0 $this$Column, fr $composer, int $changed) {
        return lambda_4$lambda$3($this$Column, $composer, $changed);
    }

    private static final Unit lambda_5$lambda$4(fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            // Same ff0.a shape as the 返回 body, but with h32.w() and 编辑动作 (Edit action). The config
            // screen reuses h32.w() for its name-editing item.
            ff0.a(h32.w(), "编辑动作", null, 0L, $composer2, 48, 12);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_5$lambda$4(fr $composer, int $changed) {
        return lambda_5$lambda$4($composer, $changed);
    }

    private static final Unit lambda_6$lambda$5(zm0 $this$Column, fr $composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        lr $composer2 = (lr) $composer;
        if ($composer2.O($changed & 1, shouldCompose)) {
            e60.f($composer2, ip1.c(ov0.a, 12.0f));
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }

    public static Unit getLambda_6$lambda$5(zm0 $this$Column, fr $composer, int $changed) {
        return lambda_6$lambda$5($this$Column, $composer, $changed);
    }

    public final Function2 getLambda$_940065810$app() {
        return lambda1;
    }

    public final Function3 getLambda$1054432671$app() {
        return lambda2;
    }

    public final Function3 getLambda$1275101225$app() {
        return lambda3;
    }

    public final Function3 getLambda$_574038150$app() {
        return lambda4;
    }

    public final Function2 getLambda$1533441333$app() {
        return lambda5;
    }

    public final Function3 getLambda$111561304$app() {
        return lambda6;
    }
}
