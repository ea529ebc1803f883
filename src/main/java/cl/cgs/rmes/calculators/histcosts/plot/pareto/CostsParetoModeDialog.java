/*
 * Modal dialog showing the failure-mode Pareto of one equipment. The constructor creates the
 * panel, gives it the kpi, the interval and a one-element node list, and calls updateForm before
 * placing it above a Close button. Nothing is shown until showMe is called.
 */
package cl.cgs.rmes.calculators.histcosts.plot.pareto;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Costs Pareto of the failure modes of one equipment, opened from the subsystems Pareto.
 */
public class CostsParetoModeDialog extends JDialog {

    private final CostsParetoModePanel panel;

    public CostsParetoModeDialog(Window parent, CostsContext context, CostsKpi kpi, IInterval interval, Subsystem equipment) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // open, and setVisible(true) in showMe does not return until the dialog is disposed.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        setTitle(Keys.get2("Pareto de Modos de Falla") + " - " + equipment.getName());
        panel = new CostsParetoModePanel(context);
        // The kpi, interval and nodes are all set before updateForm is called, in this order.
        panel.setKpi(kpi);
        panel.setInterval(interval);
        // setNodes takes a list, so the single equipment is wrapped in a new mutable list.
        panel.setNodes(listOf(equipment));
        panel.updateForm();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonClose = new JButton(Keys.get("Cerrar"));
        // dispose closes the dialog and ends the blocking setVisible call in showMe.
        buttonClose.addActionListener(e -> dispose());
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    public CostsParetoModePanel getPanel() {
        return panel;
    }

    private static List<Subsystem> listOf(Subsystem ss) {
        List<Subsystem> list = new ArrayList<Subsystem>();
        list.add(ss);
        return list;
    }

    /**
     * Must be called after construction. setLocationRelativeTo(null) centres the dialog on the
     * screen, not on the parent.
     */
    public void showMe() {
        setSize(Utilities.get1280x680());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
