/*
 * Provides a modal Swing dialog for managing named groups of time periods held by a
 * PeriodsManager, with the group list on the left and the periods of the chosen group in a table
 * on the right. The group list model reads the manager on every call, and the table is reloaded
 * from manager.getPeriods after a group is selected or imported into. Periods are changed through
 * a nested IntervalsCreatorDialog, written to a semicolon-separated file, or appended from a file
 * parsed by PeriodsSetterReader. When the caller enables the accept button, the dialog also works
 * as a group picker. After showMe returns, isOk and getSelectedGroupIndex report the choice.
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

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Construction runs initComponents, then initI18NResources, then initValues. Each step needs the
 * widgets or the table model set up by the one before it.
 */
public class PeriodsSetterDialog extends javax.swing.JDialog {
    private static transient Logger logger  = Logger.getLogger(PeriodsSetterDialog.class);
    
    
    private static transient String lastFolder;
    /**
     * Extension passed to Utilities.getExportableFile when exporting, so the checked and written
     * file carries this extension.
     */
    private static final transient String csvExtension = "csv";
    private static final transient String csvDescription = Utilities.getString("Archivos_separados_por_comas");
    /**
     * Holds the groups and their periods. Every read and change made by the dialog goes through it
     * by group index, and the index matches the position in listGroups.
     */
    private PeriodsManager manager;
    /**
     * Table model shown in the table. It is replaced in initValues over the placeholder set in
     * initComponents, and it receives a null list while no group exists.
     */
    private PeriodsSetterDialogTableModel model;
    
    /**
     * Date range passed to IntervalsCreatorDialog when editing. setDateLimits only assigns both
     * bounds together, so these two fields are either both null or both set.
     */
    private Date limitFrom;
    private Date limitTo;
 
    
    /**
     * Becomes true only when the accept button closes the dialog with exactly one group selected.
     * The close button sets it back to false.
     */
    private boolean ok = false;
    /**
     * Works both ways. On construction it is the group to preselect, and -1 means the first group.
     * After the dialog closes it is the accepted group, or -1 if the close button was used.
     */
    private int selectedGroupIndex = -1;
    
    /**
     * Opens with no preselected group, so initValues selects the first group when the manager has
     * any.
     */
    public PeriodsSetterDialog(Window parent,PeriodsManager manager) {
        this(parent,manager,-1);
    }
    
    /**
     * The workday time of the chain is accepted for callers that pass it; the generated periods
     * take the one of the configuration.
     */
    public PeriodsSetterDialog(Window parent, PeriodsManager manager, cl.cgs.rmes.properties.values.WorkdayTime wt) {
        this(parent, manager, -1);
    }

    public PeriodsSetterDialog(Window parent, PeriodsManager manager, int selectedGroupIndex, cl.cgs.rmes.properties.values.WorkdayTime wt) {
        this(parent, manager, selectedGroupIndex);
    }

    /**
     * The dialog is application-modal, so showMe blocks the caller until dispose runs from a
     * button or from closing the window.
     */
    public PeriodsSetterDialog(Window parent,PeriodsManager manager,int selectedGroupIndex) {
        super(parent,Dialog.ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        this.selectedGroupIndex =  selectedGroupIndex;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Replaces the placeholder texts set in initComponents. It must run after initComponents
     * because it casts the panel borders created there to TitledBorder.
     */
    private void initI18NResources(){
        buttonPeriodExport.setText(Keys.Exportar);
        buttonPeriodImport.setText(Keys.Importar);
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonPeriodEdit.setText(Keys.Editar);
        buttonChangeName.setText(Keys.get("Cambiar"));
        
        labelName.setText("Nombre");        
        
        ((TitledBorder)panelGroups.getBorder()).setTitle(Utilities.getString("Grupos_de_Periodos"));
        ((TitledBorder)panelPeriods.getBorder()).setTitle(Keys.Periodos);
    }
    
    /**
     * Wires the group list to the manager, installs the period table model and renderer, and picks
     * the starting group. With no groups, the period controls are disabled until a group is added.
     */
    private void initValues() {
        
        // The model reads the manager on every call instead of holding a copy. After a change,
        // listGroups.updateUI is enough to show the new names and count.
        listGroups.setModel(new ASimpleListModel() {
            
            @Override
            public int getSize() {
                return manager.getGroupList().size();
            }
            
            @Override
            public Object getElementAt(int index) {
                // Indexes outside the current group list give null rather than an exception, for
                // example a stale index just after a group was removed.
                if ((index >= 0) && (index < manager.getGroupList().size()))
                    return manager.getGroupList().get(index);
                return null;
            }            
        });
        // A mouse release on the list reloads the table and name field for the group under the
        // selection. With several groups selected, getSelectedIndex gives the lowest one.
        listGroups.addMouseListener(new MouseAdapter() {
            
            @Override
            public void mouseReleased(MouseEvent evt) {        
                int groupIndex = listGroups.getSelectedIndex();
                updateForSelectedGroup(groupIndex);
            }
        });
        
        // The right-click menu offers the same add and remove operations as the plus and minus
        // buttons.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new AddGroupAction());
        popup.add(new RemoveGroupAction());
        listGroups.setComponentPopupMenu(popup);
               
        model = new PeriodsSetterDialogTableModel();
        table.setModel(model);
        table.setDefaultRenderer(Object.class, new PeriodsSetterDialogTableRenderer());
        TableUtilities.setDefaultActions(table);
        TableUtilities.configure(table);
        
        // A negative requested index falls back to 0. For example, a manager with three groups and
        // index -1 opens showing the first group.
        if (!manager.getGroupList().isEmpty()){
            selectedGroupIndex = (selectedGroupIndex < 0) ? 0  : selectedGroupIndex;
            listGroups.setSelectedIndex(selectedGroupIndex);
            updateForSelectedGroup(selectedGroupIndex);
        }else{
            // With no groups, the table is emptied and the edit, import and export buttons and the
            // table are disabled. addGroup enables them again.
            this.model.setIntervalList(null);
            enabledComponents(false);
        }
        // The accept button starts hidden. Only callers that call showAcceptButton before showMe
        // let the user accept a group.
        buttonOk.setVisible(false);
        
        // Pressing Enter in the name field renames the selected group, the same as the change
        // button.
        textName.addKeyListener(new KeyAdapter() {
            
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER){
                    editGroupName();
                }
            }                                       
        });
    }
    
    /**
     * Must be called before showMe, because showMe blocks until the dialog closes.
     */
    public void showAcceptButton(){
        buttonOk.setVisible(true);
    }
    
    /**
     * A pair with either bound null is ignored, so earlier limits stay in place. Without limits,
     * the period editor is started from the current date instead.
     */
    public void setDateLimits(Date from,Date to){
         if ( (from != null) && (to != null)  )  {
             limitFrom = from;
             limitTo = to;
         }
    }
    
    /**
     * Sizes and centers the window, then blocks until it is disposed. Read isOk and
     * getSelectedGroupIndex after this returns.
     */
    public void showMe(){    
        setSize(800,600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Reloads the periods and the group name for the given index from the manager.
     * PeriodsManagerException is shown as a warning with its localized message, and any other
     * exception is shown through showException.
     */
    private void updateForSelectedGroup(int groupIndex){
        try {
            // With an empty group list nothing is loaded, so the table and name field keep
            // whatever they last held.
            if (!manager.getGroupList().isEmpty()){
                List<IInterval> periods = manager.getPeriods(groupIndex);
                model.setIntervalList(periods);
                model.fireTableDataChanged();
                textName.setText(manager.getGroupName(groupIndex));
            }
        } catch (PeriodsManagerException e){
            Utilities.showWarn(this,e.getI18NMessage());
        }catch (Exception e) {
            Utilities.showException(this,e);
        }
    }
    
    /**
     * Only the period controls are toggled. The group list, the name field and the add and remove
     * controls stay usable, so a group can still be added.
     */
    private void enabledComponents(boolean enabled){
        this.buttonPeriodEdit.setEnabled(enabled);
        this.buttonPeriodExport.setEnabled(enabled);
        this.buttonPeriodImport.setEnabled(enabled);
        this.table.setEnabled(enabled);
    }
    
    /**
     * Creates a group with a default name built from the pattern key and the current group list,
     * then selects it. The code takes the new group to be the last one in the manager's list.
     */
    private void addGroup(){
        
        String groupName = Utilities.getDefaultName(Keys.get("PeriodsSetterDialog.new.period.pattern"),manager.getGroupList());
        
        try {
            manager.addGroup(groupName);
            enabledComponents(true);           
            // Example: with two groups before the add, the new group is read and selected at index
            // 2.
            int index = manager.getGroupList().size() - 1;
            updateForSelectedGroup(index);           
            listGroups.setSelectedIndex(index);
            listGroups.updateUI();            
        } catch (PeriodsManagerException e){
            Utilities.showWarn(this,e.getI18NMessage());
        }catch (Exception e) {
            Utilities.showException(this,e);
        }
    }
    
    /**
     * Removes every selected group after one confirmation, then shows the first remaining group.
     */
    private void removeGroups(){
        try {
            int[] rows = listGroups.getSelectedIndices();
            int confirmation = Utilities.showYesNoQuestion(this, getConfirmationMessage(rows));
            if (confirmation == JOptionPane.YES_OPTION){
                int toDelete;
                // JList returns selected indices in ascending order, and each removal shifts the
                // later groups down by one, so the i-th removal is offset by i. Example: selecting
                // 1, 3 and 4 removes index 1, then 3-1=2, then 4-2=2.
                for (int i = 0; i < rows.length; i++) {
                    toDelete = rows[i] - i;
                    manager.removeGroup(toDelete);                 
                }
                // When the last group is gone, the table, the name field and the period controls
                // are cleared so nothing refers to a removed group.
                if (!manager.getGroupList().isEmpty()){
                    updateForSelectedGroup(0);
                } else {
                    this.model.setIntervalList(null);
                    this.model.fireTableDataChanged();
                    enabledComponents(false);
                    this.textName.setText("");                    
                }                                 
                // Selection and reload go back to the first group after any removal, and the list
                // is repainted to drop the removed names.
                listGroups.setSelectedIndex(0);
                updateForSelectedGroup(0);
                listGroups.updateUI();                
            }
        } catch (PeriodsManagerException e){
            Utilities.showWarn(this,e.getI18NMessage());
        }catch (Exception e) {
            Utilities.showException(this,e);
        }
    }
    
    /**
     * The wording depends only on whether exactly one group is selected.
     */
    private String getConfirmationMessage(int[] rows){
        if (rows.length == 1){
            return Keys.get("Se_eliminara_un_grupo._¿Desea_continuar?.");
        }
        return Keys.get("Se_eliminaran_varios_grupos._¿Desea_continuar?.");
    }
    
    /**
     * Renames the single selected group with the text in the name field. Zero or several selected
     * groups give a warning, and an empty or null name is ignored without a message.
     */
    private void editGroupName(){
        int[] groups = listGroups.getSelectedIndices();            
        if ((groups != null)&&(groups.length == 1)){            
            int groupIndex = groups[0];
            String newGroupName = textName.getText();
            // Keeps the selection on the renamed group so the list repaint shows the new name in
            // place.
            if ((newGroupName != null)&&(!newGroupName.isEmpty())){
                try {
                    manager.editGroupName(groupIndex, newGroupName);
                    enabledComponents(true);
                    listGroups.setSelectedIndex(groupIndex);
                    listGroups.updateUI();                    
                } catch (PeriodsManagerException e){
                    Utilities.showWarn(this,e.getI18NMessage());
                }catch (Exception e) {
                    Utilities.showException(this,e);
                }
            }
        }else{
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }
    
    /**
     * Writes the periods of the single selected group to a file chosen in a save dialog that
     * starts in the configured last folder.
     */
    private void exportPeriods(){
         int[] groups =  listGroups.getSelectedIndices();
         if ((groups != null)&&(groups.length == 1)){
            int groupIndex = groups[0];                     
             JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());             
             fc.setFileFilter(new CsvFileFilter());
             int approve = fc.showSaveDialog(this);
             if (approve == JFileChooser.APPROVE_OPTION){
                 try {
                     File selectedFile = fc.getSelectedFile();
                     // The chosen file passes through getExportableFile with the csv extension
                     // before checking and writing, so the file checked is the one written.
                     File file = Utilities.getExportableFile(selectedFile, csvExtension);
                     
                     // The value 0 means go ahead. It stays 0 when the file is new and is 0 when
                     // the user answers yes, which is JOptionPane.YES_OPTION. Answering no to the
                     // overwrite question leaves the file untouched.
                     int response = 0;
                     if (file.exists()){
                        response = Utilities.showYesNoQuestion(this,
                                Keys.get("El_archivo_ya_existe_y_sera_sobreescrito")+ ". "
                                + Keys.get("Desea_continuar?")); 
                     }
                     
                     if (response == 0){
                         // The folder saved afterwards is the parent of the written file.
                         List<IInterval> periods = manager.getPeriods(groupIndex);
                         exportFile(file, periods);                         
                         // The folder is remembered only after a successful write, so the next
                         // file chooser opens there.
                         Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
                         Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                     }                                                                 
                     
                 } catch (PeriodsManagerException e){
                    Utilities.showWarn(this,e.getI18NMessage());
                 }catch (Exception e) {
                    Utilities.showException(this,e);
                 }                 
            }            
        } else {
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }
     
    /**
     * Writes one line per interval in list order, in the form name;from;to with both dates as
     * day-month-year, comma, hour:minute:second and the platform line separator at the end. An
     * IOException while writing or closing becomes a PeriodsManagerException with the export error
     * message.
     */
    private void exportFile(File file,List<IInterval> list) throws PeriodsManagerException{
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);                
                // The pattern includes a comma and a space inside each date field, so fields are
                // separated by semicolons and not commas.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss");
                String ln = System.getProperty("line.separator"); 
                IInterval intv;
                for (int i = 0, n = list.size(); i < n; i++) {
                    intv = list.get(i);
                    writer.append(intv.getName() + ";"+ formatter.format(intv.getFromAsDate() ) + ";" + formatter.format(intv.getToAsDate())+ ln);                    
                }
            }catch (IOException ex){
                throw new PeriodsManagerException(Keys.Error_al_exportar_archivo);
            }finally {
                // The writer is closed in finally so the file handle is released even when a write
                // fails. A failure while closing is also reported as an export error.
                try {
                    if( writer !=null ){
                        writer.close ();    
                    }                    
                }catch (IOException ex) {
                    throw new PeriodsManagerException(Keys.Error_al_exportar_archivo);
                } 
            } 
    }
    
    /**
     * Reads periods from a chosen file into the single selected group, then reloads the table from
     * the manager. Reader errors are shown with their user message and manager errors with their
     * localized message.
     */
    private void importPeriods(){
                
        int[] groups =  listGroups.getSelectedIndices();
        if ((groups != null)&&(groups.length == 1)){            
            int groupIndex = groups[0];            
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            fc.setFileFilter(new CsvFileFilter());
            int approve = fc.showOpenDialog(this);
            if (approve == JFileChooser.APPROVE_OPTION){
                try {
                    File file = fc.getSelectedFile();
                    if (file.exists()){
                        List<IInterval> periods = manager.getPeriods(groupIndex);
                        PeriodsSetterReader periodsReader = new PeriodsSetterReader();
                        // Each row is an Object array of either two dates, or a name followed by
                        // two dates.
                        List<Object[]> rows = periodsReader.getDatesFromCSV(file);
                        // Rows are checked and merged into the list obtained from the manager just
                        // above, before the folder is saved and the view reloaded.
                        addPeriodFromCSV(periods, rows);                                                                                                
                        Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
                        updateForSelectedGroup(groupIndex);
                        
                    } else{
                        Utilities.showWarn(this,Keys.get("El_archivo_no_existe"));
                    }                 
                } catch (PeriodsManagerException e){
                    Utilities.showWarn(this,e.getI18NMessage());
                }catch (PeriodsSetterReaderException ex){
                    Utilities.showWarn(this,ex.getUserMsg());
                }
            }
        } else {
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }        
    }
    
    /**
     * The length of the first row decides the format for every row: 2 means from and to, and 3
     * means name, from and to. An empty row list adds nothing, but the target list is still
     * sorted.
     */
    private void addPeriodFromCSV(List<IInterval> periodsInGroup, List<Object[]> rows) throws  PeriodsManagerException{
        List<IInterval> intvForFiles = new ArrayList<IInterval>();
         if (!rows.isEmpty()){
             if(rows.get(0).length == 2){      // Formato sin name                                      
                    for (Object[] objs : rows) {
                        Date from = (Date)objs[0];
                        Date to = (Date)objs[1];
                        IInterval intv = IntervalFactory.create(from, to);
                        // manager.checkInterval runs on every row before anything is added. If any
                        // row fails, the exception leaves periodsInGroup unchanged.
                        manager.checkInterval(intv);
                        intvForFiles.add(intv); 
                    }
             }else if (rows.get(0).length == 3){  //Formato con Name                    
                 for (Object[] objs : rows) {
                     String name = (String)objs[0];
                     Date from = (Date)objs[1];
                     Date to = (Date)objs[2];
                     IInterval intv = IntervalFactory.create(from, to);
                     intv.setName(name);                    
                     manager.checkInterval(intv);
                     intvForFiles.add(intv);
                 }
             }else {
                 //Emite el error segun el idioma
                  throw  new PeriodsManagerException(Keys.get("El_archivo_contiene_una_cantidad_de"
                                    +"campos_no_soportados"));
             }
         }          
         // New intervals are appended after the existing ones, then the whole list is reordered
         // with IntervalComparator so imported and existing periods are sorted together.
         periodsInGroup.addAll(intvForFiles);
         Collections.sort(periodsInGroup,IntervalComparator.getInstance()); 
    }
    
    /**
     * Meaningful only after showMe returns. It is false unless the accept button closed the
     * dialog.
     */
    public boolean isOk(){
        return ok;
    }
    
    /**
     * Check isOk before using this value. Closing the window with its title-bar button disposes
     * the dialog without resetting this index.
     */
    public int getSelectedGroupIndex(){
        return this.selectedGroupIndex;
    }
    
   /**
    * Popup menu entry for adding a group. The menu label is supplied by overriding getValue for
    * Action.NAME instead of being stored with putValue.
    */
   private class AddGroupAction extends AbstractAction{
        
        public void actionPerformed(ActionEvent e) {
            addGroup();
        }
        
        @Override
        public Object getValue(String key) {
            // Any other key, such as an icon or tooltip, falls back to the values stored in
            // AbstractAction.
            if (key.compareTo(Action.NAME) == 0){                
                return Keys.Agregar;
            } else{
                return super.getValue(key);
            }
        }           
    }
    
    /**
     * Popup menu entry for removing the selected groups, labelled the same way as AddGroupAction.
     */
    private class RemoveGroupAction extends AbstractAction {
        
        public void actionPerformed(ActionEvent e) {
            removeGroups();
        }
        
        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0){
                return Keys.Eliminar;
            } else{
                return super.getValue(key);
            }
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        panelCentral = new JPanel();
        split = new JSplitPane();
        panelGroups = new JPanel();
        scrollGroup = new JScrollPane();
        listGroups = new JList<>();
        panelGroupControl = new JPanel();
        buttonGroupAdd = new JButton();
        buttonGroupRemove = new JButton();
        panelPeriods = new JPanel();
        panelPeriodName = new JPanel();
        labelName = new JLabel();
        textName = new JTextField();
        buttonChangeName = new JButton();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelPeriodsButtons = new JPanel();
        buttonPeriodEdit = new JButton();
        buttonPeriodImport = new JButton();
        buttonPeriodExport = new JButton();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing with the window's title-bar button only disposes the dialog and leaves ok and
        // selectedGroupIndex as they were.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Administrador_de_periodos"));
        setMinimumSize(new Dimension(450, 600));
        panelCentral.setPreferredSize(new Dimension(450, 167));
        panelCentral.setLayout(new BoxLayout(panelCentral, BoxLayout.LINE_AXIS));

        split.setDividerLocation(230);
        split.setDividerSize(2);
        panelGroups.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Grupos_de_periodos")));
        panelGroups.setLayout(new BorderLayout());

        scrollGroup.setViewportView(listGroups);

        panelGroups.add(scrollGroup, BorderLayout.CENTER);

        panelGroupControl.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGroupAdd.setText("+");
        buttonGroupAdd.setMaximumSize(new Dimension(45, 23));
        buttonGroupAdd.setMinimumSize(new Dimension(45, 23));
        buttonGroupAdd.setPreferredSize(new Dimension(45, 23));
        buttonGroupAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGroupAddActionPerformed(evt);
            }
        });
        panelGroupControl.add(buttonGroupAdd);

        buttonGroupRemove.setText("-");
        buttonGroupRemove.setMaximumSize(new Dimension(45, 23));
        buttonGroupRemove.setMinimumSize(new Dimension(45, 23));
        buttonGroupRemove.setPreferredSize(new Dimension(45, 23));
        buttonGroupRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGroupRemoveActionPerformed(evt);
            }
        });
        panelGroupControl.add(buttonGroupRemove);

        panelGroups.add(panelGroupControl, BorderLayout.PAGE_END);

        split.setLeftComponent(panelGroups);

        panelPeriods.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Periodos")));
        panelPeriods.setLayout(new BorderLayout());

        panelPeriodName.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder text, replaced by initI18NResources.
        labelName.setText("<Nombre>");
        panelPeriodName.add(labelName);

        textName.setColumns(15);
        panelPeriodName.add(textName);

        buttonChangeName.setText("<Cambiar>");
        buttonChangeName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonChangeNameActionPerformed(evt);
            }
        });
        panelPeriodName.add(buttonChangeName);

        panelPeriods.add(panelPeriodName, BorderLayout.NORTH);

        // Placeholder four-column model. initValues installs the period table model over it.
        table.setModel(new DefaultTableModel(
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

        panelPeriods.add(scrollTable, BorderLayout.CENTER);

        panelPeriodsButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonPeriodEdit.setText("<Editar>");
        buttonPeriodEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPeriodEditActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodEdit);

        buttonPeriodImport.setText("Importar");
        buttonPeriodImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPeriodImportActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodImport);

        buttonPeriodExport.setText("Exportar");
        buttonPeriodExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPeriodExportActionPerformed(evt);
            }
        });
        panelPeriodsButtons.add(buttonPeriodExport);

        panelPeriods.add(panelPeriodsButtons, BorderLayout.PAGE_END);

        split.setRightComponent(panelPeriods);

        panelCentral.add(split);

        getContentPane().add(panelCentral, BorderLayout.CENTER);

        panelButtons.setMinimumSize(new Dimension(12, 12));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    /**
     * Resets the outcome so a caller reading it after showMe sees no accepted group.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        selectedGroupIndex = -1;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Accepting requires exactly one selected group. The chosen index is stored before dispose so
     * getSelectedGroupIndex returns it once showMe returns.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        int[] groups =  listGroups.getSelectedIndices();
        if ((groups != null)&&(groups.length == 1)){
         ok = true;
         selectedGroupIndex = groups[0];
         dispose();
        } else {
            Utilities.showWarn(this, Keys.Debe_seleccionar_solo_un_grupo);
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonPeriodExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPeriodExportActionPerformed
        this.exportPeriods();
    }//GEN-LAST:event_buttonPeriodExportActionPerformed

    private void buttonPeriodImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPeriodImportActionPerformed
        this.importPeriods();
    }//GEN-LAST:event_buttonPeriodImportActionPerformed

    /**
     * Opens the interval editor for the group at the lowest selected index, seeded with that
     * group's periods and with the date limits when both are set.
     */
    private void buttonPeriodEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPeriodEditActionPerformed
        int index = listGroups.getSelectedIndex();
        if (index >= 0){
            try {
                List<IInterval> intervals = manager.getPeriods(index);

                IntervalsCreatorData data;
                // With both limits set, the editor data spans them. Otherwise it is built from the
                // current date alone.
                if ( (this.limitFrom != null) && (this.limitTo != null) )  {
                    data = new IntervalsCreatorData(this.limitFrom,limitTo);
                } else {
                    data = new IntervalsCreatorData(new Date());
                }

                IntervalsCreatorDialog dialog = new IntervalsCreatorDialog(this,data);
                dialog.setDateLimits(this.limitFrom,this.limitTo);

                dialog.setIntervals(intervals);
                dialog.showMe();
                // The editor is read right after showMe. A null result leaves the group as it was,
                // and any other result replaces the group's periods in the manager and in the
                // table.
                List<IInterval> editedIntervals = dialog.getResult();
                if (editedIntervals != null){
                    manager.editGroupPeriods(index,editedIntervals);
                    this.model.setIntervalList(editedIntervals);
                    this.model.fireTableDataChanged();
                }
            } catch (PeriodsManagerException ex) {
                Utilities.showWarn(this,ex.getI18NMessage());
            }
        } else {
            Utilities.showWarn(this,Keys.Debe_seleccionar_solo_un_grupo);
        }
    }//GEN-LAST:event_buttonPeriodEditActionPerformed

    private void buttonChangeNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonChangeNameActionPerformed
        editGroupName();
    }//GEN-LAST:event_buttonChangeNameActionPerformed

    private void buttonGroupRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGroupRemoveActionPerformed
        removeGroups();
    }//GEN-LAST:event_buttonGroupRemoveActionPerformed

    private void buttonGroupAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGroupAddActionPerformed
        addGroup();
    }//GEN-LAST:event_buttonGroupAddActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonChangeName;
    private JButton buttonClose;
    private JButton buttonGroupAdd;
    private JButton buttonGroupRemove;
    private JButton buttonOk;
    private JButton buttonPeriodEdit;
    private JButton buttonPeriodExport;
    private JButton buttonPeriodImport;
    private JLabel labelName;
    private JList listGroups;
    private JPanel panelButtons;
    private JPanel panelCentral;
    private JPanel panelGroupControl;
    private JPanel panelGroups;
    private JPanel panelPeriodName;
    private JPanel panelPeriods;
    private JPanel panelPeriodsButtons;
    private JScrollPane scrollGroup;
    private JScrollPane scrollTable;
    private JSplitPane split;
    private JTable table;
    private JTextField textName;
    // End of variables declaration//GEN-END:variables
    
}
