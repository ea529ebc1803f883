/*
 * Shows a modal, read-only list of the subsystems passed in, with a single button that disposes
 * the dialog. The constructor builds the widgets, then sets the icon and the localized button
 * text, then loads the list model from the given subsystems. Each later step overwrites something
 * an earlier one set, so that order must be kept. Callers open the dialog with showMe, which
 * blocks until the dialog closes because it is application-modal.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class EquipmentListFailureModesDialog extends JDialog {

    /**
     * Subsystems shown in the list; initValues iterates it, so it must be non-null when the
     * constructor runs.
     */
    private List<Subsystem> eqList;

    public EquipmentListFailureModesDialog(Window parent, List<Subsystem> eqList) {
        super(parent, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.eqList = eqList;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        Image newImage = new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage();
        this.setIconImage(newImage);
        // Replaces the fixed text set in initComponents, and only takes effect because this runs
        // after that method.
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // Each Subsystem is added as-is, so the list shows whatever its toString returns, in the
        // order of eqList.
        DefaultListModel listModel = new DefaultListModel();
        for (Subsystem ss : eqList) {
            listModel.addElement(ss);
        }
        listEquipments.setModel(listModel);
        listEquipments.setSelectionBackground(Color.white);
    }

    public void showMe() {
        pack();
        // The fixed 300 by 500 size overrides the packed size, and passing null centers the dialog
        // on the screen.
        setSize(300, 500);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {

        panelList = new JPanel();
        jScrollPane1 = new JScrollPane();
        listEquipments = new JList();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Lista_de_equipos_seleccionados"));

        panelList.setLayout(new BoxLayout(panelList, BoxLayout.LINE_AXIS));

        // Initial model with five fixed strings; initValues replaces it, so these never appear
        // once the constructor finishes.
        listEquipments.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        jScrollPane1.setViewportView(listEquipments);

        panelList.add(jScrollPane1);

        getContentPane().add(panelList, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }
    private JButton buttonClose;
    private JScrollPane jScrollPane1;
    private JList listEquipments;
    private JPanel panelButtons;
    private JPanel panelList;
}
