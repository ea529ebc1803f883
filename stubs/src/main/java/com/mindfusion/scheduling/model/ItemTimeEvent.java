// Stand-in for the MindFusion scheduling library (not served by any registry): the start or end time of an
// item changed.
package com.mindfusion.scheduling.model;

public class ItemTimeEvent extends ItemEvent {

    private static final long serialVersionUID = 1L;

    public ItemTimeEvent(Object source, Item item) {
        super(source, item);
    }
}
