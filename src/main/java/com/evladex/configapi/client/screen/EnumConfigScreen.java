/*
 * Lets the user pick one constant of an enum config value from a scrolling list and hands the
 * choice to a callback. The constructor copies the current value and every constant of the default
 * value's enum class. Each EnumList.Entry wraps one constant, and clicking an entry both selects
 * it in the list and overwrites the screen's value field. The button built with onDone passes that
 * field on and then calls m_7379_. The reset button only puts the default back into the field and
 * the selection, so nothing reaches onDone unless that button is pressed afterwards.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class EnumConfigScreen<E extends Enum<E>> extends ModScreen {

    public final Component subtitle;

    private final ConfigValueTypes.ConfigValue<Enum<E>> config;
    private       Enum<?>              value;
    private final Enum<?>[]            values;
    private final Consumer<Enum<?>>    onDone;

    public EnumConfigScreen<E>.EnumList       list;
    private   Button                          doneButton;
    private   Button                          cancelButton;
    private   Button                          resetButton;

    public EnumConfigScreen(ModScreen lastScreen, ConfigValueTypes.ConfigValue<Enum<E>> config, Consumer<Enum<?>> onDone) {
        super(lastScreen, Component.m_237113_(config.getKey()), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());

        this.config = config;
        this.onDone = onDone;
        // Joins the config's comments with ", " but drops any comment starting with "Allowed
        // Values: ", so comments ["Render mode", "Allowed Values: A, B"] give the subtitle "Render
        // mode".
        this.subtitle = Component.m_237113_(config.getComments().stream().filter(comment -> !comment.startsWith("Allowed Values: ")).collect(Collectors.joining(", ")));
        this.value = config.getValue();
        // The choices come from the default value's declaring class, so the default must be
        // non-null; getDeclaringClass rather than getClass keeps constants that have their own
        // bodies mapped to their enum type.
        this.values = config.getDefaultValue().getDeclaringClass().getEnumConstants();
    }

    @Override
    protected void m_7856_() {
        this.m_7787_(this.list = new EnumList(25));
        // Preselects the entry holding the same constant as value; == is enough because each enum
        // constant is a single instance, and if nothing matches the selection is set to null.
        this.list.m_6987_(this.list.m_6702_().stream().filter(entry -> entry.value == this.value).findFirst().orElse(null));
        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> {
            this.onDone.accept(this.value);
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.cancelButton = Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_()).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        // Reset only rewrites value and the list selection to the default; onDone is not called
        // here.
        this.m_7787_(this.resetButton = ConfigScreenUtils.createIconResetButton(this.f_96543_ / 2 + 150, this.f_96544_ - 27, button -> {
            this.value = this.config.getDefaultValue();
            this.list.m_6987_(this.list.m_6702_().stream().filter(entry -> entry.value == this.config.getDefaultValue()).findFirst().orElse(null));
        }));
        this.resetButton.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(this.config)));
        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.doneButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.cancelButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.resetButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Recomputed on every frame after the buttons are drawn, so the reset button is active
        // only while the chosen constant differs from the default.
        this.resetButton.f_93623_ = !this.value.equals(this.config.getDefaultValue());
        graphics.m_280653_(this.f_96547_, this.subtitle, this.f_96543_ / 2, 20, 0xFFFFFF);
    }

    public class EnumList extends ModObjectSelectionList<EnumList.Entry> {

        public EnumList(int buttonSpacing) {
            super(EnumConfigScreen.this.getListBackgroundTexture(), EnumConfigScreen.this.f_96541_, EnumConfigScreen.this.f_96543_, EnumConfigScreen.this.f_96544_ - 64, 32, buttonSpacing);
            // One Entry per constant, added in declaration order.
            Stream.of(EnumConfigScreen.this.values).map(value -> new Entry(value)).forEach(this::m_7085_);
        }

        @Override
        public int m_5759_() {
            return this.f_93618_;
        }

        @Override
        protected int m_5756_() {
            // Returns f_93618_ minus 70, e.g. 330 for a list 400 wide.
            return this.f_93618_ - 70;
        }

        public class Entry extends ModObjectSelectionList.Entry<Entry> {

            protected final Enum<?> value;
            private final   Component name;

            public Entry(Enum<?> value) {
                this.value = value;
                this.name = Component.m_237113_(value.name());
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The x coordinate is entryLeft plus half of entryRight, not the midpoint of the
                // two; with left 10 and right 310 the name is drawn at 165.
                graphics.m_280653_(EnumConfigScreen.this.f_96547_, this.name, entryLeft + entryRight / 2, entryTop + 6, 0xFFFFFF);
            }

            @Override
            public @NotNull Component m_142172_() {
                return this.name;
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Any click with any mouse button selects this entry and copies its constant into
                // the screen's value, and the click is always reported as handled.
                EnumConfigScreen.this.list.m_6987_(this);
                EnumConfigScreen.this.value = this.value;
                return true;
            }
        }
    }
}
