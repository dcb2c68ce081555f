/*
 * Creates CBC shell explosions and reads explosion power on CBC builds whose accessor names and
 * `ShellExplosion` constructors differ. `init` looks up the three accessors and two constructors
 * once, lazily, and caches them in static fields; a member that is absent is stored as null.
 * `newShellExplosion`, `blockPower` and `entityPower` each call `init` first, so callers need no
 * set-up step. Each one then picks a fallback based on which cached handles are non-null.
 */
package com.example.cbcenhancedshells;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.config.components.ExplosionPropertiesComponent;

///
/// 透過 `ExplosionPropertiesComponent` 直接建構，並用 reflection 把不同 CBC 版本的名稱差異吸收掉：
///
/// 1. **方法名稱**：舊版只有單一 `explosivePower()`，新版拆成 `blockDamagePower()` /
///    `entityDamagePower()`。因此用兩個 getter 取代原本單一的取值方式，找不到新名稱時退回舊名稱。
/// 2. **`ShellExplosion` 建構子簽章**：新版有 11 個參數（方塊與實體破壞力分開），
///    舊版只有 10 個（單一破壞力）。
///
/// 本類別在第一次使用時嘗試兩條建構子路徑、三個方法名稱，哪個能用就用哪個，同一支
/// jar 即可跑在兩種版本上。
public final class CBCESExplosionCompat {

    private CBCESExplosionCompat() {}

    /**
     * Volatile flag for double-checked locking. It is written last in `init`, after all five
     * handles, so a thread that reads true also sees the handles.
     */
    private static volatile boolean initialized = false;
    private static Method blockPowerMethod;     // blockDamagePower()
    private static Method entityPowerMethod;    // entityDamagePower()
    private static Method legacyPowerMethod;    // explosivePower()
    private static Constructor<ShellExplosion> newCtor;     // 11 args
    private static Constructor<ShellExplosion> legacyCtor;  // 10 args

    private static void init() {
        if (initialized) return;
        synchronized (CBCESExplosionCompat.class) {
            // Checked again under the lock because another thread may have finished `init` while
            // this one was waiting.
            if (initialized) return;
            Class<?> c = ExplosionPropertiesComponent.class;
            blockPowerMethod  = tryGet(c, "blockDamagePower");
            entityPowerMethod = tryGet(c, "entityDamagePower");
            legacyPowerMethod = tryGet(c, "explosivePower");
            // The parameter classes must match exactly, with primitives given as `double.class`
            // and `float.class`. `getConstructor` only finds public constructors.
            newCtor = tryCtor(Level.class, Entity.class, DamageSource.class,
                    double.class, double.class, double.class,
                    float.class, float.class, boolean.class, Level.ExplosionInteraction.class,
                    boolean.class);
            legacyCtor = tryCtor(Level.class, Entity.class, DamageSource.class,
                    double.class, double.class, double.class,
                    float.class, boolean.class, Level.ExplosionInteraction.class,
                    boolean.class);
            initialized = true;
        }
    }

    /**
     * `getMethod` finds public, no-argument methods, including inherited ones. An absent name
     * yields null instead of an exception, and that null drives the fallbacks.
     */
    private static Method tryGet(Class<?> c, String name) {
        try { return c.getMethod(name); }
        catch (NoSuchMethodException e) { return null; }
    }

    private static Constructor<ShellExplosion> tryCtor(Class<?>... params) {
        try { return ShellExplosion.class.getConstructor(params); }
        catch (NoSuchMethodException e) { return null; }
    }

    /// 透過 reflection 建構 `ShellExplosion`。優先使用 11 參數版本，否則退回 10 參數版本。
    public static ShellExplosion newShellExplosion(Level level, Entity source,
            DamageSource damageSource, double x, double y, double z,
            float blockPower, float entityPower, boolean fire,
            Level.ExplosionInteraction interaction, boolean noEffects) {
        init();
        try {
            // When both constructors exist, the 11-argument one wins, so block and entity power
            // reach separate parameters.
            if (newCtor != null) {
                return newCtor.newInstance(level, source, damageSource, x, y, z,
                        blockPower, entityPower, fire, interaction, noEffects);
            }
            // The 10-argument path has a single power slot: it receives `blockPower`, and
            // `entityPower` is dropped.
            if (legacyCtor != null) {
                return legacyCtor.newInstance(level, source, damageSource, x, y, z,
                        blockPower, fire, interaction, noEffects);
            }
        } catch (ReflectiveOperationException e) {
            // This also covers exceptions thrown inside the `ShellExplosion` constructor itself,
            // which reflection reports as `InvocationTargetException`.
            throw new IllegalStateException("Cannot construct CBC ShellExplosion", e);
        }
        // Reached only when neither constructor was found during `init`.
        throw new IllegalStateException("No known ShellExplosion constructor in loaded CBC version");
    }

    /// 取得彈丸對方塊的破壞力（blockDamagePower，沒有時用 explosivePower）。
    public static float blockPower(ExplosionPropertiesComponent comp) {
        init();
        // On a build that has only `explosivePower`, this method and `entityPower` return the same
        // value.
        return invoke(blockPowerMethod != null ? blockPowerMethod : legacyPowerMethod, comp);
    }

    /// 取得彈丸對實體的破壞力（entityDamagePower，沒有時用 explosivePower 兼作兩者）。
    public static float entityPower(ExplosionPropertiesComponent comp) {
        init();
        return invoke(entityPowerMethod != null ? entityPowerMethod : legacyPowerMethod, comp);
    }

    private static float invoke(Method m, ExplosionPropertiesComponent comp) {
        // A missing method or a null component gives 0, so callers get zero power instead of an
        // exception.
        if (m == null || comp == null) return 0F;
        // The boxed `Float` is unboxed to the primitive return. A non-`Float` result raises
        // `ClassCastException` and falls back to 0.
        try { return (Float) m.invoke(comp); }
        catch (ReflectiveOperationException | ClassCastException e) { return 0F; }
    }
}
