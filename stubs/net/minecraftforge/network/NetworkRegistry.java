// Stand-in for Forge's NetworkRegistry (47.x): builds a named channel (one protocol version on both sides here).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        /**
         * These three setters ignore their arguments, so no channel version is checked, unlike
         * Forge, which refuses a connection whose version a side's predicate rejects.
         */
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }

        public SimpleChannel simpleChannel() {
            return new SimpleChannel(name);
        }
    }
}
