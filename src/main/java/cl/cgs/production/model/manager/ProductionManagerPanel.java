/*
 * Swing panel that shows and changes per-date production figures, real and meta, for one container
 * taken from a ProductionManager and one subsystem picked in a chain's subsystem tree. The
 * constructor builds the widgets, sets their localized texts and then adds the two tree tables.
 * The "Metas" button sets selectedElement, and a mouse release on the left tree sets
 * selectedSubsystem. Each change of either one calls updateProductionPanelArea, which gives the
 * shared ProductionTTModel a new root built from that pair. The days, edit and import actions
 * check that both selections exist before they read or replace the element's data.
 */
package cl.cgs.production.model.manager;

import cl.cgs.production.model.treeTableModel.ProductionAbstractTreeModel;
import cl.cgs.production.model.treeTableModel.ProductionNode;
import cl.cgs.production.model.treeTableModel.ProductionNodeImpl;
import cl.cgs.production.model.treeTableModel.ProductionTreeTable;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Panel de gestión de la producción
 *
 */
public class ProductionManagerPanel extends JPanel {

    /**
     * Localized texts are looked up through Keys once, when the class loads, and are reused for
     * warnings, combo items and column headers.
     */
    private final static String SELECT_AN_ELEMENT = Keys.get("Seleccione_una_meta");
    private final static String SELECT_A_SUBSYSTEM = Keys.get("Seleccione_un_subsistema");
    private final static String PRODUCCION_REAL = Keys.get("Produccion_Real");
    private final static String PRODUCCION_META = Keys.get("Produccion_Meta");
    private final static String WRONG_FILE_FORMAT = Keys.get("Formato_de_archivo_seleccionado_incorrecto");
    /**
     * Used as the owner of every dialog, file chooser and warning this panel opens.
     */
    private final Window window;		// dialogo padre para referencia
    private final Chain chain;		// cadena que se monitorea
    private final ProductionManager manager;
    /**
     * Set from the chain's root subsystem and handed to the days dialog as the range the user can
     * pick from.
     */
    private IInterval plantInterval;	// intervalo de la planta completa
    /**
     * Left-hand tree table of the chain's subsystems; its selection drives selectedSubsystem.
     */
    private MesNodeTTPanel panelTree;
    /**
     * Created once; later updates swap its root instead of building a new model, so the JTable in
     * the right area keeps the same model.
     */
    private ProductionTTModel tableModel;
    /**
     * Null until a container is chosen in the "Metas" dialog; the days, edit, import and export
     * actions stop with a warning while it is null.
     */
    private ProductionManagerContainer selectedElement;
    /**
     * Null until the first mouse release on the subsystem tree; it then holds the last node read
     * there.
     */
    private Subsystem selectedSubsystem;

    /**
     * Creates new form ProductionManagerPanel
     *
     * @param window Es la ventana que corresponde al dialogo principal que
     * contiene a este panel.
     * @param chain Cadena cuya data es administrada por este objeto.
     * @param manager Metas administradas por este objeto.
     */
    public ProductionManagerPanel(Window window, Chain chain, ProductionManager manager) {
        this.window = window;
        this.chain = chain;
        this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the placeholder texts that initComponents gives these widgets with localized
        // ones.
        this.labelSelectedSubsystemKey.setText(Keys.Subsistema_seleccionado);
        this.buttonImport.setText(Keys.Importar);
        this.buttonExport.setText(Keys.Exportar);
        this.buttonEdit.setText(Keys.Editar);
        this.buttonCopy.setText(Keys.get("Copiar"));
        this.buttonPaste.setText(Keys.get("Pegar"));
        this.buttonSelectElement.setText(Keys.get("Metas"));
        this.buttonDays.setText(Keys.get("Dias"));
        // Hides the copy and paste buttons together, since both sit in this sub-panel.
        this.panelProductionTreeButtonsAreaLeft.setVisible(false);//no se emplea
    }

    private void initValues() {
        // Taken from the root subsystem, or a default from Utilities, and used later to bound the
        // days dialog.
        plantInterval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem());
        panelTree = new MesNodeTTPanel(this.window, new SimpleSubsystemTTModel(chain.getRootSubsystem()));
        // Makes the subsystem tree's columns share the width of the left side of the split.
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        paneLeft.add(panelTree);
        // An empty root with unfilled children gives the right table a valid, empty tree before
        // anything is selected.
        ProductionNodeImpl proot = new ProductionNodeImpl();
        proot.fillTreeNodes(false);
        tableModel = new ProductionTTModel(proot);
        panelProductionTreeArea.add(new JScrollPane(new ProductionTreeTable(tableModel, false)));
        // The selection is read again on every mouse release, not on a selection event. The cast
        // requires the tree model to return Subsystem nodes.
        panelTree.getTreeTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                selectedSubsystem = (Subsystem) panelTree.getTreeTable().getSelectedNode();
                labelSelectedSubsystemValue.setText(selectedSubsystem.getName());
                updateProductionPanelArea();
            }
        });
        // A blue "..." marks each value label that has no selection yet.
        labelSelectedSubsystemValue.setText("...");
        labelSelectedSubsystemValue.setForeground(Color.blue);

        labelElement.setText("...");
        labelElement.setForeground(Color.blue);

        labelDays.setText("...");
        labelDays.setForeground(Color.blue);

        // Removes the placeholder items from initComponents. The order of the two additions
        // matters: edit and import pass the selected index as the option to the data. Index 0 is
        // real production and index 1 is meta, which matches the title chosen in the edit action.
        comboOption.removeAllItems();
        comboOption.addItem(this.PRODUCCION_REAL);
        comboOption.addItem(this.PRODUCCION_META);

        // The export button is hidden, so its handler can't be reached from the UI.
        buttonExport.setVisible(false);//no se implementa
    }

    /**
     * Rebuilds the right table from the current pair of selections. If the element or the
     * subsystem is missing, or the element has no data for that subsystem, an empty root is shown
     * instead of the old rows. Otherwise the root is built from the data's real and meta series.
     * fireTableDataChanged must follow setRoot, or the table keeps drawing the old rows.
     */
    private void updateProductionPanelArea() {
        if (selectedElement == null) {
            ProductionNodeImpl proot = new ProductionNodeImpl();
            proot.fillTreeNodes(false);
            tableModel.setRoot(proot);
            tableModel.fireTableDataChanged();
            return;
        }
        if (this.selectedSubsystem == null) {
            ProductionNodeImpl proot = new ProductionNodeImpl();
            proot.fillTreeNodes(false);
            tableModel.setRoot(proot);
            tableModel.fireTableDataChanged();
            return;
        }
        ProductionManagerContainerData data = this.selectedElement.getData(selectedSubsystem);
        // A missing data object, which the edit and import actions treat as "no date range chosen
        // yet", gives an empty tree instead of an exception.
        ProductionNodeImpl proot = (data == null) ? new ProductionNodeImpl() : new ProductionNodeImpl(data.getReal(), data.getMeta());
        proot.fillTreeNodes(false);
        tableModel.setRoot(proot);
        tableModel.fireTableDataChanged();
    }

    private void showWarn(Exception ex) {
        // Shows only the exception's message, not its type or stack trace.
        Utilities.showWarn(this.window, ex.getMessage());
    }

    private void showWarn(String msg) {
        Utilities.showWarn(this.window, msg);
    }

    /**
     * Gives the enclosing window access to the split pane, for example to place its divider.
     */
    public JSplitPane getSplit() {
        return split;
    }

    /**
     *
     * Table Model
     *
     * Implementación del TableModel para utilizar en la entrega de datos de la
     * Jtable.
     *
     */
    public class ProductionTTModel extends ProductionAbstractTreeModel {

        /**
         * Wraps a ProductionNodeImpl root; the panel later replaces the root through setRoot.
         */
        public ProductionTTModel(ProductionNodeImpl root) {
            super(root);
        }

        /**
         * Each node holds a two-slot array, where slot 0 is real and slot 1 is meta production.
         * Column 0 returns the node itself so the tree column can draw it. Columns 1 and 2 return
         * text. A null value shows as "not defined" and the marker -1 shows as a blank. Any other
         * value goes through RmesNumberFormat with 2 as the precision argument, so 1234.5 is
         * passed as format(2, 1234.5). Column indexes outside 0 to 2 give null.
         */
        @Override
        public Object getValueAt(Object node, int columnIndex) {
            ProductionNodeImpl pnode = (ProductionNodeImpl) node;
            Double[] data = pnode.getProductionData();
            switch (columnIndex) {
                case 0:
                    return node;
                case 1: {
                    Double production = data[0];
                    if (production != null) {
                        // The Double is unboxed for this comparison, which is safe only because
                        // the null check above it has already passed.
                        if (production == -1) {
                            return " ";
                        }
                        return RmesNumberFormat.format(2, production);
                    }
                    return Keys.No_definido;
                }
                case 2: {
                    Double productionMeta = data[1];
                    if (productionMeta != null) {
                        if (productionMeta == -1) {
                            return " ";
                        }
                        return RmesNumberFormat.format(2, productionMeta);
                    }
                    return Keys.No_definido;
                }
            }
            return null;
        }

        @Override
        public int getColumnCount() {
            // Must agree with the three cases in getValueAt, getColumnName and getColumnClass.
            return 3;
        }

        @Override
        public String getColumnName(int columnIndex) {
            // Column 0 is the date or tree column; columns 1 and 2 reuse the same localized texts
            // as the combo items.
            switch (columnIndex) {
                case 0:
                    return Keys.Fecha;
                case 1:
                    return PRODUCCION_REAL;
                case 2:
                    return PRODUCCION_META;
            }
            return null;
        }

        @Override
        public Class getColumnClass(int columnIndex) {
            // ProductionNode for column 0 lets the tree table put its tree renderer there. Columns
            // 1 and 2 are String because getValueAt always returns formatted text or a label for
            // them.
            switch (columnIndex) {
                case 0:
                    return ProductionNode.class;
                case 1:
                    return String.class;
                case 2:
                    return String.class;
            }
            return null;
        }
    } //end of TableModel

    /**
     * Needs a non-null selectedElement; both callers run it only after a container is set. A null
     * or empty list shows "...". One date shows the "un_dia" text. Any larger count is put into
     * the "%s_dias" pattern, so 7 dates become String.format of that pattern with 7.
     */
    private void updateLabelDays() {
        List<Date> days = selectedElement.getDates();
        int n = (days == null) ? 0 : selectedElement.getDates().size();
        String msg = (n == 0) ? "..." : (n == 1) ? Keys.get("un_dia") : String.format(Keys.get("%s_dias"), n);
        this.labelDays.setText(msg);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget before any layout or listener code refers to it.
        panelNorth = new javax.swing.JPanel();
        buttonSelectElement = new javax.swing.JButton();
        labelElement = new javax.swing.JLabel();
        buttonDays = new javax.swing.JButton();
        labelDays = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        paneLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        panelProductionTreeInfoArea = new javax.swing.JPanel();
        labelSelectedSubsystemKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSelectedSubsystemValue = new javax.swing.JLabel();
        panelProductionTreeArea = new javax.swing.JPanel();
        panelProductionTreeButtonsArea = new javax.swing.JPanel();
        panelProductionTreeButtonsAreaLeft = new javax.swing.JPanel();
        buttonCopy = new javax.swing.JButton();
        buttonPaste = new javax.swing.JButton();
        panelProductionTreeButtonsAreaRight = new javax.swing.JPanel();
        comboOption = new javax.swing.JComboBox<>();
        buttonImport = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();
        buttonEdit = new javax.swing.JButton();

        // The panel is laid out with the north bar holding the meta and days buttons and labels,
        // and the centre holding the split pane.
        setLayout(new java.awt.BorderLayout());

        buttonSelectElement.setText("<Meta>");
        buttonSelectElement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectElementActionPerformed(evt);
            }
        });
        panelNorth.add(buttonSelectElement);

        labelElement.setText("<meta>");
        // Minimum, preferred and maximum are all 200 by 16, so the label keeps its width whatever
        // the length of the name.
        labelElement.setMaximumSize(new java.awt.Dimension(200, 16));
        labelElement.setMinimumSize(new java.awt.Dimension(200, 16));
        labelElement.setPreferredSize(new java.awt.Dimension(200, 16));
        panelNorth.add(labelElement);

        buttonDays.setText("<Dias>");
        buttonDays.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDaysActionPerformed(evt);
            }
        });
        panelNorth.add(buttonDays);

        labelDays.setText("<days>");
        labelDays.setMaximumSize(new java.awt.Dimension(100, 16));
        labelDays.setMinimumSize(new java.awt.Dimension(100, 16));
        labelDays.setPreferredSize(new java.awt.Dimension(100, 16));
        panelNorth.add(labelDays);

        add(panelNorth, java.awt.BorderLayout.PAGE_START);

        panelCenter.setMaximumSize(new java.awt.Dimension(32767, 100));
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        // The subsystem tree starts 300 pixels wide on the left.
        split.setDividerLocation(300);

        paneLeft.setLayout(new javax.swing.BoxLayout(paneLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(paneLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        panelProductionTreeInfoArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSelectedSubsystemKey.setText("<Subsistema_seleccionado>");
        panelProductionTreeInfoArea.add(labelSelectedSubsystemKey);

        jLabel2.setText(":");
        panelProductionTreeInfoArea.add(jLabel2);

        labelSelectedSubsystemValue.setText("<ss>");
        panelProductionTreeInfoArea.add(labelSelectedSubsystemValue);

        // On the right side, the selected-subsystem line goes above the production tree area and
        // the button bar goes below it.
        panelRight.add(panelProductionTreeInfoArea, java.awt.BorderLayout.NORTH);

        panelProductionTreeArea.setLayout(new javax.swing.BoxLayout(panelProductionTreeArea, javax.swing.BoxLayout.LINE_AXIS));
        panelRight.add(panelProductionTreeArea, java.awt.BorderLayout.CENTER);

        panelProductionTreeButtonsArea.setLayout(new java.awt.BorderLayout());

        buttonCopy.setText("<Copiar>");
        panelProductionTreeButtonsAreaLeft.add(buttonCopy);

        buttonPaste.setText("<Pegar>");
        panelProductionTreeButtonsAreaLeft.add(buttonPaste);

        panelProductionTreeButtonsArea.add(panelProductionTreeButtonsAreaLeft, java.awt.BorderLayout.WEST);

        // These placeholder items are replaced in initValues.
        comboOption.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelProductionTreeButtonsAreaRight.add(comboOption);

        buttonImport.setText("<Importar>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelProductionTreeButtonsAreaRight.add(buttonImport);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelProductionTreeButtonsAreaRight.add(buttonExport);

        buttonEdit.setText("<Editar>");
        buttonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        panelProductionTreeButtonsAreaRight.add(buttonEdit);

        panelProductionTreeButtonsArea.add(panelProductionTreeButtonsAreaRight, java.awt.BorderLayout.EAST);

        panelRight.add(panelProductionTreeButtonsArea, java.awt.BorderLayout.SOUTH);

        split.setRightComponent(panelRight);

        panelCenter.add(split);

        add(panelCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the container picker with this panel's manager. Only an OK result changes anything. If
     * manager.get throws, the warning is shown and selectedElement and both labels keep their
     * previous values. The days label is refreshed before the table so both reflect the newly
     * chosen container.
     */
    private void buttonSelectElementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSelectElementActionPerformed
        ProductionManagerContainerDialog dialog = new ProductionManagerContainerDialog(this.window, this.manager);
        dialog.showMe();
        if (dialog.isOk()) {
            try {
                String selectedName = dialog.getSelectedName();
                selectedElement = this.manager.get(selectedName);
                labelElement.setText(selectedName);
                updateLabelDays();
                updateProductionPanelArea();
            } catch (ProductionManagerException ex) {
                showWarn(ex);
            }
        }
    }//GEN-LAST:event_buttonSelectElementActionPerformed

    /**
     * Opens the days dialog with the plant interval and the container's current dates. On OK the
     * new list is stored and updateDatesAll is called with the chain. The days label and the table
     * are then refreshed so they show the new range.
     */
    private void buttonDaysActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDaysActionPerformed
        if (selectedElement == null) {
            showWarn(SELECT_AN_ELEMENT);
            return;
        }
        ProductionManagerDaysDialog dialog = new ProductionManagerDaysDialog(this.window, this.plantInterval, this.selectedElement.getDates());
        dialog.showMe();
        if (dialog.isOk()) {
            List<Date> days = dialog.getDays();
            this.selectedElement.setDates(days);
            this.selectedElement.updateDatesAll(chain);
            this.updateLabelDays();
            this.updateProductionPanelArea();
        }
    }//GEN-LAST:event_buttonDaysActionPerformed

    /**
     * Edits one series, real or meta, of the selected container for the selected subsystem; the
     * combo index picks which. Missing data means no date range has been set yet, so the user is
     * warned and nothing opens. On OK the edited map replaces that series through update(option,
     * map), and the table is rebuilt.
     */
    private void buttonEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
        if (selectedElement == null) {
            showWarn(SELECT_AN_ELEMENT);
            return;
        }
        if (selectedSubsystem == null) {
            showWarn(SELECT_A_SUBSYSTEM);
            return;
        }
        int option = this.comboOption.getSelectedIndex();
        ProductionManagerContainerData data = this.selectedElement.getData(selectedSubsystem);
        if (selectedElement.getData(selectedSubsystem) == null) {
            ModalSuite.showWarn(this.window, Keys.get("Debe_seleccionar_un_rango_de_fechas"));
            return;
        }
        // Only the series for the chosen option is handed to the editor, as a map from date to
        // value.
        Map<Date, Double> inputMap = data.get(option);
        ProductionCsvDialogEditor dialog = new ProductionCsvDialogEditor(window, inputMap);
        // la opcion 0 corresponde a la produccion real
        dialog.setTitle((option == 0) ? Keys.Editar + ": "+PRODUCCION_REAL : Keys.Editar + ": "+PRODUCCION_META);
        dialog.showMe();
        if (dialog.isOk()) {
            // The edited map is always read through getRealProduction, whichever option is chosen,
            // and stored under that option.
            Map<Date, Double> map = dialog.getRealProduction();
            data.update(option, map);
            this.updateProductionPanelArea();
        }
    }//GEN-LAST:event_buttonEditActionPerformed

    /**
     * Loads one series from a CSV file into the selected container's data for the selected
     * subsystem. The checks match the edit action: container, then subsystem, then existing data.
     */
    private void buttonImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
        if (selectedElement == null) {
            showWarn(SELECT_AN_ELEMENT);
            return;
        }
        if (selectedSubsystem == null) {
            showWarn(SELECT_A_SUBSYSTEM);
            return;
        }
        int option = this.comboOption.getSelectedIndex();
        ProductionManagerContainerData data = this.selectedElement.getData(selectedSubsystem);
        if (selectedElement.getData(selectedSubsystem) == null) {
            ModalSuite.showWarn(this.window, Keys.get("Debe_seleccionar_un_rango_de_fechas"));
            return;
        }
        // Starts in the last folder stored in Configuration and shows CSV files through the shared
        // filter.
        JFileChooser chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
        chooser.setFileFilter(CsvFileFilter.getInstance());
        int response = chooser.showOpenDialog(this.window);
        if (response == JFileChooser.CANCEL_OPTION) {
            return;
        }
        //Respuesta OK
        File file = chooser.getSelectedFile();
        // The folder is stored before the file is read, so it is remembered even when the file
        // turns out to be invalid.
        Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
        try {
            // The try/finally puts the default cursor back on every path, including the early
            // return for a bad format and any exception from the reader.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));//inicio hourglass
            ProductionCsvReader reader = new ProductionCsvReader(window);
            Map<Date, Double> input = reader.getRealProductionFromCSV(file);
            // The reader returns null when the file's format is not accepted. The data is then
            // left unchanged and a warning is shown.
            if (input == null) {
                this.showWarn(WRONG_FILE_FORMAT);
                return;
            }
            // The parsed map replaces the series picked in the combo, and the table is redrawn
            // right away.
            data.update(option, input);
            this.updateProductionPanelArea();
        } finally {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));//fin hourglass
        }
    }//GEN-LAST:event_buttonImportActionPerformed

    /**
     * Checks the same two selections as import, then asks for a target file with a save dialog.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        if (selectedElement == null) {
            showWarn(SELECT_AN_ELEMENT);
            return;
        }
        if (selectedSubsystem == null) {
            showWarn(SELECT_A_SUBSYSTEM);
            return;
        }
        int option = this.comboOption.getSelectedIndex();
        ProductionManagerContainerData data = this.selectedElement.getData(selectedSubsystem);
        JFileChooser chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
        chooser.setFileFilter(CsvFileFilter.getInstance());
        int response = chooser.showSaveDialog(this.window);
        if (response == JFileChooser.CANCEL_OPTION) {
            return;
        }
        //Respuesta OK
        File file = chooser.getSelectedFile();
        //Verifica la extension
        File efile = Utilities.getExportableFile(file, "csv");
        // Stores the folder of the file as returned by getExportableFile with "csv" as its
        // argument, so the next chooser opens there.
        Configuration.getInstance().setLastFolder(efile.getParentFile().getAbsolutePath());
    }//GEN-LAST:event_buttonExportActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCopy;
    private javax.swing.JButton buttonDays;
    private javax.swing.JButton buttonEdit;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonImport;
    private javax.swing.JButton buttonPaste;
    private javax.swing.JButton buttonSelectElement;
    /**
     * Holds the two series names set in initValues; its selected index is the option passed to the
     * data.
     */
    private javax.swing.JComboBox<String> comboOption;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelDays;
    private javax.swing.JLabel labelElement;
    private javax.swing.JLabel labelSelectedSubsystemKey;
    private javax.swing.JLabel labelSelectedSubsystemValue;
    private javax.swing.JPanel paneLeft;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelProductionTreeArea;
    private javax.swing.JPanel panelProductionTreeButtonsArea;
    private javax.swing.JPanel panelProductionTreeButtonsAreaLeft;
    private javax.swing.JPanel panelProductionTreeButtonsAreaRight;
    private javax.swing.JPanel panelProductionTreeInfoArea;
    private javax.swing.JPanel panelRight;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
