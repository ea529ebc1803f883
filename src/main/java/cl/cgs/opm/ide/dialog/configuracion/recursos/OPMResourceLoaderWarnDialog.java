package cl.cgs.opm.ide.dialog.configuracion.recursos;

import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceFailed;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourcesDataLoader;
import cl.cgs.opm.ide.tables.renderer.OPMResourceFailedCellRenderer;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Warning shown after importing a resources file: the message with the problems found and, when
 * some lines were rejected, a table of those lines with the faulty cells in red (the cause shows
 * as tooltip). The rejected lines are read from the loader when the dialog is built.
 */
public class OPMResourceLoaderWarnDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JLabel labelMainMsg = new JLabel();

    public OPMResourceLoaderWarnDialog(Dialog parent, boolean modal) {
        super(parent, OPMKeys.Importacion_con_Problemas, modal);

        // The model keeps this same list instance, so the rows show the loader's static list as it
        // stands, not a copy taken here.
        final List<OPMResourceFailed> failed = OPMResourcesDataLoader.failedResources;
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(labelMainMsg, BorderLayout.NORTH);

        if (!failed.isEmpty()) {
            JTable table = new JTable(new FailedModel(failed));
            // The model does not override getColumnClass, so every column reports Object and this
            // renderer draws all cells.
            table.setDefaultRenderer(Object.class, new OPMResourceFailedCellRenderer());
            // A disabled table allows no selection or editing, so it is only a display of the
            // rejected lines.
            table.setEnabled(false);
            content.add(new JScrollPane(table), BorderLayout.CENTER);
        }

        JButton buttonClose = new JButton(Keys.get("Aceptar"));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonClose);
        content.add(buttons, BorderLayout.SOUTH);

        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The window is 150 px high with only the message, and 350 px when the table is added.
        setSize(600, failed.isEmpty() ? 150 : 350);
        setLocationRelativeTo(parent);
    }

    /**
     * The label stays empty until this is called, so callers set the text before showing the
     * dialog.
     */
    public void setMainMsg(String msg) {
        labelMainMsg.setText(msg);
    }

    /**
     * One row per rejected line: its number and then its fields in file order, so that column c
     * matches cause c-1 of the line as the renderer expects.
     */
    private static final class FailedModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private final List<OPMResourceFailed> failed;
        /**
         * The order of these headers must match the cases in getValueAt, column by column.
         */
        private final String[] names = {Keys.get("Linea"), Keys.get("Codigo"), Keys.get("Nombre"),
            Keys.get("Codigo_Tipo"), Keys.get("Tipo"), Keys.get("Cantidad")};

        FailedModel(List<OPMResourceFailed> failed) {
            this.failed = failed;
        }

        @Override
        public int getRowCount() {
            return failed.size();
        }

        @Override
        public int getColumnCount() {
            return names.length;
        }

        @Override
        public String getColumnName(int column) {
            return names[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            OPMResourceFailed f = failed.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return f.getLine();
                case 1:
                    return f.getCodigo();
                case 2:
                    return f.getNombre();
                case 3:
                    return f.getTipoCodigo();
                case 4:
                    return f.getTipo();
                // Column 5, the last of the six headers, lands here and shows the quantity.
                default:
                    return f.getCantidad();
            }
        }
    }
}
