// Stand-in for the MindFusion scheduling library (not served by any registry): an item moved to another
// lane of the list view.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.ItemEvent;

public class ItemListLaneChangedEvent extends ItemEvent {

    private static final long serialVersionUID = 1L;

    public ItemListLaneChangedEvent(Object source, Item item) {
        super(source, item);
    }
}
