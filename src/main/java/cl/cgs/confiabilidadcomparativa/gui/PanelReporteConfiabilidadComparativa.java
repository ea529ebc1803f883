/*
 * Titled panel that lays itself out vertically around a single inner row. Each panel passed to
 * addPanel is appended to that row along the line axis, in call order.
 */
package cl.cgs.confiabilidadcomparativa.gui;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class PanelReporteConfiabilidadComparativa extends JPanel {

    private JPanel mainPanel;
    
    public PanelReporteConfiabilidadComparativa() {
        initComponents();
    }

    public void addPanel(JPanel panel){
        mainPanel.add(panel);
    }

    private void initComponents() {
        mainPanel = new JPanel();
        setBorder(BorderFactory.createTitledBorder(Utilities.getString("Datos_Lista")));
        // The huge maximum size lets an enclosing BoxLayout stretch this panel instead of capping
        // it.
        setMaximumSize(new Dimension(1000000000, 1000000000));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.LINE_AXIS));
        add(mainPanel);
    }

}
