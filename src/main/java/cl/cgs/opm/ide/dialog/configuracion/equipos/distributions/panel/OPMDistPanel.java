/*
 * Groups the TBF and TTR distribution editors for one tuple type side by side under a border
 * titled with the tuple type's short name. initComponents creates two sub-panels with titled
 * borders, i18n sets their titles to "TBF " or "TTR " plus the configured unit string, and the
 * constructor puts an OPMDistContainerPanel into each one, sharing the same config and tuple type.
 * i18n casts the borders to TitledBorder, so it must run after initComponents.
 */
package cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.panel;

import cl.cgs.opm.core.elements.config.options.OPMConfigEquipo;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class OPMDistPanel extends JPanel {

    public OPMDistPanel(OPMConfigEquipo config, TupleType tt) {
        initComponents();
        i18n();
        this.setBorder(new TitledBorder(tt.getShortName()));
        // The chart title passed to each container repeats the border text, so the plots carry the
        // same label and unit.
        panelTbfMix.add(new OPMDistContainerPanel(config, OPMDistContainerPanel.TBF, "TBF " + OpmDataController.getConfiguration().getUnidadString(), tt));
        panelTtrMix.add(new OPMDistContainerPanel(config, OPMDistContainerPanel.TTR, "TTR " + OpmDataController.getConfiguration().getUnidadString(), tt));
    }

    private void initComponents() {

        panelTbfMix = new JPanel();
        panelTtrMix = new JPanel();

        // X_AXIS places the TBF panel to the left of the TTR panel, in the order they are added.
        this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));

        panelTbfMix.setBorder(BorderFactory.createTitledBorder("<>"));
        panelTbfMix.setLayout(new java.awt.BorderLayout());
        add(panelTbfMix);

        panelTtrMix.setBorder(BorderFactory.createTitledBorder("<>"));
        panelTtrMix.setLayout(new java.awt.BorderLayout());
        add(panelTtrMix);
    }

    private void i18n() {
        ((TitledBorder) panelTbfMix.getBorder()).setTitle("TBF " + OpmDataController.getConfiguration().getUnidadString());
        ((TitledBorder) panelTtrMix.getBorder()).setTitle("TTR " + OpmDataController.getConfiguration().getUnidadString());
    }

    private javax.swing.JPanel panelTbfMix;
    private javax.swing.JPanel panelTtrMix;

}
