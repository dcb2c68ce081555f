/*
 * Builds an ExampleWorld inside try-with-resources, prints what the mod registered, then acts on
 * the first argument. The fire path snapshots every block in a fixed box and every entity's
 * position, fires, and ticks one tick at a time while watching for the projectile's removal. It
 * then compares the world with the snapshots and reports: explosions grouped by tick relative to
 * the firing tick, block changes counted per old-to-new pair, entity state, new entities, sounds,
 * packets the player received, client particles and the shader chain's last uniforms.
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.example.cbcenhancedshells.client.PrototypeShellShaderManager;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import com.example.cbcenhancedshells.network.CBCESNetworking;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

/**
 * Plays the game's part: loads the mod as Forge would, prints what it registered, then does what the arguments say.
 * <ul>
 *   <li>{@code fire <item id> [ticks] [shells to load...] [--claim]}: fires that block's projectile at the wall (loading
 *       the shells into a shell holder first; {@code --claim} claims the target's chunk for a team that forbids
 *       explosion damage) and prints what happened;</li>
 *   <li>{@code tooltip <item id> [shift]}: prints the tooltip a player sees.</li>
 * </ul>
 */
public class Main {
    /**
     * With fewer than two arguments, or a first word other than fire or tooltip, only the
     * registration summary is printed; the try block still closes the world, which stops the
     * server, even when fire throws.
     */
    public static void main(String[] args) throws Exception {
        try (ExampleWorld world = new ExampleWorld()) {
            printRegistration();
            if (args.length >= 2 && args[0].equals("fire")) fire(world, args);
            else if (args.length >= 2 && args[0].equals("tooltip")) tooltip(world, args[1], args.length > 2 && args[2].equals("shift"));
        }
    }

    /**
     * Counts the registry's values whose key has the mod's namespace; the unchecked cast lets
     * getKey accept a value of the wildcard type.
     */
    private static long count(ForgeRegistry<?> registry) {
        return registry.getValues().stream()
                .filter(v -> ExampleWorld.MOD_ID.equals(((ForgeRegistry<Object>) registry).getKey(v).getNamespace())).count();
    }

    private static void printRegistration() {
        // Fetched once because it serves both the count below and the tab lookup at the end of
        // this method.
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.registry(Registries.f_279569_);
        System.out.printf("Registered under %s: %d blocks, %d items, %d entity types, %d block entity types, %d particle types, "
                        + "%d sound events, %d creative tabs%n", ExampleWorld.MOD_ID, count(ForgeRegistries.BLOCKS), count(ForgeRegistries.ITEMS),
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.BLOCK_ENTITY_TYPES), count(ForgeRegistries.PARTICLE_TYPES),
                count(ForgeRegistries.SOUND_EVENTS), count(tabs));
        // Every registered entity type is checked, so a type from any namespace counts if
        // getProjectileHandler returns a handler for it; the propellant count below does the same
        // over every block.
        long handled = ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(t -> MunitionPropertiesHandler.getProjectileHandler(t) != null).count();
        System.out.printf("Common setup: %d projectile handlers, %d propellant handlers, channel messages %s; client: %d renderers%n",
                handled, ForgeRegistries.BLOCKS.getValues().stream().filter(b -> MunitionPropertiesHandler.getPropellantHandler(b) != null).count(),
                CBCESNetworking.CHANNEL.messageTypes().stream().map(Class::getSimpleName).toList(), EntityRenderers.PROVIDERS.size());
        // Relies on a tab registered under the id shells_tab in the mod's namespace.
        CreativeModeTab tab = tabs.getValue(new ResourceLocation(ExampleWorld.MOD_ID, "shells_tab"));
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().m_41720_() + ": "
                + tab.getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList());
    }

    private static void tooltip(ExampleWorld world, String id, boolean shift) {
        // Set before the lines are built, so tooltip code that reads Screen.shiftDown sees the
        // chosen state.
        Screen.shiftDown = shift;
        System.out.println("Tooltip of " + id + (shift ? " (shift held)" : "") + ":");
        // The lines are built for the world's server player with the NORMAL flag and printed as
        // plain strings.
        for (Component line : new ItemStack(ExampleWorld.item(id)).getTooltipLines(world.player, TooltipFlag.NORMAL))
            System.out.println("  | " + line.getString());
    }

    private static void fire(ExampleWorld world, String[] args) throws Exception {
        // Everything after the item id. For fire plasma_shell_mk1 60 a b --claim, rest starts as
        // [60, a, b, --claim]; remove drops the first --claim wherever it stands and reports
        // whether there was one, then 60 is taken as the tick count, leaving [a, b] as shells to
        // load.
        List<String> rest = new ArrayList<>(Arrays.asList(args).subList(2, args.length));
        boolean claim = rest.remove("--claim");
        // Only the first remaining word is tried as a tick count, so a number placed after a shell
        // id is treated as a shell id; without one the run lasts 40 ticks, and digits beyond the
        // int range make parseInt throw.
        int ticks = !rest.isEmpty() && rest.get(0).matches("\\d+") ? Integer.parseInt(rest.remove(0)) : 40;
        if (claim) {
            // The point x 70, z 0 lies in chunk (4, 0), since 70 / 16 rounds down to 4; the claim
            // is made before firing so it holds from the first explosion.
            world.claim(new BlockPos(ExampleWorld.WALL_X, 1, 0), false);
            System.out.println("Claimed the target's chunk for a team that forbids explosion damage");
        }
        // 176 by 33 by 97 positions, 563,376 in all, read twice; the box lies inside the loaded
        // chunks, which run from -128 to 127 on x and z.
        BlockPos from = new BlockPos(-48, -8, -48), to = new BlockPos(127, 24, 48);
        Map<BlockPos, BlockState> before = snapshot(world.level, from, to);
        Map<Entity, Vec3> startPositions = new HashMap<>();
        // Taken before firing, so the projectile and anything the shot spawns have no entry; the
        // entity report skips them and the spawned list counts them.
        for (Entity entity : world.level.getEntities()) startPositions.put(entity, entity.m_20182_());

        AbstractBigCannonProjectile projectile = world.fire(args[1], rest.toArray(String[]::new));
        System.out.println("Fired " + projectile.m_6095_() + (rest.isEmpty() ? "" : " loaded with " + rest));
        Vec3 detonation = null;
        // Explosion and sound ticks are printed relative to this: an explosion recorded at server
        // tick 1005 after a start of 1000 prints as tick 5.
        int startTick = world.server.m_129921_();
        for (int t = 0; t < ticks; t++) {
            world.run(1);
            // Recorded only on the first tick the projectile reports itself removed; t + 1 because
            // that tick has already run, so removal during the first run(1) prints tick 1.
            if (detonation == null && projectile.m_213877_()) {
                detonation = projectile.m_20182_();
                System.out.println("Detonated at " + detonation + " on tick " + (t + 1));
            }
        }

        System.out.println("Explosions (" + world.level.explosions.size() + "):");
        // A TreeMap keeps ticks in ascending order; each line shows how many explosions fell on
        // that tick, their distinct radii and up to four distinct interactions, with a
        // destroyed-block count except for NONE.
        Map<Long, List<Explosion>> byTick = new TreeMap<>();
        for (Explosion e : world.level.explosions) byTick.computeIfAbsent(e.tick - startTick, k -> new ArrayList<>()).add(e);
        byTick.forEach((tick, list) -> System.out.printf("  tick %d: %d x power %s, %s%n", tick, list.size(),
                list.stream().map(e -> String.valueOf(e.radius)).distinct().toList(),
                list.stream().map(e -> e.interaction + (e.interaction == Level.ExplosionInteraction.NONE ? "" : " (" + e.getBlocksDestroyed() + " blocks)")).distinct().limit(4).toList()));

        Map<String, Integer> changes = new TreeMap<>();
        // Both snapshots cover the same box with immutable keys, so before.get never misses; only
        // the block is compared, so a change of state within the same block is not counted.
        snapshot(world.level, from, to).forEach((pos, state) -> {
            BlockState old = before.get(pos);
            // Each key reads old block -> new block, so ten identical replacements make one entry
            // with the count 10.
            if (old.m_60734_() != state.m_60734_()) changes.merge(old.m_60734_() + " -> " + state.m_60734_(), 1, Integer::sum);
        });
        System.out.println("Blocks changed: " + (changes.isEmpty() ? "none" : changes));

        for (Entity entity : world.level.getEntities()) {
            Vec3 start = startPositions.get(entity);
            // Entities that appeared after firing have no start position and are left to the
            // spawned list below.
            if (start == null) continue;
            StringBuilder line = new StringBuilder("  " + entity.m_6095_() + ": moved " + String.format("%.1f", start.m_82554_(entity.m_20182_())) + " blocks");
            if (entity instanceof LivingEntity living) {
                line.append(String.format(", health %.1f", living.getHealth()));
                if (living.getLastDamageSource() != null) line.append(", last hurt by ").append(living.getLastDamageSource());
                if (living.getRemainingFireTicks() > 0) line.append(", burning");
                // The amplifier is printed under the label slowness; an amplifier of 0 is the
                // effect's first level.
                MobEffectInstance slow = living.getEffect(MobEffects.f_19597_);
                if (slow != null) line.append(", slowness ").append(slow.getAmplifier());
            }
            System.out.println(line);
        }
        // The loop above only reaches entities that getEntities still returns, so world.mob gets
        // its own line here, decided by m_6084_.
        if (!world.mob.m_6084_()) System.out.println("  " + world.mob.m_6095_() + ": killed");
        Map<String, Long> spawned = new TreeMap<>();
        for (Entity entity : world.level.getEntities())
            if (!startPositions.containsKey(entity)) spawned.merge(entity.m_6095_().toString(), 1L, Long::sum);
        if (!spawned.isEmpty()) System.out.println("Entities now in the world that were not there before: " + spawned);
        // Falling block entities without gravity are the ones counted as in orbit.
        long orbiting = world.level.getEntities().stream().filter(e -> e instanceof FallingBlockEntity f && f.isNoGravity()).count();
        if (orbiting > 0) System.out.println("Blocks in orbit: " + orbiting);

        for (Level.SoundPlayed sound : world.level.sounds)
            System.out.printf("Sound %s at tick %d, volume %.1f, pitch %.2f%n", sound.sound(), sound.tick() - startTick, sound.volume(), sound.pitch());
        // A particle packet is shown by its particle type's registry key, any other packet by its
        // toString.
        for (Object packet : world.player.received)
            System.out.println("Player received " + (packet instanceof ClientboundLevelParticlesPacket p
                    ? "particle " + ForgeRegistries.PARTICLE_TYPES.getKey(p.particle().getType()) : packet));

        // The first count is the particles the engine still holds; the second is the size of the
        // client level's own particles list, printed as CBC smoke particles spawned.
        ClientLevel clientLevel = world.client.f_91073_;
        System.out.printf("Client: %d particles alive %s, %d CBC smoke particles spawned%n", world.client.particleEngine.getParticles().size(),
                world.client.particleEngine.getParticles().stream().map(p -> p.getClass().getSimpleName()).distinct().toList(), clientLevel.particles.size());
        // Reads the manager's private postChain field by reflection; the section is skipped while
        // that field is null.
        PostChain chain = (PostChain) ObfuscationReflectionHelper.findField(PrototypeShellShaderManager.class, "postChain").get(PrototypeShellShaderManager.INSTANCE);
        if (chain != null) {
            System.out.println("Shader manager: effect active " + PrototypeShellShaderManager.INSTANCE.hasActiveEffects()
                    + ", post chain processed " + chain.processed + " times; uniforms of the last frame:");
            @SuppressWarnings("unchecked")
            List<PostPass> passes = (List<PostPass>) ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_").get(chain);
            // Values come from the first pass only; DetonationEffectClientTest checks that every
            // pass carries the same values for these uniforms.
            for (String name : List.of("DetPosX", "DetPosY", "DetPosZ", "EffectType", "Tier", "iTime", "NormalizedTime", "Fov", "Aspect", "WanderRadius"))
                System.out.printf("  %s = %.3f%n", name, passes.get(0).m_110074_().getUniform(name).get());
        }
    }

    private static Map<BlockPos, BlockState> snapshot(Level level, BlockPos from, BlockPos to) {
        Map<BlockPos, BlockState> states = new HashMap<>();
        // Keys are copied with immutable() so each entry keeps its own position even if the
        // iteration yields one shared mutable position.
        for (BlockPos pos : BlockPos.m_121940_(from, to)) states.put(pos.immutable(), level.m_8055_(pos));
        return states;
    }
}
