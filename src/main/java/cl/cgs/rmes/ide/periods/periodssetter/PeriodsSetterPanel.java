/*
 * Swing panel for managing named groups of time periods held in a PeriodsManager. The group list
 * on the left reads the manager directly. Releasing the mouse on the list loads the chosen group's
 * periods into the table and its name into the text field. Groups can be added, removed and
 * renamed. A group's periods can be edited in an IntervalsCreatorDialog, optionally bounded by
 * date limits, and imported from or exported to semicolon-separated files. The Accept and Close
 * handlers record an outcome in ok and selectedGroupIndex, which callers read through getters.
 */
package cl.cgs.rmes.ide.periods.periodssetter;

import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.intervalcreator.IntervalsCreatorDialog;
import cl.cgs.rmes.ide.periods.intervalcreator.model.IntervalsCreatorData;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.IntervalComparator;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class PeriodsSetterPanel extends JPanel {

    private static transient Logger logger = Logger.getLogger(PeriodsSetterDialog.class);
    private static transient String lastFolder;
    /**
     * Extension handed to Utilities.getExportableFile when turning the chosen export file into the
     * one actually written.
     */
    private static final transient String csvExtension = "csv";
    private static final transient String csvDescription = Utilities.getString("Archivos_separados_por_comas");
    
    private PeriodsManager manager;     // Información de datos
    private PeriodsSetterDialogTableModel model;    // Información de la lista de periodos
    /**
     * Both limits are used only as a pair: the edit dialog gets a bounded range only when neither
     * this nor limitTo is null.
     */
    private Date limitFrom;     // Fecha límite de base
    private Date limitTo;       // Fecha límite final de la base

    /**
     * Becomes true only in the Accept handler when exactly one group is selected, and false again
     * in the Close handler.
     */
    private boolean ok = false; // Si se aceptó el grupo seleccionado
    /**
     * -1 means no group. With groups present, the constructor turns a negative value into 0.
     * Accept stores the selected row here and Close puts -1 back.
     */
    private int selectedGroupIndex = -1;// Indice del grupo seleccionado

    /**
     * The workday time of the chain is accepted for callers that pass it; the generated periods
     * take the one of the configuration.
     */
    public PeriodsSetterPanel(PeriodsManager manager, int selectedGroupIndex, cl.cgs.rmes.properties.values.WorkdayTime wt) {
        this(manager, selectedGroupIndex);
    }

    public PeriodsSetterPanel(PeriodsManager manager, int selectedGroupIndex) {
        this.manager = manager;
        this.selectedGroupIndex = selectedGroupIndex;
        // initComponents must run first, because initI18NResources and initValues both work on the
        // components and borders it creates.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Replaces the placeholder texts set in initComponents with translated ones. The casts rely on
     * panelGroups and panelPeriods having been given titled borders there. The "+" and "-" group
     * buttons keep their symbols.
     */
    private void initI18NResources(){
        // Botones
        buttonPeriodExport.setText(Keys.Exportar);
        buttonPeriodImport.setText(Keys.Importar);
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonPeriodEdit.setText(Keys.Editar);
        buttonChangeName.setText(Keys.get("Cambiar"));
        labelName.setText(Keys.get("Nombre"));
        
        // Bordes
        ((TitledBorder)panelGroups.getBorder()).setTitle(Utilities.getString("Grupos_de_Periodos"));
        ((TitledBorder)panelPeriods.getBorder()).setTitle(Keys.Periodos);
        
    }   

    /**
     * Unlike setDateLimits, these setters accept null. A null in either limit makes the edit
     * dialog start from the current date instead of a range.
     */
    public void setLimitFrom(Date limitFrom) {
        this.limitFrom = limitFrom;
    }

    public void setLimitTo(Date limitTo) {
        this.limitTo = limitTo;
    }

    private void initValues() {
        // The list model copies nothing: each call reads manager.getGroupList(), so groups added,
        // removed or renamed through the manager show up once the list repaints.
        listGroups.setModel(new ASimpleListModel() {

            @Override
            public int getSize() {
                return manager.getGroupList().size();
            }

            @Override
            public Object getElementAt(int index) {
                // Out-of-range indices give null instead of an exception. For example, index 3
                // with three groups returns null.
                if (index >= 0 && index < manager.getGroupList().size()) {
                    return manager.getGroupList().get(index);
                }
                return null;
            }
        });

        // Only a mouse release reloads the table and name field. Selection changes made with the
        // keyboard do not go through this listener.
        listGroups.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent evt) {
                int groupIndex = listGroups.getSelectedIndex();
                updateForSelectedGroup(groupIndex);
            }
            
        });
        
        // The popup menu offers the same add and remove actions as the "+" and "-" buttons.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new AddGroupAction());
        popup.add(new RemoveGroupAction());
        listGroups.setComponentPopupMenu(popup);
        
        // Replaces the placeholder 4x4 model set in initComponents. The table shows whatever
        // interval list is later put into this model.
        model = new PeriodsSetterDialogTableModel();
        table.setModel(model);
        table.setDefaultRenderer(Object.class, new PeriodsSetterDialogTableRenderer());
        TableUtilities.setDefaultActions(table);
        TableUtilities.configure(table);

        if (!manager.getGroupList().isEmpty()) {
            // Seleccionar el grupo indicado, o el primero si no hay ninguno
            selectedGroupIndex = selectedGroupIndex < 0 ? 0 : selectedGroupIndex;
            listGroups.setSelectedIndex(selectedGroupIndex);
            updateForSelectedGroup(selectedGroupIndex); 
        } else {
            // With no groups, the table is emptied and editing, import and export stay disabled
            // until addGroup enables them again.
            model.setIntervalList(null);
            
            // Desactivar componentes si no existen grupos
            enabledComponents(false);
        }

        // Hidden by default. showAcceptButton shows it when the panel is used to pick a group.
        buttonOk.setVisible(false);
        // Pressing Enter in the name field renames the selected group, the same as the Change
        // button.
        textName.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_ENTER){   // Enter
                    editGroupName();
                }
            }
            
        });
    }

    public void showAcceptButton(){
        buttonOk.setVisible(true);
    }

    /**
     * These getters let code outside the panel attach listeners to the bottom buttons or add
     * components to the bottom bar.
     */
    public JButton getButtonOk(){
        return buttonOk;
    }
    
    public JPanel getButtonsPanel(){
        return panelButtons;
    }

    public JButton getButtonClose(){
        return buttonClose;
    }

    /**
     * saveButtonPanel is empty here and sits after Close in the bottom bar.
     */
    public JPanel getSaveButtonPanel(){
        return this.saveButtonPanel;
    }
            
    /**
     * Sets both limits or neither. If either argument is null, the previous pair stays as it was.
     */
    public void setDateLimits(Date from, Date to){
        if(from != null && to != null){
            this.limitFrom = from;
            this.limitTo = to;
        }
    }

    /**
     * Reloads the table model and the name field from the manager for one group index. It does not
     * change the list selection, so callers set that themselves. With an empty group list it does
     * nothing, and manager errors are shown as dialogs rather than thrown.
     */
    private void updateForSelectedGroup(int groupIndex){
        try {
            if (!manager.getGroupList().isEmpty()) {
                List<IInterval> periods = manager.getPeriods(groupIndex);
                model.setIntervalList(periods);
                model.fireTableDataChanged();
                // Nombre
                textName.setText(manager.getGroupName(groupIndex));
            }
        } catch (PeriodsManagerException e) {
            Utilities.showWarn(this, e.getI18NMessage());
        } catch (Exception e) {
            Utilities.showException(this, e);
        }
    }

    /**
     * Toggles only the period editing, import and export controls and the table. The group
     * buttons, the name field and the Change button stay usable, so a first group can always be
     * added.
     */
    private void enabledComponents(boolean enabled){
        // Activar/desactivar componentes
        buttonPeriodEdit.setEnabled(enabled);
        buttonPeriodExport.setEnabled(enabled);
        buttonPeriodImport.setEnabled(enabled);
        table.setEnabled(enabled);
    }

    /**
     * Agrega un grupo con un nombre por defecto basado en 'grupo_periodos_'
     */
    private void addGroup(){
        // The default name is built from the prefix and the names already in the list.
        String groupName = Utilities.getDefaultName("grupo_periodos_", manager.getGroupList());
        try{
            manager.addGroup(groupName);
            // This re-enables the controls that were disabled when the list was empty.
            enabledComponents(true);
            // Después de crear se selecciona el item
            int index = manager.getGroupList().size() - 1;
            // The new group is taken to be the last one in the manager's list. Its periods and
            // name are loaded before the list row is selected.
            updateForSelectedGroup(index);
            listGroups.setSelectedIndex(index);
            // updateUI makes the list re-read the manager through its model, so the new row
            // appears.
            listGroups.updateUI();
            
        } catch (PeriodsManagerException e) {
            Utilities.showWarn(this, e.getI18NMessage());
        } catch (Exception e) {
            Utilities.showException(this, e);
        }
    }
    
    /**
     * Removes every selected group after one confirmation, then shows the first remaining group or
     * clears the period view.
     */
    private void removeGroups(){
        try{
            // Eliminar el grupo seleccionado
            int[] rows = listGroups.getSelectedIndices();
            // With no selection, rows is empty. The plural message is shown, and answering Yes
            // removes nothing.
            int confirmation = Utilities.showYesNoQuestion(this, getConfirmationMessage(rows));
            if(confirmation == JOptionPane.YES_OPTION){
                for(int i=0; i<rows.length; i++){
                    // getSelectedIndices is in ascending order, and each removal shifts later
                    // groups down by one. Subtracting the number already removed corrects for
                    // this. For selected rows {1,3,4}, the calls remove 1, then 3-1=2 (formerly
                    // 3), then 4-2=2 (formerly 4).
                    int toDelete = rows[i] - i;
                    manager.removeGroup(toDelete);
                }

                if (!manager.getGroupList().isEmpty()) {
                    // Después de eliminar se selecciona un nuevo elemento
                    updateForSelectedGroup(0);
                } else {
                    model.setIntervalList(null);
                    model.fireTableDataChanged();
                    enabledComponents(false);
                    // Cuando la lista queda vacía se borra el texto
                    textName.setText("");
                }
                // Whatever was removed, the selection moves to the first row and that group is
                // loaded again.
                listGroups.setSelectedIndex(0);
                updateForSelectedGroup(0);
                listGroups.updateUI();
            }
            
        } catch (PeriodsManagerException e) {
            Utilities.showWarn(this, e.getI18NMessage());
        } catch (Exception e) {
            Utilities.showException(this, e);
        }
    }

    /**
     * Any count other than one, including zero, gets the plural message.
     */
    private String getConfirmationMessage(int[] rows){
        if(rows.length == 1){
            // El grupo será eliminado. ¿Desea continuar? - UNO
            return Keys.get("Se_eliminara_un_grupo._\u00bfDesea_continuar?.");
        } else {
            // Los grupos serán eliminados. ¿Desea continuar? - VARIOS
            return  Keys.get("Se_eliminaran_varios_grupos._\u00bfDesea_continuar?.");
        }
    }
    
    /**
     * Renames only when exactly one group is selected. Empty text is ignored with no message, so
     * the field can be cleared without effect.
     */
    private void editGroupName(){
        int[] groups = listGroups.getSelectedIndices();
        if(groups != null && groups.length == 1){
            int groupIndex = groups[0];
            String newGroupName = textName.getText();
            if(newGroupName != null && !newGroupName.isEmpty()){
                try {
                    // The manager may reject the name. Its message is then shown as a warning and
                    // the list is left unchanged.
                    manager.editGroupName(groupIndex, newGroupName);
                    enabledComponents(true);
                    listGroups.setSelectedIndex(groupIndex);
                    listGroups.updateUI();
                } catch (PeriodsManagerException e) {
                    Utilities.showWarn(this, e.getI18NMessage());
                } catch (Exception e) {
                    Utilities.showException(this, e);
                }
            }
        } else {
            // Debe seleccionar solo un grupo.
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }

    /**
     * Este método guarda los periodos de un grupo determinado en un archivo .csv
     */
    private void exportPeriods(){
        int[] groups = listGroups.getSelectedIndices();
        if(groups != null && groups.length == 1){
            int groupIndex = groups[0];
            // Exportar archivo
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            fc.setFileFilter(new CsvFileFilter());

            int approve = fc.showSaveDialog(this);
            if(approve == JFileChooser.APPROVE_OPTION){
                try{
                    File selectedFile = fc.getSelectedFile();
                    // The name is passed through getExportableFile with the csv extension
                    // before checking and writing, so the written file may differ from the one
                    // picked in the chooser.
                    File file = Utilities.getExportableFile(selectedFile, csvExtension);
                    // Starts at YES so that a file that does not exist yet is written without
                    // asking.
                    int response = JOptionPane.YES_OPTION;
                    if(file.exists()){
                        // El archivo ya existe y sera sobreescrito. Desea continuar?
                        response = Utilities.showYesNoQuestion(this, 
                                Keys.get("El_archivo_ya_existe_y_sera_sobreescrito")+ ". "
                                + Keys.get("Desea_continuar?"));
                    }
                    if(response == JOptionPane.YES_OPTION){
                        List<IInterval> periods = manager.getPeriods(groupIndex);
                        exportFile(file, periods);
                        // The remembered folder is updated only after the file has been written.
                        Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
                        // Archivo exportado correctamente.
                        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                    }
                } catch (PeriodsManagerException e) {
                    Utilities.showWarn(this, e.getI18NMessage());
                } catch (Exception e) {
                    Utilities.showException(this, e);
                }
            }
        } else {
            // Debe seleccionar solo un grupo.
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }

    
    /**
     * Writes one line per interval as name;from;to, with both dates in dd-MM-yyyy, HH:mm:ss format
     * and the platform line separator. The comma inside the date pattern does not clash with the
     * ';' separator. FileWriter uses the platform default charset. Any IOException, from writing
     * or from closing, becomes a PeriodsManagerException with the export error key.
     */
    private void exportFile(File file, List<IInterval> list) throws PeriodsManagerException {
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss");
            // Cada linea del csv tendrá nombre; fecha inicio; fecha final; 
            String ln = System.getProperty("line.separator");
            int n = list.size();
            for(int i=0; i<n; i++){
                IInterval intv = list.get(i);
                writer.append(intv.getName() + ";" + 
                        formatter.format(intv.getFromAsDate()) +";"+
                        formatter.format(intv.getToAsDate()) + ln);
            }
        } catch (IOException ex) {
            throw new PeriodsManagerException(Keys.Error_al_exportar_archivo);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                throw new PeriodsManagerException(Keys.Error_al_exportar_archivo);
            }

        }
    }
    
    /**
     * Adds periods read from a CSV file to the single selected group, then reloads the table from
     * the manager.
     */
    private void importPeriods(){
        
        int[] groups = listGroups.getSelectedIndices();
        if(groups != null && groups.length == 1){
            int groupIndex = groups[0];
            
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            fc.setFileFilter(new CsvFileFilter());
            int approve = fc.showOpenDialog(this);
            if(approve == JFileChooser.APPROVE_OPTION){
                try{
                    File file = fc.getSelectedFile();
                    // A name typed in the chooser for a file that is not there only produces a
                    // warning.
                    if(file.exists()){
                        // addPeriodFromCSV appends the imported intervals to this list in place.
                        List<IInterval> periods = manager.getPeriods(groupIndex);
                        PeriodsSetterReader periodsReader = new PeriodsSetterReader();
                        // Each row read from the file is an Object[] of either two dates or a name
                        // and two dates.
                        List<Object[]> rows = periodsReader.getDatesFromCSV(file);
                        addPeriodFromCSV(periods, rows);
                        Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
                        updateForSelectedGroup(groupIndex);
                    } else {
                        Utilities.showWarn(this, Keys.get("El_archivo_no_existe"));
                    }
                } catch (PeriodsManagerException e) {
                    Utilities.showWarn(this, e.getI18NMessage());
                } catch(PeriodsSetterReaderException ex){
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        } else {
            // Debe seleccionar solo un grupo.
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }

    /**
     * The length of the first row alone sets the format: 2 fields are from and to, 3 fields are
     * name, from and to, and other lengths are rejected. Every interval passes
     * manager.checkInterval before any is added to the group, so a failed check or an unsupported
     * layout leaves the group as it was. With no rows, nothing is added, but the list is still
     * sorted.
     */
    private void addPeriodFromCSV(List<IInterval> periodsInGroup, List<Object[]> rows) throws PeriodsManagerException {
        List<IInterval> intvForFiles = new ArrayList<IInterval>();
        if(!rows.isEmpty()){
            if(rows.get(0).length == 2){
                for(Object[] objs: rows){
                    Date from = (Date) objs[0];
                    Date to = (Date) objs[1];
                    IInterval intv = IntervalFactory.create(from, to);
                    // Revisión individual
                    manager.checkInterval(intv);
                    intvForFiles.add(intv);
                }
            } else if(rows.get(0).length == 3){
                for(Object[] objs: rows){
                    String name = (String) objs[0];
                    Date from = (Date) objs[1];
                    Date to = (Date) objs[2];
                    IInterval intv = IntervalFactory.create(from, to);
                    intv.setName(name);
                    // Revisión individual
                    manager.checkInterval(intv);
                    intvForFiles.add(intv);
                }
            } else {
                // El archivo contiene una cantidad de campos no soportados, 
                // 2 o 3 campos son tolerados.
                throw new PeriodsManagerException(Keys.get("El_archivo_contiene_una_cantidad_decampos_no_soportados"));
            }
            
        }
        periodsInGroup.addAll(intvForFiles);
        // Keeps the group ordered by IntervalComparator after the new intervals are mixed in.
        Collections.sort(periodsInGroup, IntervalComparator.getInstance());
    }

    /**
     * Read by the caller after the Accept or Close handlers have run.
     */
    public boolean isOk() {
        return ok;
    }

    public int getSelectedGroupIndex() {
        return selectedGroupIndex;
    }

    /**
     * Popup action that adds a group. getValue returns the translated label for Action.NAME, so
     * the menu item shows Keys.Agregar without a putValue call.
     */
    private class AddGroupAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            addGroup();
        }

        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return Keys.Agregar;
            }
            return super.getValue(key);
        }
        
    }

    /**
     * Popup action that removes the selected groups, labelled Keys.Eliminar in the same way as
     * AddGroupAction.
     */
    private class RemoveGroupAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            removeGroups();
        }

        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return Keys.Eliminar;
            }
            return super.getValue(key);
        }
        
    }

    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonChangeName;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonGroupAdd;
    private javax.swing.JButton buttonGroupRemove;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonPeriodEdit;
    private javax.swing.JButton buttonPeriodExport;
    private javax.swing.JButton buttonPeriodImport;
    private javax.swing.JLabel labelName;
    /**
     * Raw JList whose model is replaced in initValues by one that reads the manager.
     */
    private javax.swing.JList listGroups;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCentral;
    private javax.swing.JPanel panelGroupControl;
    private javax.swing.JPanel panelGroups;
    private javax.swing.JPanel panelPeriodName;
    private javax.swing.JPanel panelPeriods;
    private javax.swing.JPanel panelPeriodsButtons;
    private javax.swing.JPanel saveButtonPanel;
    private javax.swing.JScrollPane scrollGroup;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    private javax.swing.JTextField textName;
    // End of variables declaration//GEN-END:variables

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the layout: a split pane with the group list and its "+"/"-" buttons on the left,
        // and the name row, period table and period buttons on the right. Accept, Close and
        // saveButtonPanel sit at the bottom.
        panelCentral = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelGroups = new javax.swing.JPanel();
        scrollGroup = new javax.swing.JScrollPane();
        listGroups = new javax.swing.JList<>();
        panelGroupControl = new javax.swing.JPanel();
        buttonGroupAdd = new javax.swing.JButton();
        buttonGroupRemove = new javax.swing.JButton();
        panelPeriods = new javax.swing.JPanel();
        panelPeriodName = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        textName = new javax.swing.JTextField();
        buttonChangeName = new javax.swing.JButton();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelPeriodsButtons = new javax.swing.JPanel();
        buttonPeriodEdit = new javax.swing.JButton();
        buttonPeriodImport = new javax.swing.JButton();
        buttonPeriodExport = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        saveButtonPanel = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelCentral.setPreferredSize(new java.awt.Dimension(450, 167));
        panelCentral.setLayout(new javax.swing.BoxLayout(panelCentral, javax.swing.BoxLayout.LINE_AXIS));

        // The divider starts 230 pixels from the left, which gives the group list that width at
        // first.
        split.setDividerLocation(230);
        split.setDividerSize(2);

        // The border titles set here are replaced by initI18NResources once the constructor has
        // built the components.
        panelGroups.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Grupos_de_periodos")));
        panelGroups.setLayout(new java.awt.BorderLayout());

        scrollGroup.setViewportView(listGroups);

        panelGroups.add(scrollGroup, java.awt.BorderLayout.CENTER);

        panelGroupControl.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonGroupAdd.setText("+");
        buttonGroupAdd.setMaximumSize(new java.awt.Dimension(45, 23));
        buttonGroupAdd.setMinimumSize(new java.awt.Dimension(45, 23));
        buttonGroupAdd.setPreferredSize(new java.awt.Dimension(45, 23));
        buttonGroupAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGroupAddActionPerformed(evt);
            }
        });
        panelGroupControl.add(buttonGroupAdd);

        buttonGroupRemove.setText("-");
        buttonGroupRemove.setMaximumSize(new java.awt.Dimension(45, 23));
        buttonGroupRemove.setMinimumSize(new java.awt.Dimension(45, 23));
        buttonGroupRemove.setPreferredSize(new java.awt.Dimension(45, 23));
        buttonGroupRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGroupRemoveActionPerformed(evt);
            }
        });
        panelGroupControl.add(buttonGroupRemove);

        panelGroups.add(panelGroupControl, java.awt.BorderLayout.PAGE_END);

        split.setLeftComponent(panelGroups);

        panelPeriods.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Periodos")));
        panelPeriods.setLayout(new java.awt.BorderLayout());

        panelPeriodName.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Texts in angle brackets are placeholders that initI18NResources overwrites.
        labelName.setText("<Nombre>");
        panelPeriodName.add(labelName);

        textName.setColumns(15);
        panelPeriodName.add(textName);

        buttonChangeName.setText("<Cambiar>");
        buttonChangeName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonChangeNameActionPerformed(evt);
            }
        });
        panelPeriodName.add(buttonChangeName);

        panelPeriods.add(panelPeriodName, java.awt.BorderLayout.NORTH);

        // Placeholder model, replaced in initValues by a PeriodsSetterDialogTableModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollTable.setViewportView(table);

        panelPeriods.add(scrollTable, java.awt.BorderLayout.CENTER);

        panelPeriodsButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonPeriodEdit.setText("<Editar>");
        buttonPeriodEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodEditActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodEdit);

        buttonPeriodImport.setText("Importar");
        buttonPeriodImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodImportActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodImport);

        buttonPeriodExport.setText("Exportar");
        buttonPeriodExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodExportActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodExport);

        panelPeriods.add(panelPeriodsButtons, java.awt.BorderLayout.PAGE_END);

        split.setRightComponent(panelPeriods);

        panelCentral.add(split);

        add(panelCentral, java.awt.BorderLayout.CENTER);

        panelButtons.setMinimumSize(new java.awt.Dimension(12, 12));
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);
        // saveButtonPanel is placed after Close and is handed out through getSaveButtonPanel.
        panelButtons.add(saveButtonPanel);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonGroupAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGroupAddActionPerformed
        addGroup();
    }//GEN-LAST:event_buttonGroupAddActionPerformed

    private void buttonGroupRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGroupRemoveActionPerformed
        removeGroups();
    }//GEN-LAST:event_buttonGroupRemoveActionPerformed

    private void buttonChangeNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonChangeNameActionPerformed
        editGroupName();
    }//GEN-LAST:event_buttonChangeNameActionPerformed

    /**
     * Opens the interval editor for the selected group. With several groups selected,
     * getSelectedIndex gives the lowest one, and that group is edited.
     */
    private void buttonPeriodEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPeriodEditActionPerformed
        int index = listGroups.getSelectedIndex();
        if (index >= 0) {
            try {
                List<IInterval> intervals = manager.getPeriods(index);

                IntervalsCreatorData data;
                // A range is given to the editor only when both limits are set. Otherwise it
                // starts from the current date.
                if (limitFrom != null && limitTo != null) {
                    data = new IntervalsCreatorData(limitFrom, limitTo);
                } else {
                    data = new IntervalsCreatorData(new Date());
                }
                // The dialog gets a null owner. The limits are passed on even when they are null.
                IntervalsCreatorDialog dialog = new IntervalsCreatorDialog(null, data);

                dialog.setDateLimits(limitFrom, limitTo);
                dialog.setIntervals(intervals);
                dialog.showMe();
                

                // getResult is read as soon as showMe returns. A null result leaves the group and
                // the table as they were.
                List<IInterval> editedIntervals = dialog.getResult();
                if (editedIntervals != null) {
                    // The manager is updated first, so the table shows the edited list only if the
                    // manager accepted it.
                    manager.editGroupPeriods(index, editedIntervals);
                    model.setIntervalList(editedIntervals);
                    model.fireTableDataChanged();
                }
            } catch (PeriodsManagerException ex) {
                // Manager errors here are logged and shown to the user.
                java.util.logging.Logger.getLogger(PeriodsSetterDialog.class.getName()).log(Level.SEVERE, null, ex);
                Utilities.showWarn(this, ex.getI18NMessage());
            }
        } else {
            // Debe seleccionar solo un grupo.
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }//GEN-LAST:event_buttonPeriodEditActionPerformed

    private void buttonPeriodImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPeriodImportActionPerformed
        importPeriods();
    }//GEN-LAST:event_buttonPeriodImportActionPerformed

    private void buttonPeriodExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPeriodExportActionPerformed
        exportPeriods();
    }//GEN-LAST:event_buttonPeriodExportActionPerformed

    /**
     * Records the choice only when exactly one group is selected. It does not hide or close
     * anything itself.
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        int[] groups = listGroups.getSelectedIndices();
        if (groups != null && groups.length == 1) {
            ok = true;
            selectedGroupIndex = groups[0];
        } else {
            // Debe seleccionar solo un grupo.
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Clears any earlier choice, so callers see ok false and index -1 after Close.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        selectedGroupIndex = -1;
    }//GEN-LAST:event_buttonCloseActionPerformed
}
