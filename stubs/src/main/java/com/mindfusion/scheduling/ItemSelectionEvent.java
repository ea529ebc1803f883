// Stand-in for the MindFusion scheduling library (not served by any registry): the selected items changed.
package com.mindfusion.scheduling;

import java.util.EventObject;

public class ItemSelectionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ItemSelectionEvent(Object source) {
        super(source);
    }
}
