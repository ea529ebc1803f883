// Stand-in for the MindFusion scheduling library (not served by any registry): an event about one item.
package com.mindfusion.scheduling.model;

import java.util.EventObject;

public class ItemEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final Item item;

    public ItemEvent(Object source, Item item) {
        super(source);
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
