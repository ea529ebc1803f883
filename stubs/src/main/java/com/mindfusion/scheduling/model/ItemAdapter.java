// Stand-in for the MindFusion scheduling library (not served by any registry): an item listener that does
// nothing until overridden.
package com.mindfusion.scheduling.model;

public class ItemAdapter implements ItemListener {

    @Override
    public void startTimeChanged(ItemTimeEvent e) {
    }

    @Override
    public void endTimeChanged(ItemTimeEvent e) {
    }
}
