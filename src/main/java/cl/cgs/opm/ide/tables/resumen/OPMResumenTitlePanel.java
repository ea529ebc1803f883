/*
 * Shows one label whose text is the string given to the constructor, replacing the placeholder
 * text set while the label is built.
 */
package cl.cgs.opm.ide.tables.resumen;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class OPMResumenTitlePanel extends JPanel {

    private JLabel titleLabel;

    public OPMResumenTitlePanel(String interval) {
        initComponents();
        titleLabel.setText(interval);
    }

    private void initComponents() {

        titleLabel = new JLabel();
        titleLabel.setText("jLabel1");

        add(titleLabel);

    }
}
