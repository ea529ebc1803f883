/*
 * A large report button laid out as a small panel: the optional icon on the left and, beside it,
 * the name in bold above a grey description, at a fixed preferred size of 300 by 60. The category
 * is kept only so callers can read it back to group buttons.
 */
package cl.cgs.rmes.utilities.style;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Boton de un reporte en el panel de reportes: icono a la izquierda, nombre y descripcion a la
 * derecha. La categoria agrupa los botones.
 */
public class ButtonReport extends JButton {

    private static final long serialVersionUID = 1L;

    private final String category;

    public ButtonReport(String name, String subtitle, Icon icon, String category) {
        this.category = category;
        // The 10-pixel horizontal gap separates the icon from the text block.
        setLayout(new BorderLayout(10, 0));
        setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setHorizontalAlignment(SwingConstants.LEFT);
        if (icon != null) {
            add(new JLabel(icon), BorderLayout.WEST);
        }
        JLabel labelName = new JLabel(name != null ? name : "");
        labelName.setFont(labelName.getFont().deriveFont(Font.BOLD, 13f));
        // Wrapping the subtitle in html lets a long description break over several lines within
        // the button width instead of being cut off.
        JLabel labelSubtitle = new JLabel(subtitle != null ? "<html>" + subtitle + "</html>" : "");
        labelSubtitle.setForeground(Color.DARK_GRAY);
        javax.swing.JPanel texts = new javax.swing.JPanel(new BorderLayout());
        // Left transparent so the button background shows behind both labels.
        texts.setOpaque(false);
        texts.add(labelName, BorderLayout.NORTH);
        texts.add(labelSubtitle, BorderLayout.CENTER);
        add(texts, BorderLayout.CENTER);
        setPreferredSize(new Dimension(300, 60));
    }

    public String getCategory() {
        return category;
    }
}
