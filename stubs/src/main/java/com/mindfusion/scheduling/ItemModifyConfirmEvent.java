// Stand-in for the MindFusion scheduling library (not served by any registry): an item being moved or
// resized, which a listener may refuse.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;

public class ItemModifyConfirmEvent extends ItemConfirmEvent {

    private static final long serialVersionUID = 1L;

    public ItemModifyConfirmEvent(Object source, Item item) {
        super(source, item);
    }
}
