// Stand-in for Minecraft 1.20.4 (not the game): a button that steps through a list of values.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final List<T> values;
    private final Function<T, Component> valueStringifier;
    private final boolean displayOnlyValue;
    private final OnValueChange<T> onValueChange;
    private int index;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component name, List<T> values, Function<T, Component> valueStringifier, boolean displayOnlyValue, OnValueChange<T> onValueChange) {
        super(x, y, width, height, name);
        this.values = values;
        this.valueStringifier = valueStringifier;
        this.displayOnlyValue = displayOnlyValue;
        this.onValueChange = onValueChange;
        this.value = values.get(0);
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueStringifier) {
        return new Builder<>(valueStringifier);
    }

    public static Builder<Boolean> m_168896_(Component on, Component off) {
        return new Builder<Boolean>(value -> value ? on : off).m_232502_(List.of(true, false));
    }

    @Override
    public void m_5691_() {
        // This always steps forward in this stub. The game steps backward while Shift is held.
        this.index = Math.floorMod(this.index + 1, this.values.size());
        this.value = this.values.get(this.index);
        this.onValueChange.onValueChange(this, this.value);
    }

    public void m_168892_(T value) {
        // A value that is not in the list leaves index at -1 here, so the next press goes to the
        // first value. The game keeps the old index in that case.
        this.index = this.values.indexOf(value);
        this.value = value;
    }

    // The value, or "Name: value"
    @Override
    public Component m_6035_() {
        Component valueText = this.valueStringifier.apply(this.value);
        return this.displayOnlyValue ? valueText : Component.m_237113_(super.m_6035_().getString() + ": " + valueText.getString());
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueStringifier;
        private List<T> values = new ArrayList<>();
        private boolean displayOnlyValue;

        private Builder(Function<T, Component> valueStringifier) {
            this.valueStringifier = valueStringifier;
        }

        public Builder<T> m_232502_(Collection<T> values) {
            this.values = new ArrayList<>(values);
            return this;
        }

        public Builder<T> m_168929_() {
            this.displayOnlyValue = true;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this.values, this.valueStringifier, this.displayOnlyValue, onValueChange);
        }
    }
}
