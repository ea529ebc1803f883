/*
 * Modal dialog that asks for the name a report will be saved under. The field is prefilled with
 * the data's selected node name. On accept it adds a new report to the manager and closes.
 * Pressing Enter in the field runs the same check as the Accept button, and Cancel closes without
 * adding anything.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks the name a simulation report is saved under in the workspace's report manager; empty names
 * and names the manager already holds are refused.
 */
@SuppressWarnings("serial")
public class POSSimulationReportNameDialog extends JDialog {

    private POSSimulationReportManager manager;
    /**
     * Passed unchanged to manager.add; this dialog never modifies it.
     */
    private POSReportData reportData;
    private JTextField textName;

    public POSSimulationReportNameDialog(Window parent, POSSimulationReportManager manager, POSReportData reportData) {
        super(parent, POSKey.Reportes_de_Simulacion, ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        this.reportData = reportData;
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel panelCenter = new JPanel(new BorderLayout(5, 5));
        panelCenter.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelCenter.add(new JLabel(POSKey.Ingrese_un_nombre_para_el_reporte), BorderLayout.NORTH);
        textName = new JTextField(25);
        // The proposed name is only a starting point and can be edited before accepting.
        textName.setText(reportData.getSelectedNodeName());
        // Pressing Enter in the field accepts, exactly as the Accept button does.
        textName.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed();
            }
        });
        panelCenter.add(textName, BorderLayout.CENTER);
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonAccept = new JButton(Utilities.getString("Aceptar"));
        buttonAccept.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed();
            }
        });
        JButton buttonCancel = new JButton(Utilities.getString("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    private void buttonAcceptActionPerformed() {
        // The text is trimmed, so "  A  " is saved as "A" and a field of only spaces counts as
        // empty.
        String name = textName.getText().trim();
        if (name.isEmpty()) {
            Utilities.showWarn(this, POSKey.Ingrese_un_nombre_para_el_reporte);
        } else if (manager.exists(name)) {
            Utilities.showInfo(this, POSKey.El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto);
        } else {
            // The dialog closes only after the add succeeds. In both refused cases it stays open
            // and keeps the typed text.
            manager.add(name, reportData);
            dispose();
        }
    }

    public void showMe() {
        // Centred on the owner; being modal, setVisible returns after dispose.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
