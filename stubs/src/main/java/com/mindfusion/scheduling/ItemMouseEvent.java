// Stand-in for the MindFusion scheduling library (not served by any registry): a click on an item, with the
// mouse button (1048576 left, 2097152 right).
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.ItemEvent;

public class ItemMouseEvent extends ItemEvent {

    private static final long serialVersionUID = 1L;
    private final int button;

    public ItemMouseEvent(Object source, Item item, int button) {
        super(source, item);
        this.button = button;
    }

    public int getButton() {
        return button;
    }
}
