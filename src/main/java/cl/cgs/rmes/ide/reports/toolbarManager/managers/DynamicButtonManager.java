package cl.cgs.rmes.ide.reports.toolbarManager.managers;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

/**
 * One look for every button of the main toolbars: the same size, the icon above the text.
 */
public final class DynamicButtonManager {

    /**
     * Single shared instance; the constructor is private, so getInstance is the only way to get
     * one.
     */
    private static final DynamicButtonManager INSTANCE = new DynamicButtonManager();
    private final Dimension buttonDimension = new Dimension(96, 64);

    private DynamicButtonManager() {
    }

    public static DynamicButtonManager getInstance() {
        return INSTANCE;
    }

    public Dimension getButtonDimension() {
        // Returns a copy, so a caller that resizes the returned Dimension does not change the size
        // of later buttons.
        return new Dimension(buttonDimension);
    }

    /**
     * Gives the button the toolbar size and puts its text under the icon.
     */
    public void configure(AbstractButton button) {
        // Clicking the button then does not take keyboard focus from the component that had it.
        button.setFocusable(false);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Preferred, minimum and maximum are all 96 by 64, so layouts that honor these sizes
        // neither stretch nor shrink the button.
        button.setPreferredSize(getButtonDimension());
        button.setMinimumSize(getButtonDimension());
        button.setMaximumSize(getButtonDimension());
    }
}
