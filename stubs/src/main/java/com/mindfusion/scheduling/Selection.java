// Stand-in for the MindFusion scheduling library (not served by any registry): which items are selected and how
// selection looks.
package com.mindfusion.scheduling;

import java.util.ArrayList;
import java.util.List;

import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.Style;

public class Selection {

    private final List<Item> items = new ArrayList<>();
    private int style;
    private boolean enabled = true;
    private Style selectedElementsStyle;

    public List<Item> getItems() {
        return items;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectedElementsStyle(Style style) {
        this.selectedElementsStyle = style;
    }

    /** Clears the selection. */
    public void reset() {
        items.clear();
    }
}
