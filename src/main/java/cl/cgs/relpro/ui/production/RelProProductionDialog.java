/*
 * Shows a date-to-value production map as a tree table in a modal dialog, and lets the user
 * replace the map by editing it as text in RelProProductionDialogEdit or by importing a CSV file
 * through RelProRealProductionReader. The constructor builds the widgets and applies translated
 * texts. Then init creates the scroll pane before readData fills it, taking the map from the
 * RelProContext when it has entries and otherwise from the root subsystem's "mes.relpro" plugin
 * data. Each edit or import swaps the held map and rebuilds the table, and the Cerrar button
 * writes it back. The last folder and the calendar limits are static, so they carry over between
 * dialogs.
 */
package cl.cgs.relpro.ui.production;

import cl.cgs.production.model.treeTableModel.ProductionAbstractTreeModel;
import cl.cgs.production.model.treeTableModel.ProductionNode;
import cl.cgs.production.model.treeTableModel.ProductionNodeTreeTableModel;
import cl.cgs.production.model.treeTableModel.ProductionTreeTable;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.produccion.RelProRealProductionReader;
import cl.cgs.relpro.plugin.RelProData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class RelProProductionDialog extends JDialog {

    private transient PluginLogger logger = PluginServices.getLogger(RelProProductionDialog.class.getName());
    /**
     * Shared by every instance of the dialog. getLastFolder loads it lazily from Configuration,
     * and setLastFolder writes it back there on each selection. It holds the chosen file's full
     * path, not just its folder.
     */
    private static transient String lastFolder = null; //aplication lastFolder
    private static final transient String csvExtension = "csv";
    /**
     * Resolved once when the class is initialised, so every file chooser uses the text looked up
     * at that moment.
     */
    private static final transient String csvDescription = Keys.get("Archivos_separados_por_comas"); 
    /**
     * The map being shown. Edit and import replace the reference rather than changing entries. It
     * stays null when neither the context nor the plugin data supply a map.
     */
    private Map<java.util.Date, Double> realProduction;
    /**
     * Receives the map when the dialog is closed with Cerrar, and also in loadMaps. readData
     * instead reads from the plugin data looked up on the chain.
     */
    private RelProData relproData;
    /**
     * The root node, model and tree table are rebuilt together by fillTableRealProduction each
     * time the map changes, and stay null until the first fill.
     */
    private ProductionNode rootRealProduction;
    
    
    private ProductionNodeTreeTableModel tableModelRealProduction;
    
    private ProductionTreeTable treetableRealProduction;
    private JScrollPane scrollTableRealProduction;
    
    private HistoricCalendarPanel calendarPanel;
    /**
     * Static, so the range first taken from a calendar panel's default dates is reused by every
     * later dialog in the same run.
     */
    private static Date from, to; // calendar limits
    
    private Chain chain;
    private final RelProContext context;
    
    // Variables declaration - do not modify                     
    private JButton buttonClose;
    private JButton buttonEditReal;
    private JButton buttonImport;
    private JButton buttonOpen;
    private JLabel jLabel14;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPaneleditar;
    private JPanel panelButtons;
    private JPanel panelImportHeader;
    private JPanel panelMain;
    private JPanel panelProductionFile;
    private JPanel panelProductionList;
    private JPanel panelRealProduction;
    private JPanel panelTable;
    private JTabbedPane panelproductionFileArea;
    private JTextField textFile;
    // End of variables declaration                   

    public RelProProductionDialog(Window parent, RelProContext context, RelProData rdata) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        this.chain = context.getChain();
        this.relproData = rdata;
        // The order is required: initI18NResources and init set texts and sizes on widgets that
        // only exist once initComponents has run.
        initComponents();
        initI18NResources();
        init();
    }
    
    /**
     * Sets the first tab title and the import border from translation keys, replacing the literal
     * texts from initComponents. initInternationalization runs later and sets that border once
     * more, so its key decides the shown title.
     */
    private void initI18NResources() {
        panelproductionFileArea.setTitleAt(0, Keys.get("Importar"));
        Utilities.setTitledBorderText(panelImportHeader, Keys.get("Base_de_Datos_de_Produccion"));
    }
    
    /**
     * initTreeTableRealProduction must run before readData, because fillTableRealProduction
     * installs the table inside the scroll pane created there.
     */
    private void init() {
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
        initInternationalization();
        initTreeTableRealProduction();
        initCalendarPanel();
        initCalendar();
        readData();
    }
    
    /**
     * The dialog is application modal, so setVisible blocks until it is closed. The preferred size
     * is set before pack, so pack sizes the window around a 700 by 400 main panel.
     * setLocationRelativeTo(null) runs after the PluginServices centering, so the final position
     * is centred on the screen.
     */
    public void showMe() {
        setTitle(Keys.get("Produccion_diaria_e_Instantanea"));
        PluginServices.getInstance().centerOnScreen (this);
        setLocationRelativeTo(null);
        panelMain.setPreferredSize(new Dimension(700, 400));
        pack();        
        setVisible(true);
    }

    /**
     * Runs after initComponents, so the fixed 270 by 380 size given here to the import panel
     * replaces the 230 by 370 preferred size set there.
     */
    private void initInternationalization() {
        buttonClose.setText(Keys.get("Cerrar"));
        panelImportHeader.setBorder(BorderFactory.createTitledBorder(Keys.get("Base_de_datos_de_produccion")));
        buttonImport.setText(Keys.get("Importar"));
        buttonEditReal.setText(Keys.get("Editar"));

        panelProductionFile.setPreferredSize(new Dimension(270, 380));
        panelProductionFile.setMaximumSize(new Dimension(270, 380));
        panelProductionFile.setMinimumSize(new Dimension(270, 380));
    }

    private void initCalendar() {
       
    }

    /**
     * Builds an interval spanning the root subsystem's date limits, with both ends moved to
     * working-day boundaries by WorkingDayUtilities. The adjusted ends are written back into the
     * array from getLimitsDate before it is passed to IntervalFactory.
     */
    private static IInterval getLimitsRange(Chain chain) {
        Date[] range = DateUtilities.getLimitsDate(chain.getRootSubsystem());
        if (range != null) {
            Date from = range[0];
            Date to = range[1];
            from =WorkingDayUtilities.adjustStartDate(from);
             to = WorkingDayUtilities.adjustFinalDate(to);
            // When both ends adjust to the same instant, the end is moved exactly one calendar day
            // later so the interval has a length. For example, a start and end on the last day of
            // a year give an end on the first day of the next, because Calendar.add rolls the year
            // over.
            if (from.equals(to)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(to);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                to = calendar.getTime();
            }
            range[0] = from;
            range[1] = to;
            return IntervalFactory.create(range);
        } else {
            // Without data limits, the interval starts at the current time adjusted to a
            // working-day start, with a length argument of 24.0.
            Date from = new Date();
            from= WorkingDayUtilities.adjustStartDate(from);
            return IntervalFactory.create(from, 24.0);
        }
    }

    /**
     * inits the table for presentation
     */
    private void initTreeTableRealProduction() {
        // Only the empty scroll pane is created here. The table is built later by
        // fillTableRealProduction and swapped in as its viewport view.
        scrollTableRealProduction = new JScrollPane();        
        scrollTableRealProduction.setPreferredSize(new Dimension(400, 330));        
        panelTable.add(scrollTableRealProduction);
    }

    /**
     * A non-empty map in the context takes precedence, so a map saved to the context by an earlier
     * Cerrar is shown again. Otherwise the map comes from the chain's root subsystem plugin data.
     * When that is absent, the table stays empty and realProduction keeps its previous value.
     */
    private void readData() {       
        if( context.getRealProduction() != null && ! context.getRealProduction().isEmpty()){
            this.realProduction = context.getRealProduction();
            fillTableRealProduction();
        }else{
            try {
                RelProData raeData = (RelProData)chain.getRootSubsystem().getPluginData("mes.relpro");
                if(raeData!=null){
                    this.realProduction = raeData.getData().getRealProduction();
                    fillTableRealProduction();
                }
            } catch (PluginException ex) {
                // A PluginException is only logged, and the dialog opens with an empty table.
                Logger.getLogger(RelProProductionDialog.class.getName()).log(Level.SEVERE, null, ex);
            }    
        }
    }

    
    
    /**
     * Pushes the production map into the RelProData given to the constructor, but only when the
     * chain's root subsystem returns "mes.relpro" plugin data. Otherwise nothing is written.
     * Lookup failures are thrown to the caller instead of being logged as in readData.
     */
    public void loadMaps() throws PluginException{      
        RelProData raeData = (RelProData)chain.getRootSubsystem().getPluginData("mes.relpro");
        if(raeData!=null){
            this.realProduction = (raeData.getData().getRealProduction() == null)?raeData.getData().getRealProduction() : realProduction;
            relproData.setProductionData(realProduction); 
        }
       
    }
    
    /**
     * Same flow as openFileProductionReal, except that the chooser keeps its accept-all filter
     * next to the CSV one.
     */
    private void openFile() {
        JFileChooser fc = new JFileChooser();
        fc.addChoosableFileFilter(new ExtensionFilter("csv", csvDescription));
        // getLastFolder is called for its lazy load from Configuration, and the static field is
        // then read directly.
        if (getLastFolder() != null) {
            fc.setCurrentDirectory(new File(lastFolder));
        }
        if (fc.showOpenDialog(RelProProductionDialog.this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            textFile.setText(filename);
            setLastFolder(filename);
            buttonImport.setEnabled(true);
        }
    }

    /**
     * The value is read from Configuration on the first call. While the stored value is null, it
     * is looked up again on every call.
     */
    private String getLastFolder() {
        if (lastFolder == null) {
            lastFolder = Configuration.getInstance().getLastFolder();
        }
        return lastFolder;
    }

    /**
     * Stores the properties immediately on every selection, so the folder survives a restart even
     * if the dialog is left without pressing Cerrar.
     */
    private void setLastFolder(String absPath) {
        lastFolder = absPath;
        Configuration.getInstance().setLastFolder(lastFolder);
        Configuration.getInstance().storeProperties();
    }

   
    /**
     * Fills the table with the current real production.
     */
    private void fillTableRealProduction() {
        rootRealProduction = new ProductionNode(realProduction);        
        rootRealProduction.fillTreeNodes(false);
        tableModelRealProduction = new ProductionNodeTreeTableModel(rootRealProduction);
        treetableRealProduction = new ProductionTreeTable(tableModelRealProduction, false);
         scrollTableRealProduction.setViewportView(treetableRealProduction);
        resizeColumns(treetableRealProduction);
    }
   
    
    
    /**
     * Gives each column the preferred width its model reports for that index. The table's model
     * must be a ProductionAbstractTreeModel, or the cast fails with ClassCastException.
     */
    private void resizeColumns(ProductionTreeTable table) {
        int size = table.getColumnModel().getColumnCount();
        for (int i = 0; i < size; ++i) {
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(((ProductionAbstractTreeModel)(table.getModel())).getColumnWidth(i));
        }
    }
    
    /**
     * Returns the held map itself, or null when none was loaded. Edits and imports replace the
     * reference, so a caller holding an earlier result keeps the old map.
     */
    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }   
    
    
    /**
     * The first dialog fills the static from and to with its new panel's default dates. Each later
     * dialog applies those stored limits to its own panel instead of the panel's defaults.
     */
    private void initCalendarPanel() {
        calendarPanel = new HistoricCalendarPanel(chain);      
        if(from==null){
            from=calendarPanel.getFromDate();
        }
        if(to==null){
            to=calendarPanel.getToDate();
        }
        calendarPanel.setFromDate(from);
        calendarPanel.setToDate(to);
    }
    
    public HistoricCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }


    /**
     * Only CSV files are offered, because the accept-all filter is turned off and the CSV filter
     * is made the current one.
     */
    private void openFileProductionReal() {
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter("csv", csvDescription));
        // getLastFolder triggers the lazy load, and the field is then used directly.
        if (getLastFolder() != null) {
            fc.setCurrentDirectory(new File(lastFolder));
        }
        if (fc.showOpenDialog(RelProProductionDialog.this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            textFile.setText(filename);
            // The full file path is stored. When JFileChooser.setCurrentDirectory is given a file
            // rather than a directory it opens the file's parent, so the next chooser starts in
            // that folder.
            setLastFolder(filename);
            // Import stays disabled until a path has been placed in the read-only text field, so
            // the import handler always has a chosen file name to read.
            buttonImport.setEnabled(true);
        }
    }

                          
    /**
     * Places the tree table area in the centre of panelRealProduction with the Editar button below
     * it, and the import tab on its east side. The Cerrar button goes in a right-aligned bar at
     * the bottom of the dialog. Literal texts set here are replaced by translated ones in
     * initI18NResources and initInternationalization.
     */
    private void initComponents() {

        panelMain = new JPanel();
        panelRealProduction = new JPanel();
        panelProductionList = new JPanel();
        panelTable = new JPanel();
        jPaneleditar = new JPanel();
        buttonEditReal = new JButton();
        panelproductionFileArea = new JTabbedPane();
        panelProductionFile = new JPanel();
        panelImportHeader = new JPanel();
        textFile = new JTextField();
        jLabel14 = new JLabel();
        buttonOpen = new JButton();
        jLabel7 = new JLabel();
        buttonImport = new JButton();
        jLabel8 = new JLabel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing through the window frame just disposes the dialog, without the write-back done
        // by buttonCloseActionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setMaximumSize(new java.awt.Dimension(32767, 100));
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        panelRealProduction.setPreferredSize(new java.awt.Dimension(530, 370));
        panelRealProduction.setLayout(new BorderLayout());

        panelProductionList.setLayout(new BorderLayout());

        panelTable.setPreferredSize(new java.awt.Dimension(300, 370));
        panelProductionList.add(panelTable, BorderLayout.CENTER);

        buttonEditReal.setText("<Editar>"); //NOI18N
        buttonEditReal.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditRealActionPerformed(evt);
            }
        });
        jPaneleditar.add(buttonEditReal);

        panelProductionList.add(jPaneleditar, BorderLayout.SOUTH);

        panelRealProduction.add(panelProductionList, BorderLayout.CENTER);

        panelproductionFileArea.setMinimumSize(new java.awt.Dimension(178, 273));

        panelProductionFile.setMinimumSize(new java.awt.Dimension(173, 101));
        panelProductionFile.setPreferredSize(new java.awt.Dimension(230, 370));
        // GridLayout(5, 0) with a single child gives five rows of one column. At the 380-pixel
        // height set later, the header takes the top cell of 76 pixels and the four cells below
        // stay empty.
        panelProductionFile.setLayout(new GridLayout(5, 0));

        panelImportHeader.setBorder(BorderFactory.createTitledBorder("Base de datos de producción"));
        panelImportHeader.setPreferredSize(new java.awt.Dimension(50, 49));
        panelImportHeader.setLayout(new BoxLayout(panelImportHeader, BoxLayout.LINE_AXIS));

        // Read-only, so a path reaches it only through a file chooser.
        textFile.setEditable(false);
        textFile.setPreferredSize(new java.awt.Dimension(250, 19));
        textFile.addMouseListener(new MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                textFileMouseClicked(evt);
            }
        });
        panelImportHeader.add(textFile);

        jLabel14.setText(" ");
        panelImportHeader.add(jLabel14);

        buttonOpen.setIcon(new ImageIcon(this.getClass().getResource("/icons/26x26/open.gif")));
        buttonOpen.setMaximumSize(new java.awt.Dimension(26, 26));
        buttonOpen.setMinimumSize(new java.awt.Dimension(26, 26));
        buttonOpen.setPreferredSize(new java.awt.Dimension(26, 26));
        buttonOpen.addMouseListener(new MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                buttonOpenMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                buttonOpenMouseExited(evt);
            }
        });
        buttonOpen.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOpenActionPerformed(evt);
            }
        });
        panelImportHeader.add(buttonOpen);

        jLabel7.setText(" ");
        panelImportHeader.add(jLabel7);

        buttonImport.setText("Importar");
        // Stays disabled until openFileProductionReal has put a path in textFile.
        buttonImport.setEnabled(false);
        buttonImport.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelImportHeader.add(buttonImport);

        jLabel8.setText(" ");
        panelImportHeader.add(jLabel8);

        panelProductionFile.add(panelImportHeader);

        panelproductionFileArea.addTab("Importar", panelProductionFile);

        panelRealProduction.add(panelproductionFileArea, BorderLayout.EAST);

        panelMain.add(panelRealProduction);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }                     

    
    /**
     * Writes the current map, which may be null, into both the context and the RelProData before
     * disposing. This is the only place where the dialog updates the context.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        
        context.setRealProduction(realProduction);
        relproData.setProductionData(realProduction);
        
        dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Opens the text editor on the current map. The editor is modal, so showMe returns only after
     * it closes, and a result is used only when the user accepted.
     */
    private void buttonEditRealActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditRealActionPerformed
        RelProProductionDialogEdit dialog = new RelProProductionDialogEdit(RelProProductionDialog.this, realProduction, true);
        dialog.showMe();
        if (dialog.isOk()) {
            // A null map means the text could not be read; the table and the held production are
            // left as before.
            Map<Date, Double> edited = dialog.getRealProduction();
            if (edited != null) {
                realProduction = edited;
                fillTableRealProduction();
            } else {
                Utilities.showWarn(RelProProductionDialog.this, Keys.get("Formato_de_datos_incorrecto"));
            }
        }
    }//GEN-LAST:event_buttonEditRealActionPerformed

    private void textFileMouseClicked(MouseEvent evt) {//GEN-FIRST:event_textFileMouseClicked

    }//GEN-LAST:event_textFileMouseClicked

    private void buttonOpenMouseEntered(MouseEvent evt) {//GEN-FIRST:event_buttonOpenMouseEntered

    }//GEN-LAST:event_buttonOpenMouseEntered

    private void buttonOpenMouseExited(MouseEvent evt) {//GEN-FIRST:event_buttonOpenMouseExited

    }//GEN-LAST:event_buttonOpenMouseExited

    private void buttonOpenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOpenActionPerformed
        openFileProductionReal();
    }//GEN-LAST:event_buttonOpenActionPerformed

    private void buttonImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
        try {
            // The wait cursor is restored in the finally block, so it returns to normal even if
            // the reader throws.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RelProRealProductionReader realProductionReader = new RelProRealProductionReader(null);
            // Replaces the held production with the file contents; a null result, taken here as a
            // bad format, keeps the production shown in the table.
            Map<Date, Double> read = realProductionReader.getRealProductionFromCSV(textFile.getText());
            if (read != null) {
                realProduction = read;
                fillTableRealProduction();
            } else {
                Utilities.showWarn(this, Keys.get("Formato_de_archivo_seleccionado_incorrecto"));
            }

        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }//GEN-LAST:event_buttonImportActionPerformed
                   
}
