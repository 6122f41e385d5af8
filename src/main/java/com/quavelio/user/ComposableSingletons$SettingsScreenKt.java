/*
 * Supplies five fixed composable lambdas: a back icon and four Arabic text labels meaning "clear
 * cache", "clear now", "cancel" and "close". The static block wraps each private body method in a
 * yb0 with its integer key. Each public getter returns that stored object, so every caller gets
 * the same instance instead of a new lambda per composition. Two lambdas take (composer, i); the
 * other three also take a w14 scope, which their bodies never read.
 */
package com.quavelio.user;

import com.quavelio.core.AppColors;

import unnamed.b85;
import unnamed.c70;
import unnamed.cn1;
import unnamed.en1;
import unnamed.ha0;
import unnamed.kg0;
import unnamed.lo;
import unnamed.vv1;
import unnamed.vz4;
import unnamed.w14;
import unnamed.yb0;

public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    private static cn1<kg0, Integer, b85> _lambda$_1337067592;
    private static en1<w14, kg0, Integer, b85> _lambda$_1918167888;
    private static en1<w14, kg0, Integer, b85> _lambda$_971130002;
    private static cn1<kg0, Integer, b85> lambda$660283337;
    private static en1<w14, kg0, Integer, b85> _lambda$_1782172513;

    // Composable lambda singletons, each keyed by its compile-time hash.
    static {
        _lambda$_1337067592 = new yb0(-1337067592,
                (cn1<kg0, Integer, b85>) (composer, i) -> lambda__1337067592$lambda$0(composer, i), false);
        _lambda$_1918167888 = new yb0(-1918167888,
                (en1<w14, kg0, Integer, b85>) (scope, composer, i) -> lambda__1918167888$lambda$1(scope, composer, i),
                false);
        _lambda$_971130002 = new yb0(-971130002,
                (en1<w14, kg0, Integer, b85>) (scope, composer, i) -> lambda__971130002$lambda$2(scope, composer, i),
                false);
        lambda$660283337 = new yb0(660283337,
                (cn1<kg0, Integer, b85>) (composer, i) -> lambda_660283337$lambda$3(composer, i), false);
        _lambda$_1782172513 = new yb0(-1782172513,
                (en1<w14, kg0, Integer, b85>) (scope, composer, i) -> lambda__1782172513$lambda$4(scope, composer, i),
                false);
    }

    /**
     * When the two low bits of i equal 2 and composer.s() returns true, only composer.v() runs and
     * no text is emitted. Any other value emits "مسح الذاكرة المؤقتة" (clear cache) through vz4.b
     * with c70.f.
     */
    private static final b85 lambda_660283337$lambda$3(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            vz4.b("مسح الذاكرة المؤقتة", null, c70.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return b85.a;
    }

    /**
     * Uses the same skip test as the other two-argument body. Otherwise it emits lo.a() through
     * vv1.a with the content string "Back" and the TextPrimary color from AppColors.
     */
    private static final b85 lambda__1337067592$lambda$0(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            vv1.a(lo.a(), "Back", null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        }
        return b85.a;
    }

    /**
     * The scoped bodies mask i with 17 and compare with 16, where the others use 3 and 2. For i =
     * 16 or 18 the result is 16, so the body can skip; for i = 17 the result is 17, so it always
     * emits. This one emits "إغلاق" (close) in PrimaryGold.
     */
    private static final b85 lambda__1782172513$lambda$4(w14 scope, kg0 composer, int i) {
        if ((i & 17) == 16 && composer.s()) {
            composer.v();
        } else {
            vz4.b("إغلاق", null, AppColors.INSTANCE.getPrimaryGold_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return b85.a;
    }

    /**
     * Uses the same skip test; it emits "مسح الآن" (clear now) with the value passed through
     * ha0.d.
     */
    private static final b85 lambda__1918167888$lambda$1(w14 scope, kg0 composer, int i) {
        if ((i & 17) == 16 && composer.s()) {
            composer.v();
        } else {
            vz4.b("مسح الآن", null, ha0.d(4293212469L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return b85.a;
    }

    /**
     * Uses the same skip test; it emits "إلغاء" (cancel) with c70.d, so it differs from the
     * clear-now label only in text and that third argument.
     */
    private static final b85 lambda__971130002$lambda$2(w14 scope, kg0 composer, int i) {
        if ((i & 17) == 16 && composer.s()) {
            composer.v();
        } else {
            vz4.b("إلغاء", null, c70.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return b85.a;
    }

    /**
     * The backing fields are private, so these getters are the only way in from outside this
     * class, and each returns the same object on every call.
     */
    public final cn1<kg0, Integer, b85> getLambda$_1337067592$MainApp_release() {
        return _lambda$_1337067592;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$_1782172513$MainApp_release() {
        return _lambda$_1782172513;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$_1918167888$MainApp_release() {
        return _lambda$_1918167888;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$_971130002$MainApp_release() {
        return _lambda$_971130002;
    }

    public final cn1<kg0, Integer, b85> getLambda$660283337$MainApp_release() {
        return lambda$660283337;
    }
}
