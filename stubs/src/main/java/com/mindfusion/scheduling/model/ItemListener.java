// Stand-in for the MindFusion scheduling library (not served by any registry): receives changes of one item.
package com.mindfusion.scheduling.model;

import java.util.EventListener;

public interface ItemListener extends EventListener {

    void startTimeChanged(ItemTimeEvent e);

    void endTimeChanged(ItemTimeEvent e);
}
