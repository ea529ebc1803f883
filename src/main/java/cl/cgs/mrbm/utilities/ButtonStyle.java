package cl.cgs.mrbm.utilities;

import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

/**
 * Looks of the buttons of the RBM module.
 */
public final class ButtonStyle {

    /**
     * One font shared by every styled button; a Font cannot be changed after creation.
     */
    private static final Font FONT = new Font("Dialog", Font.BOLD, 12);

    private ButtonStyle() {
    }

    /**
     * A button that confirms or adds something: green with white bold text.
     */
    public static void paintSuccessButton(JButton button) {
        button.setBackground(ColorsUtil.GREENDARK);
        button.setForeground(Color.WHITE);
        button.setFont(FONT);
        // Opaque, so the background color is painted even by look-and-feels that leave buttons
        // transparent.
        button.setOpaque(true);
        button.setFocusPainted(false);
    }
}
