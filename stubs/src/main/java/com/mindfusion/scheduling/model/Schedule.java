// Stand-in for the MindFusion scheduling library (not served by any registry): the items shown by a
// calendar. Changes made between startItemChange and endItemChange are kept as commands.
package com.mindfusion.scheduling.model;

import java.util.ArrayList;
import java.util.List;

public class Schedule {

    private final List<Item> items = new ArrayList<>();
    private final List<ChangeItemCommand> changes = new ArrayList<>();
    private Item changing;

    /** The live list of items. */
    public List<Item> getItems() {
        return items;
    }

    /** A copy of the items, safe to iterate while items change. */
    public List<Item> getAllItems() {
        return new ArrayList<>(items);
    }

    public void clear() {
        items.clear();
        changes.clear();
        changing = null;
    }

    public void startItemChange(Item item) {
        changing = item;
    }

    public void endItemChange(ChangeItemCommand command) {
        if (changing != null && command.getItem() == changing) {
            changes.add(command);
        }
        changing = null;
    }
}
