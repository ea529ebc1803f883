/*
 * Shows a modal dialog that explains the Nelson-Aalen chart symbols. Each row is a JLabel with
 * text from Keys and a CircleIcon, a white disc with a coloured outline. The larger gray circle
 * stands for the bubble size. showMe centres the dialog on its owner before showing it, and both
 * the close button and the window's close action dispose it.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Symbology of the Nelson-Aalen chart: what the outline colour of each event says (red: the event
 * stops the node; green: it does not) and what the size of the bubble means (its duration).
 */
public class NelsonAalenCustomLeyend extends JDialog {

    public NelsonAalenCustomLeyend(Window window) {
        // APPLICATION_MODAL blocks every other window of the application, so setVisible(true) in
        // showMe returns only after the dialog is closed.
        super(window, Keys.get("Simbologia"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        // Zero rows means one row per label in a single column, with 4 pixel gaps.
        JPanel items = new JPanel(new GridLayout(0, 1, 4, 4));
        items.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        items.add(new JLabel(Keys.get("Contorno_rojo:_detiene_el_nodo"), new CircleIcon(Color.RED, 12), JLabel.LEFT));
        // This green is darker than Color.GREEN.
        items.add(new JLabel(Keys.get("Contorno_verde:_no_detiene_el_nodo"), new CircleIcon(new Color(0, 150, 0), 12), JLabel.LEFT));
        items.add(new JLabel(Keys.get("El_tamano_de_la_burbuja_indica_la_duracion_de_la_detencion"), new CircleIcon(Color.GRAY, 18), JLabel.LEFT));
        add(items, BorderLayout.CENTER);

        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        // pack runs before showMe so the dialog already has its size when it is centred.
        pack();
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private static final class CircleIcon implements Icon {

        private final Color outline;
        private final int size;

        CircleIcon(Color outline, int size) {
            this.outline = outline;
            this.size = size;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.WHITE);
            // An oval drawn with width w covers w + 1 pixels, so size - 1 fills exactly the size
            // given by getIconWidth. The fill comes first so the outline stays on top.
            g.fillOval(x, y, size - 1, size - 1);
            g.setColor(outline);
            g.drawOval(x, y, size - 1, size - 1);
        }

        @Override
        public int getIconWidth() {
            return size;
        }

        @Override
        public int getIconHeight() {
            return size;
        }
    }
}
