package cl.cgs.critialfailuremode.gui.wizard.pages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Side band of a wizard template page: the step's title (plain text or HTML) written upwards,
 * with the step number in its tooltip.
 */
public class AcrWizardRotatedPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final int BAND_WIDTH = 60;

    private final JLabel label;

    public AcrWizardRotatedPanel(int number, String title) {
        label = new JLabel(title, SwingConstants.CENTER);
        label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        label.setForeground(Color.WHITE);
        setBackground(new Color(0, 84, 147));
        // Every tag becomes a space before trimming, so number 1 with "<html><b>Title</b></html>"
        // gives the tooltip "1. Title". The title must not be null.
        setToolTipText(number + ". " + title.replaceAll("<[^>]*>", " ").trim());
        setPreferredSize(new Dimension(BAND_WIDTH, 400));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The translate and rotate below act on this copy, so they never reach the caller's
        // Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            // The label is laid out with width and height swapped and drawn turned a quarter to
            // the left, so it reads from bottom to top.
            label.setSize(getHeight(), getWidth());
            label.doLayout();
            // The origin moves to the bottom edge first, so the rotated label lands inside the
            // band and not above it.
            g2.translate(0, getHeight());
            g2.rotate(-Math.PI / 2);
            label.paint(g2);
        } finally {
            g2.dispose();
        }
    }
}
