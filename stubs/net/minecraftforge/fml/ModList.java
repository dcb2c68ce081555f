// Stand-in for Forge's ModList (47.x): the mods present, set by the loader.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;

public class ModList {
    private static ModList instance;
    private final Set<String> mods;

    private ModList(Collection<String> mods) {
        this.mods = Set.copyOf(mods);
    }

    static void set(Collection<String> mods) {
        instance = new ModList(mods);
    }

    public static ModList get() {
        return instance;
    }

    public Set<String> getMods() {
        return mods;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
