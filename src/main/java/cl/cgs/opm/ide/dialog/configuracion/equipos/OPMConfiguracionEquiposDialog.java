/*
 * Edits per-equipment settings held in the shared OPM configuration: the sorted nicknames are
 * listed on the left, and each selection rebuilds the right panel with editors bound to that
 * equipment's OPMConfigEquipo. Every editor listener writes straight into the configuration
 * object, so changes take effect as they are made, and Close or the window button only disposes
 * the dialog without undoing anything. The cost source combo, the manual-cost spinner and two
 * distribution panels (for MCM and DONP) all share the same equipment object.
 */
package cl.cgs.opm.ide.dialog.configuracion.equipos;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.config.options.OPMConfigEquipo;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.panel.OPMDistPanel;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Per-equipment options of the OPM simulation: the equipment (by nickname) is picked on the left;
 * on the right its cost source and manual cost and, per stop type (MC, DONP), the failure and
 * repair time distributions. Changes are made on the equipment configuration directly.
 */
public class OPMConfiguracionEquiposDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final OPMConfig config;
    /**
     * Emptied and refilled by showEquipo on each selection, so it only ever holds the editors of
     * the current equipment.
     */
    private final JPanel panelEquipo = new JPanel(new BorderLayout());

    public OPMConfiguracionEquiposDialog(Frame parent) {
        super(parent, OPMKeys.Configuracion_Equipos, true);
        this.config = OpmDataController.getConfiguration();

        // A sorted snapshot of the configuration's keys; equipment added to the configuration
        // later does not appear until the dialog is rebuilt.
        List<String> nicks = new ArrayList<String>(config.getConfigEquipos().keySet());
        Collections.sort(nicks);
        final JList<String> list = new JList<String>(nicks.toArray(new String[0]));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Ignores intermediate selection events and a cleared selection, so the panel is
                // rebuilt once per final choice and never for null.
                if (!e.getValueIsAdjusting() && list.getSelectedValue() != null) {
                    showEquipo(config.getConfigEquipos().get(list.getSelectedValue()));
                }
            }
        });

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), panelEquipo);
        split.setDividerLocation(200);

        JButton buttonClose = new JButton(OPMKeys.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonClose);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(split, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Selecting index 0 after the listener is attached fires showEquipo, so the first
        // equipment is already shown on opening; with no equipment, the right side stays blank.
        if (!nicks.isEmpty()) {
            list.setSelectedIndex(0);
        }
    }

    private void showEquipo(final OPMConfigEquipo equipo) {
        // removeAll followed by revalidate and repaint at the end drops the previous editors; a
        // null equipment leaves the panel empty.
        panelEquipo.removeAll();
        if (equipo != null) {
            final JComboBox<OPMSource> comboSource = new JComboBox<OPMSource>(OPMSource.values());
            // The stored source is selected before the listener is added, so the initial selection
            // does not write back to the equipment.
            comboSource.setSelectedItem(equipo.getFuenteCostos());
            comboSource.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    equipo.setFuenteCostos((OPMSource) comboSource.getSelectedItem());
                }
            });
            // The spinner's value must lie between 0 and Double.MAX_VALUE; a negative stored cost
            // makes the SpinnerNumberModel constructor throw IllegalArgumentException.
            final JSpinner spinnerCost = new JSpinner(new SpinnerNumberModel(equipo.getCostoManual(), 0.0, Double.MAX_VALUE, 1.0));
            // The spinner holds Double values because its model is built from doubles, so the cast
            // holds, and each change is written at once.
            spinnerCost.addChangeListener(e -> equipo.setCostoManual((Double) spinnerCost.getValue()));
            JPanel panelCost = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panelCost.setBorder(BorderFactory.createTitledBorder(OPMKeys.Costo));
            panelCost.add(new JLabel(OPMKeys.Fuente));
            panelCost.add(comboSource);
            panelCost.add(spinnerCost);

            JTabbedPane tabs = new JTabbedPane();
            // Each stop type gets its own distribution panel on the same equipment object; DO has
            // no tab here.
            tabs.addTab("MC", new OPMDistPanel(equipo, TupleType.MCM));
            tabs.addTab("DONP", new OPMDistPanel(equipo, TupleType.DONP));

            panelEquipo.add(panelCost, BorderLayout.NORTH);
            panelEquipo.add(tabs, BorderLayout.CENTER);
        }
        panelEquipo.revalidate();
        panelEquipo.repaint();
    }

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // Size comes from Utilities.adjustSize on a 900 by 600 base, and the dialog is placed over
        // its owner.
        setSize(Utilities.adjustSize(900, 600, 0.8, 0.8));
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
