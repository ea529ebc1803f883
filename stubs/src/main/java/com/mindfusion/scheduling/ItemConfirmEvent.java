// Stand-in for the MindFusion scheduling library (not served by any registry): an item action that a
// listener may refuse with setConfirm(false).
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.ItemEvent;

public class ItemConfirmEvent extends ItemEvent {

    private static final long serialVersionUID = 1L;
    private boolean confirm = true;

    public ItemConfirmEvent(Object source, Item item) {
        super(source, item);
    }

    public boolean getConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }
}
