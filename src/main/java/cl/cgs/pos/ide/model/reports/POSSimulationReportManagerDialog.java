/*
 * Modal dialog listing the reports of one manager. The name of the selected report is mirrored
 * into a read-only field, and the selected report's data opens in a report dialog from a button or
 * a double click. The rename and remove actions receive this dialog and reach its list, manager
 * and name field through the public getters. fillList rebuilds the list model from the manager,
 * both when the dialog is built and in updateForRemove.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.pos.ide.model.simulation.POSReportDialog;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists the simulation reports saved in the workspace; a report can be opened (button or double
 * click), renamed or removed.
 */
@SuppressWarnings("serial")
public class POSSimulationReportManagerDialog extends JDialog {

    /**
     * The same manager object is given to the actions through getSimulationReportManager; the list
     * model only mirrors its list.
     */
    private POSSimulationReportManager manager;
    private JList reportList;
    /**
     * Holds the report objects themselves, so a selected value can be cast straight back to
     * POSSimulationReport; the default renderer shows each one through toString.
     */
    private DefaultListModel listModel;
    private JTextField nameText;

    public POSSimulationReportManagerDialog(Window parent, POSSimulationReportManager manager) {
        super(parent, POSKey.Administrador_de_Reportes_de_Simulacion, ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        initComponents();
        // fillList uses listModel, so initComponents must run first.
        fillList();
    }

    @SuppressWarnings("unchecked")
    private void fillList() {
        // Clearing first lets the list be rebuilt after the manager changes without showing
        // entries twice.
        listModel.clear();
        for (POSSimulationReport report : manager.getReportList()) {
            listModel.addElement(report);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        listModel = new DefaultListModel();
        reportList = new JList(listModel);
        // Several rows can be selected, but the name field and openSelected use getSelectedValue,
        // which returns only the row with the lowest selected index.
        reportList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        reportList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // After a refill or a cleared selection getSelectedValue is null, and the field is
                // emptied.
                POSSimulationReport report = (POSSimulationReport) reportList.getSelectedValue();
                nameText.setText(report == null ? "" : report.getName());
            }
        });
        reportList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The first click of a double click already selects the row, so the second click
                // opens that row.
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });
        JScrollPane scroll = new JScrollPane(reportList);
        scroll.setBorder(BorderFactory.createTitledBorder(POSKey.Lista_de_Reportes));

        JPanel panelName = new JPanel(new BorderLayout(5, 5));
        panelName.add(new JLabel(POSKey.Nombre), BorderLayout.WEST);
        nameText = new JTextField();
        // The field only mirrors the selection and is never typed into.
        nameText.setEditable(false);
        panelName.add(nameText, BorderLayout.CENTER);

        JPanel panelCenter = new JPanel(new BorderLayout(5, 5));
        panelCenter.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panelCenter.add(scroll, BorderLayout.CENTER);
        panelCenter.add(panelName, BorderLayout.SOUTH);
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOpen = new JButton(Utilities.getString("Ver"));
        buttonOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                openSelected();
            }
        });
        panelButtons.add(buttonOpen);
        // Each action is given this dialog so it can reach the list, the manager and the name
        // field.
        panelButtons.add(new JButton(new POSSimulationReportRenameAction(this)));
        panelButtons.add(new JButton(new POSSimulationReportRemoveAction(this)));
        JButton buttonClose = new JButton(POSKey.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // pack gives a preferred size, which showMe then replaces with a fixed 500 by 400.
        pack();
    }

    private void openSelected() {
        POSSimulationReport report = (POSSimulationReport) reportList.getSelectedValue();
        // With nothing selected, the button and the double click do nothing.
        if (report != null) {
            new POSReportDialog(this, report.getReportData()).showMe();
        }
    }

    public JList getReportList() {
        return reportList;
    }

    public POSSimulationReportManager getSimulationReportManager() {
        return manager;
    }

    public JTextField getNameText() {
        return nameText;
    }

    /**
     * Refills the list from the manager after reports were removed and clears the name field.
     */
    public void updateForRemove() {
        fillList();
        nameText.setText("");
    }

    public void showMe() {
        setSize(500, 400);
        // Passing null centres the dialog on the screen. Because the dialog is modal, setVisible
        // returns only once it is disposed.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
