// Stand-in for the MindFusion scheduling library (not served by any registry): how items are drawn.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Style;

/**
 * These setters only store their values, which nothing in this stub reads; in MindFusion's library
 * they change how items are drawn.
 */
public class ItemSettings {

    private boolean capIncompleteSegments = true;
    private int shadowStyle;
    private int showClocks;
    private boolean useExtendedStyles;
    private Style pointedItemStyle;

    public void setCapIncompleteSegments(boolean value) {
        this.capIncompleteSegments = value;
    }

    public void setShadowStyle(int value) {
        this.shadowStyle = value;
    }

    public void setShowClocks(int value) {
        this.showClocks = value;
    }

    public void setUseExtendedStyles(boolean value) {
        this.useExtendedStyles = value;
    }

    public void setPointedItemStyle(Style style) {
        this.pointedItemStyle = style;
    }
}
