// Stand-in for Minecraft's OptionInstance (1.20.1, SRG names): one option's value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    public T m_231551_() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
