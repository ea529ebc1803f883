/*
 * Application-modal dialog in which the user picks mean-time indicators in a table backed by a
 * RelProMeanTimesTableModel built from the context. The constructor creates the model and table
 * before initComponents lays out the table and the OK and Cancel buttons. showMe sizes the dialog,
 * places it relative to its owner and shows it. Only accept writes back: it commits any open cell
 * edit, refuses an empty selection with a warning, then stores the selected indicators in the
 * context and disposes the dialog. Cancel just disposes it. getModel exposes the same model the
 * table edits.
 */
package cl.cgs.relpro.ui.paretotopn;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.RelProMeanTimesTableModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import cl.cgs.rmes.plugins.calculator.PluginIndicator;

/**
 * Eleccion de los indicadores de tiempos medios que muestra el reporte (pareto top N). Aceptar
 * deja en el contexto los indicadores marcados; cerrar o cancelar no cambia nada.
 */
public class RelProMeanTimesEditDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final RelProContext context;
    private final RelProMeanTimesTableModel model;
    private final JTable table;

    public RelProMeanTimesEditDialog(Window window, RelProContext context) {
        // APPLICATION_MODAL blocks input to the other windows of the application while the dialog
        // is open, so setVisible in showMe does not return until the dialog is hidden or disposed.
        super(window, Keys.get("Tiempos_Medios"), Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        this.model = new RelProMeanTimesTableModel(context);
        this.table = new JTable(model);
        initComponents();
    }

    private void initComponents() {
        table.setRowHeight(22);
        // Only the first two columns get widths; the model must have at least two columns, or
        // getColumn throws.
        table.getColumnModel().getColumn(0).setPreferredWidth(90);
        table.getColumnModel().getColumn(1).setPreferredWidth(250);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private void accept() {
        // A value still in the cell editor has not reached the model yet; stopping the editor
        // first lets getSelectedIndicators see the user's last change.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        List<PluginIndicator> selected = model.getSelectedIndicators();
        // On an empty selection the dialog stays open and the context keeps its previous
        // indicators.
        if (selected.isEmpty()) {
            Utilities.showWarn(this, Keys.get("Seleccione_al_menos_un_indicador"));
            return;
        }
        context.setSelectedListMeanTimesIndicators(selected);
        dispose();
    }

    public void showMe() {
        // Fixed size of 420 by 360 before positioning; with a null owner, setLocationRelativeTo
        // centres the dialog on the screen.
        setSize(420, 360);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public RelProMeanTimesTableModel getModel() {
        return model;
    }
}
