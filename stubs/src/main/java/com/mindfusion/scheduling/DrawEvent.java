// Stand-in for the MindFusion scheduling library (not served by any registry): an item is being drawn.
package com.mindfusion.scheduling;

import java.util.EventObject;

public class DrawEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public DrawEvent(Object source) {
        super(source);
    }
}
