/*
 * Edits a list-valued config on a working copy and passes the copy to a callback. The constructor
 * copies the config's current list into values, which the screen, its ConfigList and every Entry
 * share. Entries hold only an index into it, so every structural change (add, remove, swap, reset)
 * clears the list widget and rebuilds one Entry per index. Text typed into an entry's edit box
 * goes through the config's parser and is stored at that index, with the box flagged valid or
 * invalid. The button built with onDone hands values over and calls m_7379_; reset refills values
 * from the default without calling onDone.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ListConfigScreen extends ModScreen {

    private final ConfigValueTypes.ConfigValue<List<?>> config;
    private final List<Object>             values;
    private final Consumer<List<Object>>   onDone;
    private final Component                subtitle;
    private       ConfigList               list;
    private       Button                   doneButton;
    private       Button                   cancelButton;
    private       Button                   addEntryButton;
    private       Button                   resetButton;

    public ListConfigScreen(ModScreen lastScreen, ConfigValueTypes.ConfigValue<List<?>> config, Consumer<List<Object>> onDone) {
        super(lastScreen, Component.m_237113_(config.getKey()), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());

        this.config = config;
        // A new LinkedList, so adding, removing or reordering here leaves the list returned by
        // getValue untouched until onDone is called.
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;
        // Unlike the enum screen, every comment is kept, joined with ", ".
        this.subtitle = Component.m_237113_(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    @Override
    protected void m_7856_() {
        this.m_7787_(this.list = new ConfigList(25));
        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> {
            // Passes the working list itself, not a further copy.
            this.onDone.accept(this.values);
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.cancelButton = Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_()).m_252987_(this.f_96543_ / 2 - 70, this.f_96544_ - 27, 70, 20).m_253136_());
        // Appends an empty string entry at the end of the list.
        this.m_7787_(this.addEntryButton = Button.m_253074_(Component.m_237113_("+ Add"), button -> this.list.addEntryToBottom()).m_252987_(this.f_96543_ / 2 - 140, this.f_96544_ - 27, 70, 20).m_253136_());
        this.m_7787_(this.resetButton = ConfigScreenUtils.createIconResetButton(this.f_96543_ / 2 + 150, this.f_96544_ - 27, button -> {
            // Clearing before addAll replaces the contents instead of appending the defaults;
            // refreshEntries then rebuilds the rows and scrolls back to the top.
            this.values.clear();
            this.values.addAll(this.config.getDefaultValue());
            this.list.refreshEntries();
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
        this.addEntryButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.resetButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Uses List.equals, so the button is active unless values has the same elements as the
        // default in the same order.
        this.resetButton.f_93623_ = !this.values.equals(this.config.getDefaultValue());
        graphics.m_280653_(this.f_96547_, this.subtitle, this.f_96543_ / 2, 20, 0xFFFFFF);
    }

    public class ConfigList extends ValueList<ListConfigScreen.Entry> {

        public ConfigList(int buttonSpacing) {
            super(ListConfigScreen.this.getListBackgroundTexture(), ListConfigScreen.this.f_96541_, ListConfigScreen.this.f_96543_, ListConfigScreen.this.f_96544_ - 64, 32, buttonSpacing);

            // One Entry per index; each entry keeps that index for its whole life.
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }

        public void addEntryToBottom() {
            // Every structural change clears the widget first and then rebuilds all rows, because
            // each Entry's captured index is stale once elements shift.
            this.m_93516_();
            // The new element is a plain empty String; it stays unparsed until text is typed into
            // its edit box.
            ListConfigScreen.this.values.add(ListConfigScreen.this.values.size(), "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }

        public void addEntry(int index) {
            this.m_93516_();
            // index may equal size, which is what the "+" button on the last entry passes (index +
            // 1), and then the element is appended.
            ListConfigScreen.this.values.add(index, "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }

        public void removeEntry(int index) {
            this.m_93516_();
            // index is an int, so this removes by position rather than by matching an element.
            ListConfigScreen.this.values.remove(index);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }

        @Override
        public int m_5759_() {
            return this.f_93618_;
        }

        @Override
        protected int m_5756_() {
            // Same offset as the enum list: f_93618_ minus 70.
            return this.f_93618_ - 70;
        }

        /**
         * Same rebuild as refreshEntries but keeps the current scroll position; moves and removals
         * use it so the view does not jump to the top.
         */
        public void refreshEntriesWithoutSetScrollAmount() {
            super.refreshEntries();
            this.m_93516_();
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }

        @Override
        public void refreshEntries() {
            super.refreshEntries();
            this.m_93516_();
            // Scroll is reset to 0 only in this variant.
            this.m_93410_(0.0);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++)
                this.m_7085_(new ListConfigScreen.Entry(i));
        }
    }

    public class Entry extends ValueList.Entry<Entry> {

        private final ConfigEditBox<?> editBox;
        private final Button           moveUpButton;
        private final Button           moveDownButton;
        private final Button           addButton;
        private final Button           removeButton;

        public Entry(final int index) {
            // The row's text is taken from the element at index.
            super(ListConfigScreen.this.values.get(index).toString());
            final Object currentValue = ListConfigScreen.this.values.size() > index ? ListConfigScreen.this.values.get(index) : "";
            this.editBox = new ConfigEditBox<>(ListConfigScreen.this.f_96547_, 0, 0, 210, 20, ListConfigScreen.this.config);
            this.editBox.m_94144_(currentValue.toString());
            // The parser returns a list and its first item is stored at this entry's index; any
            // exception, including an empty result from get(0), marks the box invalid and leaves
            // the stored element unchanged.
            this.editBox.m_94151_(newValue -> {
                try {
                    ListConfigScreen.this.values.set(index, ListConfigScreen.this.config.getParser().apply(newValue).get(0));
                    this.editBox.setValid(true);
                } catch (Exception e) {
                    this.editBox.setValid(false);
                }
            });
            this.moveUpButton = Button.m_253074_(Component.m_237113_("∧"), button -> {
                // No-op on the first entry; otherwise swaps with the element above and rebuilds,
                // since this entry's index now points at the other element.
                if (index > 0) {
                    Collections.swap(ListConfigScreen.this.values, index, index - 1);
                    ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                }
            }).m_252987_(0, 0, 20, 10).m_253136_();
            this.moveDownButton = Button.m_253074_(Component.m_237113_("∨"), button -> {
                // No-op on the last entry; otherwise swaps with the element below.
                if (index < ListConfigScreen.this.values.size() - 1) {
                    Collections.swap(ListConfigScreen.this.values, index, index + 1);
                    ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                }
            }).m_252987_(0, 0, 20, 10).m_253136_();
            // Inserts an empty element directly after this one.
            this.addButton = Button.m_253074_(Component.m_237113_("+"), button -> ListConfigScreen.this.list.addEntry(index + 1)).m_252987_(0, 0, 20, 20).m_253136_();
            this.removeButton = Button.m_253074_(Component.m_237113_("-"), button -> {
                // removeEntry already rebuilds the rows; a second rebuild follows, then the scroll
                // is set to m_93517_() minus 20.
                ListConfigScreen.this.list.removeEntry(index);
                ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                ListConfigScreen.this.list.m_93410_(ListConfigScreen.this.list.m_93517_() - 20);
            }).m_252987_(0, 0, 20, 20).m_253136_();
            this.children.add(this.editBox);
            this.children.add(this.moveUpButton);
            this.children.add(this.moveDownButton);
            this.children.add(this.addButton);
            this.children.add(this.removeButton);
        }

        @Override
        public void refreshEntry() {
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
            // All widgets are placed relative to half of entryRight; with entryRight 400 the edit
            // box starts at 70 and ends at 280, the arrows sit at 45 (the lower one 10 pixels
            // down), "+" at 300 and "-" at 320.
            this.editBox.m_264152_(entryRight / 2 - 130, entryTop);
            this.editBox.m_88315_(graphics, mouseX, mouseY, partialTicks);
            this.moveUpButton.m_264152_(entryRight / 2 - 155, entryTop);
            this.moveUpButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            this.moveDownButton.m_264152_(entryRight / 2 - 155, entryTop + 10);
            this.moveDownButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            this.addButton.m_264152_(entryRight / 2 + 100, entryTop);
            this.addButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            this.removeButton.m_264152_(entryRight / 2 + 120, entryTop);
            this.removeButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        }
    }
}
