/*
 * Builds a modal dialog that shows the given table model read-only in a scroll pane, with a black
 * header in white bold Tahoma and a right-aligned close button that disposes the dialog. The
 * constructor only assembles the components. showMe sizes, centres and shows the dialog, and
 * because it is application-modal that call blocks until the dialog is closed.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages.example;

import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Modal dialog showing a filled-in example of the "5 whys" table.
 */
public class AcrWizPage4ExampleTable extends JDialog {

    public AcrWizPage4ExampleTable(Window window, AcrWizModelPage4 model) {
        super(window, Dialog.ModalityType.APPLICATION_MODAL);
        setTitle(Keys.get("Ejemplo_Tabla"));
        JTable table = new JTable(model);
        // A disabled table takes no selection or editing, so clicks cannot change the example.
        table.setEnabled(false);
        table.getTableHeader().setBackground(Color.BLACK);
        table.getTableHeader().setForeground(Color.WHITE);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonClose = new JButton(Keys.Cerrar);
        buttonClose.addActionListener(e -> dispose());
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    public void showMe() {
        // The size is fixed rather than packed, so it does not follow the table's preferred size;
        // a null reference for setLocationRelativeTo centres the dialog on the screen.
        setSize(640, 260);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
