/*
 * Shows a modal dialog with a one-row property table where the user picks a MeanTimesCategory from
 * a combo, then accepts or closes. The constructor builds the Swing components, sets the icon and
 * localized texts, and then installs the table model, renderer and editor, in that order, because
 * each step uses components or the formatter created by the one before it. The inner model shows
 * the row label and the initial category and stores an edited value in selecteCategory. The
 * renderer draws the value through the formatter, and the editor offers every category value in a
 * combo. Callers open it with showMe, which blocks until the dialog is disposed, then read isOk
 * and getSelecteCategory.
 */
package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.table.ComboBean;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Diálogo utilizado para ingresar la configuracion asociada al gráfico JK.
 *
 */
public class KpiClusterLosJkConfigureDialog extends JDialog {

    /**
     * La categoria.
     */
    private MeanTimesCategory category;
    /**
     * El conversor de cateogria a cadena.
     */
    private MeanTimeCategoryFormatter mtcFormatter;
    /**
     * Indica si el usuario acepto el diálogo.
     */
    private boolean ok = false;
    /**
     * La categoria seleccionada.
     */
    private MeanTimesCategory selecteCategory;

    /**
     * Constructor por defecto.
     *
     * @param window la ventana padre
     * @param category la categoria por defecto.
     */
    public KpiClusterLosJkConfigureDialog(Window window, MeanTimesCategory category) {
        // Application-modal, so the setVisible(true) in showMe blocks the caller until one of the
        // buttons or the window frame disposes the dialog.
        super(window, Keys.Configuracion, Dialog.ModalityType.APPLICATION_MODAL);
        this.category = category;
        // initComponents must run first: initI18NResources sets text on the buttons it creates,
        // and initValues replaces the placeholder model of the table it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Metodo utilizado para asignar el icono y los textos internacionalizados.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource(
                "/icons/mes-logo-64.png")).getImage());

        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    /**
     * Metodo utilizado para asignar el valor inicial a las variables del
     * diálogo.
     */
    private void initValues() {
        // The formatter must exist before the renderer and editor below are built, since the
        // editor's constructor hands it to its combo bean and the renderer calls it on every
        // paint.
        mtcFormatter = new MeanTimeCategoryFormatter();
        // Starts equal to the initial category, so accepting without touching the combo returns
        // that category unchanged.
        selecteCategory = category;

        // Replaces the placeholder four-column DefaultTableModel set in initComponents with the
        // one-row, two-column model.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        table.setRowHeight(18);
        TableUtilities.configure(table, new int[]{100, 300});
    }

    /**
     * Metodo utilizado para hacer visible el diálogo.
     */
    void showMe() {
        // The fixed 450 by 300 size replaces the size computed by pack in initComponents.
        setSize(450, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Indica si se acepto el diálogo.
     *
     * @return <code>true</code> si el usuario acepto el diálogo.
     */
    public boolean isOk() {
        // Stays false unless the accept button was pressed; closing through the button or the
        // window frame leaves it false.
        return ok;
    }

    /**
     * La cateogria actual.
     *
     * @return la cateogria seleccionada actualmente.
     */
    public MeanTimesCategory getSelecteCategory() {
        // Holds the last value committed from the combo even after the close button, so only isOk
        // tells whether that value was accepted.
        return selecteCategory;
    }

    /**
     * Modelo de la tabla.
     */
    private class TableModel extends EditableTableModel {

        /**
         * Los nombres de las columnas.
         */
        private final String[] colNames = {Keys.Propiedad, Keys.Valor};
        /**
         * Los nombres de las filas.
         */
        private final String[] rowNames = {Keys.get("Categoria")};

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the value column can be edited; the property names in column 0 are fixed.
            return column == 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Column 0 returns the row label; in column 1, row 0 returns the category field passed
            // to the constructor; any other cell yields null.
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            } else if (rowIndex == 0) {
                return category;
            }
            return null;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Edits to the value cell are kept only in selecteCategory; the category field shown
            // by getValueAt is not changed.
            if (column == 1) {
                if (row == 0) {
                    selecteCategory = (MeanTimesCategory) value;
                }
            }
        }
    }

    /**
     * Formateador para <code>MeanTimesCategory</code>.
     */
    private class MeanTimeCategoryFormatter implements IConverter {

        @Override
        public String format(Object value) {
            // For a category whose name is N and whose symbol is S, the result is "N (S)".
            MeanTimesCategory mtc = (MeanTimesCategory) value;
            return mtc.getName() + " (" + mtc.getMttSymbol() + ")";
        }

        public Object parse(String str) throws ParseException {
            return null;
        }
    }

    /**
     * Renderer para la tabla.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            // Column 0 is drawn as a left-aligned label of the row name; row 0 of column 1 is
            // drawn as a combo showing the formatted category; other cells get null.
            if (column == 0) {
                LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                return lcr.getComponent((String) value, isSelected);
            } else if (row == 0) {
                String strValue = mtcFormatter.format(value);
                return factory.getCombo().getComponent(strValue, isSelected);
            }
            return null;
        }
    }

    /**
     * Editor para la tabla.
     */
    private class TableEditor extends EditableTableCellEditor {

        /**
         * La factory.
         */
        private final TableEditorFactory factory = new TableEditorFactory();

        TableEditor() {
            // Registers the combo under the key "category" with all MeanTimesCategory values and
            // the constructor's category as the initial choice; getComponent and getValue look it
            // up by the same key, so the keys must match.
            ComboBean cb = new ComboBean("category", MeanTimesCategory.values(),
                    KpiClusterLosJkConfigureDialog.this.category, mtcFormatter);
            factory.addCombos(new ComboBean[]{cb});
        }

        public Component getComponent(JTable table, Object value, boolean isSelected,
                int row, int column) {

            if (column == 1) {
                if (row == 0) {
                    // The cast holds because getValueAt returns the category field for this cell.
                    return factory.getCombo("category").getComponent((MeanTimesCategory) value);
                }
            }
            return null;
        }

        public Object getValue(Component component, int row, int column) {
            if (column == 1) {
                if (row == 0) {
                    // The combo's current selection is returned as this cell's edited value.
                    return factory.getCombo("category").getSelectedItem();
                }
            }
            return null;
        }
    }

    /**
     * Metodo utilizado para definir los componentes de la interfaz de usuario.
     */
    private void initComponents() {
        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // Placeholder four-by-four model; initValues replaces it before the dialog is shown.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scroll.setViewportView(table);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced with the localized one in initI18NResources.
        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends any open edit the same way as the accept button, but leaves ok false so the
        // selection is not treated as accepted.
        table.getDefaultEditor(Object.class).stopCellEditing();
        ok = false;
        dispose();
    }

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Stops an edit still open in the combo so its value reaches setValueAt before the caller
        // reads the result; otherwise a choice made without leaving the cell could be lost.
        table.getDefaultEditor(Object.class).stopCellEditing();
        ok = true;
        dispose();
    }


    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scroll;
    private JTable table;
}
