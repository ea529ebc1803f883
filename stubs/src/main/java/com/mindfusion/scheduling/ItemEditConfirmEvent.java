// Stand-in for the MindFusion scheduling library (not served by any registry): the end of an in-place edit
// of an item, which a listener may refuse.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;

public class ItemEditConfirmEvent extends ItemConfirmEvent {

    private static final long serialVersionUID = 1L;

    public ItemEditConfirmEvent(Object source, Item item) {
        super(source, item);
    }
}
