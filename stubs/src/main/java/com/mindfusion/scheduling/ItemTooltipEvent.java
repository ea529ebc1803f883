// Stand-in for the MindFusion scheduling library (not served by any registry): a tooltip is about to be shown
// for an item; a listener may set its text.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.ItemEvent;

public class ItemTooltipEvent extends ItemEvent {

    private static final long serialVersionUID = 1L;
    private String tooltip;

    public ItemTooltipEvent(Object source, Item item, String tooltip) {
        super(source, item);
        this.tooltip = tooltip;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
