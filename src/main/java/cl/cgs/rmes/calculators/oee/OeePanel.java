/*
 * Builds the Swing screen for OEE effectiveness reports: a subsystem tree-table on the left, a
 * subsystem menu and a report combo across the top, three tabs (main report, production and
 * losses, report settings) and a row of buttons for .ser import and export, save, calculate and
 * export. All views share one EffectivenessContext. Choosing a subsystem in the tree or a report
 * in the combo writes that choice into the context, then calls updateForm on each tab panel so it
 * redraws from the context. The report menu actions add, edit, duplicate and remove reports in the
 * context's report manager and rebuild the combo. The constructor runs initComponents before
 * initI18NResources and initValues, because both use the widgets it creates; configure then picks
 * the calculation algorithm and wires it into the calculate button and a tools menu.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.SerFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;

/**
 * Extends JPanel so a host window can embed it directly; getPanelButtons, getButtons and the other
 * getters expose parts of it so the host can place or reuse them.
 */
public class OeePanel extends JPanel{

    /**
     * Owner passed to every dialog and child panel created here; it is fixed at construction.
     */
    private final Window window;
    /**
     * Shared model for the whole screen: the tree, the combo, the three tab panels, the calculate
     * actions and the exporters all read and write the selected subsystem, report and interval
     * through this object.
     */
    private final EffectivenessContext context;
    private OeeSubsystemTTModel treeModel;
    private MesNodeTTPanel treePanel;
    private OeePanelReportView panelReportMain;
    private OeePanelReportProduction panelReportProduction;
    private OeePanelSettings panelSettings;
    private JLabel labelSubsystemValue;
    private JComboBox comboReports;
    /**
     * Set to the version 1 algorithm in initValues and replaced by configure; getPanelReportView
     * uses it as the calculation entry point.
     */
    private OeeCalculateActionAbstract calculateAction;
    private ViewReportAction viewAction;
    private AddReportAction addAction;
    private EditReportAction editAction;
    private DuplicateReportAction duplicateAction;
    private RemoveReportAction removeAction;
    /**
     * Same class as editAction but built without an icon. This instance goes into both charts'
     * popup menus, and updateActions enables or disables it together with editAction.
     */
    private EditReportAction editIconAction;
    /**
     * Last subsystem picked through the Subsistema menu dialog; actionImportSer reuses it as the
     * selection after loading and falls back to the root when none was picked. Tree clicks use a
     * local variable of the same name and leave this field unchanged.
     */
    private Subsystem ss;
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private RmesLabelNotPlotYet labelNotPlotYet;
    /**
     * Stays null for version 1; configure sets it for version 2 and attaches it to the main report
     * chart.
     */
    private ChartMouseListener chartMouseListener;
    /**
     * Passed unchanged to OeePanelReportView; null when built with the two-argument constructor.
     */
    private String aditionalInfo = null;

    
    /**
     * Delegates with no additional info, so the main report view receives null.
     */
    public OeePanel(Window window, EffectivenessContext context) {
        this(window,context,null);
    }

    public OeePanel(Window window, EffectivenessContext context, String aditionalInfo) {
        this.window = window;
        this.context = context;
        this.aditionalInfo = aditionalInfo;

        // initComponents must come first: the two calls after it use the buttons and panels it
        // creates and would throw NullPointerException otherwise.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonImportSer.setText(Keys.Importar);
        buttonExportSer.setText(Keys.Exportar);
        buttonSave.setText(Keys.get("Guardar"));
        // This text is temporary: configure installs an Action on the button with setAction, and
        // JButton then takes its text from the Action's name.
        buttonCalculate.setText(Keys.get("Calcular"));
        buttonImportSer.setToolTipText(Keys.get("Importa_desde_un_archivo_ser"));
        buttonExportSer.setToolTipText(Keys.get("Exporta_a_un_archivo_ser"));
        buttonSave.setToolTipText(Keys.get("Guardar_configuracion"));
    }

    private void initValues() {
        
        // In the Toquepala flavor the .ser import and export buttons are hidden; the save,
        // calculate and export buttons stay.
        if( MainConfig.getInstance().getActualFlavor().isToquepala() ){
            buttonExportSer.setVisible(false);
            buttonImportSer.setVisible(false);
        }
        addAction = new AddReportAction();
        editAction = new EditReportAction(true);
        duplicateAction = new DuplicateReportAction();
        removeAction = new RemoveReportAction();
        editIconAction = new EditReportAction(false);
        viewAction = new ViewReportAction();
        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        panelButtonsEast.add(labelNotCalculatedYet,0);
        
        labelNotPlotYet = new RmesLabelNotPlotYet();
        // Inserting at index 0 puts the status labels ahead of the buttons; because this label is
        // inserted second, it ends up first, before labelNotCalculatedYet.
        panelButtonsEast.add(labelNotPlotYet,0);
        
        // panel arbol ss
        treeModel = new OeeSubsystemTTModel(context.getChain().getRootSubsystem());
        treePanel = new MesNodeTTPanel(window, treeModel);
        panelLeft.add(treePanel);
        // Only mouse clicks reach this handler; programmatic selection such as the
        // setRowSelectionInterval call below does not fire it. That matters because the tab panels
        // it refreshes do not exist yet at that point.
        treePanel.getTreeTable().addMouseListener(new MouseAdapter() {

            
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = treePanel.getTreeTable().getSelectedRow();
                // getSelectedRow returns -1 when nothing is selected, so a click outside any row
                // leaves the context unchanged.
                if(row >= 0){
                    Subsystem ss = treeModel.getNodeAt(row);
                    context.setSelectedSubsystem(ss);
                    // A null node from the model clears the header label instead of failing.
                    labelSubsystemValue.setText(ss != null 
                            ? ss.getName() 
                            : "");
                    // All three tab panels read the selected subsystem from the context, so each
                    // must be refreshed after setSelectedSubsystem.
                    panelReportMain.updateForm();
                    panelReportProduction.updateForm();
                    panelSettings.updateForm();
                }
            }
            
        });
        // Highlights the first row at start-up.
        treePanel.getTreeTable().setRowSelectionInterval(0, 0);
        
        // encabezado : Subsistema
        if(context.getSelectedSubsystem() == null){
            context.setSelectedSubsystem(context.getChain().getRootSubsystem());
        }
        // Created after the tree listener that writes to it; that listener runs only on a later
        // click, by which time this label exists.
        labelSubsystemValue = new JLabel("");
        // Double-brace initialisation: an anonymous JMenuBar subclass whose instance initializer
        // builds the Subsistema menu.
        panelNorthLeft.add(new JMenuBar(){{
            JMenu menu = new JMenu(Keys.get("Subsistema"));
            add(menu);
            menu.add(new JMenuItem(new SimpleAction(Keys.get("Seleccionar")) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Chooser over the whole subsystem tree; showMe returns once the user closes
                    // it, and isOk tells whether a node was accepted.
                    SingleSelectionDialog dialog = new SingleSelectionDialog(
                            window, context.getChain().getRootSubsystem());

                    dialog.showMe();
                    if(dialog.isOk()){
                        ss = (Subsystem)dialog.getSelectedNode();
                        context.setSelectedSubsystem(ss);
                        labelSubsystemValue.setText(ss.getName());
                        // Finds the chosen subsystem among the rows the tree currently shows, so
                        // the tree highlight can follow the menu choice; indexOf gives -1 when the
                        // node is not in that list, and the tree selection is then left as it was.
                        int row = treePanel
                                .getTreeTable()
                                .getTreeTableModel()
                                .getShowList()
                                .indexOf(ss);
                        if(row > 0){
                            treePanel.getTreeTable().setRowSelectionInterval(row, row);
                        }
                    }
                }
            }));
        }});
        panelNorthLeft.add(new JLabel(":"));
        panelNorthLeft.add(labelSubsystemValue);
        
        // combo Reportes
        comboReports = new JComboBox();
        comboReports.setPreferredSize(new Dimension(150, 24));
        // The combo holds EffectivenessReport objects; this renderer shows each one's name instead
        // of its toString, and an empty label for the null value shown when the combo is empty.
        comboReports.setRenderer(new DefaultListCellRenderer(){

            @Override
            public Component getListCellRendererComponent(JList<?> list, 
                                                          Object value, 
                                                          int index, 
                                                          boolean isSelected, 
                                                          boolean cellHasFocus) {
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, 
                        index, isSelected, cellHasFocus);
                if(value != null){
                    EffectivenessReport er = (EffectivenessReport)value;
                    label.setText(er.getName());
                    
                }else{ 
                    label.setText("");
                }
                return label;
            }
        });
        // Reacts only to SELECTED events. Each change also fires a DESELECTED event for the
        // previous item, which would otherwise run the refresh twice. The first addItem into the
        // emptied combo in updateComboReports also fires SELECTED, so rebuilding the list makes
        // the first report the context's selected report.
        comboReports.addItemListener(new ItemListener() {
            
            @Override
            public void itemStateChanged(ItemEvent e) {
                if(e.getStateChange() == ItemEvent.SELECTED){
                    EffectivenessReport er = (EffectivenessReport)comboReports.getSelectedItem();
                    // Null when the combo has no selection, for example while it is emptied.
                    if(er != null){
                        context.setSelectedReport(er);
                        panelReportMain.updateForm();
                        panelReportProduction.updateForm();
                        // Orientation labels are checked after both report panels have redrawn;
                        // updateActions then decides whether the new report may be edited or
                        // removed.
                        updateChartOrientation();
                        panelSettings.updateForm();
                        updateActions();
                    }
                }
            }
            
        });
        // Report menu. Its entries are Actions, so enabling or disabling them in updateActions
        // also greys out the menu items.
        panelNorthCenter.add(new JMenuBar(){{
            JMenu menu = new JMenu(Keys.get("Reporte"));
            menu.add(viewAction);
            menu.add(new JSeparator());
            menu.add(addAction);
            menu.add(editAction);
            menu.add(duplicateAction);
            menu.add(new JSeparator());
            menu.add(removeAction);
            add(menu);
        }});
        // Runs before any report is shown, so the edit and remove items start in the right state
        // for the context's current report, if there is one.
        updateActions();
        panelNorthCenter.add(new JLabel(":"));
        panelNorthCenter.add(comboReports);

        // pestannas
        panelReportMain = new OeePanelReportView(window,context,aditionalInfo);
        panelReportProduction = new OeePanelReportProduction(window,context);
        panelSettings = new OeePanelSettings(window,context);
        
        tabbed.addTab(Keys.get2("Reporte Principal"), panelReportMain);
        tabbed.addTab(Keys.get("Produccion_y_Perdidas"), panelReportProduction);
        tabbed.addTab(Keys.get2("Configuraciones del Reporte"), panelSettings);
        
        // listener del panel settings
        panelSettings.addPropertyChangeListener("var.updated", 
                new PropertyChangeListener(){
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                panelReportMain.updateForm();
                panelReportProduction.updateForm();
            }
        });
        
        // calculo por defecto
        calculateAction = new OeeCalculateAction(window, this);
        chartMouseListener = null;

        
        // exportar pdf
        buttonExportPdf.setAction(new ExportPdfAction());
        
        
        // datos iniciales
        labelSubsystemValue.setText(context.getChain().getRootSubsystem().getName());
        panelReportMain.updateForm();
        panelReportProduction.updateForm();
        panelSettings.updateForm();
        // Starts disabled; getButtonExportPdf and getButtons(false) expose the button so it can be
        // enabled from outside this class.
        buttonExportPdf.setEnabled(false);

        // popUpMenu - Graficos    
        JPopupMenu popupMenuReportMain = panelReportMain.getOeeChartPanel().getChartPanel().getPopupMenu();
        popupMenuReportMain.add(editIconAction);
        JPopupMenu popupMenuReportProduction = panelReportProduction.getChart().getChartPanel().getPopupMenu();
        popupMenuReportProduction.add(editIconAction);
        
        // Starts pressed; RmesToggleTreeVisibleAction is given the split pane whose left side
        // holds the tree.
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1,1,1,1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
    }
    
    /**
     * Exposes the east button row, which also holds the two status labels, so a host can place or
     * extend it.
     */
    public JPanel getPanelButtons(){
        return panelButtonsEast;
    }

    /**
     * Shorthand for the version 1 setup.
     */
    public void configureMenuTools(JMenu menuTools) {
        configure(1, menuTools);
    }
    
    /**
     * version selects the calculation: 1 uses OeeCalculateAction with no chart listener, and 2
     * uses OeeCalculateActionAlg2 plus a chart mouse listener on the main report chart. Any other
     * value throws RuntimeException before the UI is touched. The chosen action goes onto the
     * calculate button and into menuTools, followed there by an export item, a separator and the
     * settings dialog item.
     */
    public void configure(int version, JMenu menuTools) {
        if(version == 1){
            calculateAction = new OeeCalculateAction(window, this);
            chartMouseListener = null;
            
        }else if(version == 2){
            calculateAction = new OeeCalculateActionAlg2(window, this);
            chartMouseListener = new OeeChartMouseListenerAlg2(window, context, panelReportMain.getOeeChartPanel().getChartPanel());
            
        }else{
            throw new RuntimeException("Version no soportada: " + version);
        }
        
        // setAction takes the button text from the action, so the text set in initI18NResources is
        // replaced by the action's name.
        buttonCalculate.setAction(calculateAction);
        menuTools.add(calculateAction);
        menuTools.add(new ExportPdfAction());
        menuTools.add(new JSeparator());
        menuTools.add(new SettingsDialogAction(window, 0));
        ChartPanel chartPanel = panelReportMain.getOeeChartPanel().getChartPanel();
        if(chartMouseListener != null){
            chartPanel.addChartMouseListener(chartMouseListener);
        }
    }
    
    /**
     * Rebuilds the combo from the report manager's list, keeping its order. Once the combo is
     * emptied, the first addItem selects that report and the item listener makes it the context's
     * selected report, so a caller that wants another report must select it again afterwards.
     */
    public void updateComboReports(){
        comboReports.removeAllItems();
        List<EffectivenessReport> reports = context.getReportManager().getReports();
        for(EffectivenessReport er : reports){
            comboReports.addItem(er);
        }
    }

    /**
     * Returns the main report view. When verify is true it first asks the calculate action to
     * calculate with false. Returns null while no calculate action is set.
     */
    public OeePanelReportView getPanelReportView(boolean verify){
        if(calculateAction != null){
            if(verify){
                calculateAction.calculate(false);
            }
            return panelReportMain;
        }
        return null;
    }

    public OeePanelSettings getPanelSettings(){
        return panelSettings;
    }
    
    public OeePanelReportProduction getPanelReportProduction(){
        return panelReportProduction;
    }

    /**
     * Loads a whole context from a .ser file the user chooses, into the chain's workspace. It then
     * restores the subsystem selection, rebuilds the report combo, rebinds the main view to the
     * context and refreshes all three tabs.
     */
    private void actionImportSer(){
        SerFileFilter filterSer = new SerFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(filterSer);
        // The chain is read before loading; its root is the fallback selection when no subsystem
        // was picked through the menu.
        Chain chain = context.getChain();
        int option = fc.showOpenDialog(this);
        if(option == JFileChooser.APPROVE_OPTION){
            File file = fc.getSelectedFile();
            context.loadFromFile(file, context.getChain().getWorkspace());
            if(ss == null){
                ss = chain.getRootSubsystem();
            }
            context.setSelectedSubsystem(ss);
            // Rebuilding the combo selects its first report through the item listener; the combo
            // selection is then set to the context's selected report.
            updateComboReports();
            panelReportMain.setModel(context);
            
            comboReports.setSelectedItem(context.getSelectedReport());
            // updateUI makes the combo repaint through its renderer after the items changed.
            comboReports.updateUI();
            panelReportMain.updateForm();
            panelReportProduction.updateForm();
            panelSettings.updateForm();
        }     
    }
    
    /**
     * Lets the user pick a destination folder and saves the context into it, remembering the
     * folder as the start location for later choosers.
     */
    private void actionExportSer(){ 
        SerFileFilter filterSer = new SerFileFilter();
        JFileChooser fc = new JFileChooser( Configuration.getInstance().getLastFolder() );
        fc.setFileFilter(filterSer);
        
        JFileChooser chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
        chooser.setDialogTitle(Keys.get("Seleccione_una_carpeta_de_destino"));
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        int r = chooser.showOpenDialog(this);
        if (r == JFileChooser.APPROVE_OPTION) {
            File selectedDir = chooser.getSelectedFile();
            // If the returned file is not an existing directory, its parent folder is remembered
            // instead.
            if(selectedDir.isDirectory())
                Configuration.getInstance().setLastFolder(selectedDir.getAbsolutePath());
            else
                Configuration.getInstance().setLastFolder(selectedDir.getParentFile().getAbsolutePath());
            context.save(selectedDir);
            Utilities.showInfo(null, Keys.get("Datos_guardados"));
        }
    }
    
    /**
     * Saves with no target folder, unlike actionExportSer, and confirms with a message owned by
     * window.
     */
    private void actionSave(){
        context.save();
        Utilities.showInfo(window, Keys.Archivo_Guardado);
    }
    
    /**
     * Shared by the export button and the tools menu; it refuses to export while the context has
     * no calculated data.
     */
    private class ExportPdfAction extends SimpleAction{
        public ExportPdfAction() {
            super(Keys.get("Exportar_PDF"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if(context.getCalculateData() == null){
                Utilities.showWarn(window, Keys.Sin_datos);
            }else{
                exportPDf();
            }
        }
    }
    
    /**
     * Save dialog that defaults to the PDF filter and offers Excel as an alternative; the chosen
     * filter decides both the file extension and the exporter. An existing file is overwritten
     * only after confirmation. ExporterException is reported as a warning; other exceptions are
     * not caught here.
     */
    private void exportPDf(){
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
           // The cast assumes the chooser's active filter is one of the two MesFileFilter
           // instances added above.
           MesFileFilter filter =(MesFileFilter)fc.getFileFilter();
           // Builds the output file from the typed name and the chosen filter's extension.
           File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
           boolean go = efile.exists()
                   ? Utilities.showOkCancel(window, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar)
                   : true ;
           try{
               if(!go){
                   return;
               }
               // Compared against the same PdfFileFilter instance set as the default, so any other
               // filter goes through ExporterFactory.
               if(!filter.equals(pdfFilter)){
                   ExportableReport eReport = getReport();
                   IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                   // Excel output uses one sheet per paged report, so the main report and the
                   // production report land on separate sheets.
                   if(filter instanceof ExcelFileFilter){
                       ExcelExporter exExporter = (ExcelExporter)exporter;
                       exExporter.setDistinctSheets(true);
                       exExporter.setReportsList(this.getPagedReports());
                   }
                   exporter.export(efile);
                   Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
               }else{// export pdf
                   // PDF export shows two dialogs in turn, layout options and then the footer;
                   // cancelling either returns without writing.
                   ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                   exportConfigDialog.showMe();
                   if(!exportConfigDialog.isOk()){
                       return;
                   }
                   PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                   footerConfig.showMe();
                   if(footerConfig.isOk()){
                       OeePdfExporter exporter = new OeePdfExporter(this, 
                                                                    context, 
                                                                    exportConfigDialog.isVertical(),
                                                                    exportConfigDialog.hasLogo(),
                                                                    exportConfigDialog.hasVertImg());
                       // Footer name and date are read from static fields of
                       // PdfExporterInfoFooter, not from footerConfig.
                       exporter.export(efile,PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                       Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
                   }
               }
           }catch(ExporterException ex){
               ex.printStackTrace();
               Utilities.showWarn(window, Keys.Error_al_exportar_archivo);
           }
        }
    }
   
    /**
     * One report named after the selected report, covering the selected interval and holding the
     * exportable objects of both tabs, main first and then production.
     */
    private ExportableReport getReport(){
        ExportableReport report = new ExportableReport(context.getSelectedReport().getName());
        report.setTitle(context.getSelectedReport().getName());
        report.setFrom(context.getSelectedInterval().getFromAsDate());
        report.setTo(context.getSelectedInterval().getToAsDate());
        report.addExportableObjects(panelReportMain.getExportableObjects());
        report.addExportableObjects(panelReportProduction.getExportableObjects());
        return report;
    }

    /**
     * Same data as getReport, split into two reports with one tab each and the same title and
     * interval; only the Excel exporter uses it, for separate sheets.
     */
    private List<ExportableReport> getPagedReports(){
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        ExportableReport reportOee = new ExportableReport(context.getSelectedReport().getName());
        reportOee.setTitle(context.getSelectedReport().getName());
        reportOee.setFrom(context.getSelectedInterval().getFromAsDate());
        reportOee.setTo(context.getSelectedInterval().getToAsDate());
        reportOee.addExportableObjects(panelReportMain.getExportableObjects());
        reports.add(reportOee);
        ExportableReport reportppp = new ExportableReport(context.getSelectedReport().getName());
        reportppp.setTitle(context.getSelectedReport().getName());
        reportppp.setFrom(context.getSelectedInterval().getFromAsDate());
        reportppp.setTo(context.getSelectedInterval().getToAsDate());
        reportppp.addExportableObjects(panelReportProduction.getExportableObjects());
        reports.add(reportppp);
        return reports;
    }

    /**
     * Only charts in vertical orientation get their labels rechecked; horizontal charts are left
     * as they are.
     */
    public void updateChartOrientation(){
        if (panelReportMain.getOeeChartPanel().getIsVertical()){
           panelReportMain.getOeeChartPanel().CheckOrientationLabels();
        }
        if(panelReportProduction.getChart().getIsVertical()){
            panelReportProduction.getChart().CheckOrientationLabels();
        }
    }
    
    /**
     * Shows a preview of the selected report's chart in an application-modal dialog.
     */
    private class ViewReportAction extends SimpleAction{
        
        public ViewReportAction() {
            super(Keys.get("Ver"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            EffectivenessReport selectedReport = context.getSelectedReport();
            JDialog dialog = new JDialog(window, 
                                         selectedReport.getName(), 
                                         Dialog.ModalityType.APPLICATION_MODAL);
            dialog.getContentPane().setLayout(new BorderLayout());
            OeeChartPanel panelChart = new OeeChartPanel();
            panelChart.updateFormPreview(selectedReport, 24d, 1);
            panelChart.autoRange();
            dialog.getContentPane().add(panelChart, BorderLayout.CENTER);
            dialog.setSize(800, 600);
            dialog.setLocationRelativeTo(null);
            // With application modality, setVisible blocks until the dialog is closed;
            // setLocationRelativeTo(null) centres it on the screen.
            dialog.setVisible(true);
        }
    }

    /**
     * Creates a report from a name the user types, stores it and makes it the selected report.
     */
    private class AddReportAction extends SimpleAction{
        
        public AddReportAction() {
            super(Keys.get("Nuevo"));
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/add.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String ttl = Keys.get("Nuevo_reporte");
            String rname = (String)JOptionPane.showInputDialog(window, "", ttl, JOptionPane.PLAIN_MESSAGE, 
                    null, null, Keys.get2("Nuevo Reporte"));

            // A null name means the dialog was cancelled. repeatedName checks the name as typed,
            // before any truncation.
            if(rname != null && repeatedName(rname)){
                Utilities.showWarn(window, Keys.get("El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto"));
                return;
            }
            
            // An empty name is ignored without a message.
            if(rname != null && !rname.isEmpty()){
                // Names are capped at 60 characters: a 75-character name keeps its first 57
                // characters and gets "..." appended, giving exactly 60.
                if(rname.length() > 60){
                    rname = rname.substring(0, 57) + "...";
                }
                EffectivenessReport report = context.createNewReport(rname);
                context.getReportManager().addReport(report);
                
                updateComboReports();
                
                //seleccionar el reporte
                context.setSelectedReport(report);
                comboReports.setSelectedItem(context.getSelectedReport());
                comboReports.updateUI();
                panelReportMain.updateForm();
                panelReportProduction.updateForm();
                panelSettings.updateForm();
            }
        }
    
    }
    
    /**
     * Case-sensitive exact match against every report name in the manager. Reports with a null
     * name are skipped after a line is printed to standard error. Returns false for an empty list.
     */
    private boolean repeatedName(String report) {
        List<EffectivenessReport> reports = context.getReportManager().getReports();
        for (EffectivenessReport rep : reports) {
            if (rep.getName() != null) {
                if (report.equals(rep.getName())) {
                    return true;
                }
            } else {
                System.err.println("Nombre nulo");
            }
        }

        return false;
    }
    
    /**
     * The OEE and FPN reports, recognised by their localized names, cannot be edited or removed
     * from here; any other report enables the three actions. With no selected report, the actions
     * keep their current state.
     */
    private void updateActions(){
        EffectivenessReport selectedReport = context.getSelectedReport();
        if(selectedReport != null){
            String rname = selectedReport.getName();
            boolean isOeeFPN = rname.equals(Keys.get("OEE"))
                    || rname.equals(Keys.get("FPN"));
            editAction.setEnabled(!isOeeFPN);
            removeAction.setEnabled(!isOeeFPN);
            editIconAction.setEnabled(!isOeeFPN);
        }
    }

    /**
     * showIcon only adds the edit.png icon; the menu instance uses it and the chart popup instance
     * does not.
     */
    private class EditReportAction extends SimpleAction{
        
        /**
         * The no-argument form builds the variant without an icon.
         */
        public EditReportAction() {
            this(false);
        }
        
        public EditReportAction(boolean showIcon) {
            super(Keys.get("Editar"));
            if(showIcon){
                putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/edit.png")));
            }
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            EffectivenessReport selectedReport = context.getSelectedReport();

                // The dialog works on the selected report and, on OK, returns a report that
                // replaces it in the manager.
                OeeReportDialog dialog = new OeeReportDialog(window,selectedReport);
                dialog.showMe();
                if(dialog.isOk()){
                    EffectivenessReport report = dialog.getReport();
                    context.getReportManager().replace(selectedReport, report);
                    // Moves the context's selection to the replacement, so it no longer points at
                    // the report taken out of the manager.
                    if(context.getSelectedReport().equals(selectedReport)){
                        context.setSelectedReport(report);
                    }
                    // updateUI repaints the combo so the renderer shows the edited name.
                    comboReports.updateUI();
                    panelReportMain.updateForm();
                    panelReportProduction.updateForm();
                    panelSettings.updateForm();
                }

        }
    
    }

    /**
     * Deletes the selected report after checking isEliminable and asking for confirmation, then
     * selects the report that is last in the list.
     */
    private class RemoveReportAction extends SimpleAction{

        public RemoveReportAction() {
            super(Keys.get("Eliminar"));
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/delete.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            EffectivenessReport selectedReport = context.getSelectedReport();
            // A report marked as not eliminable produces an information message and is kept,
            // whatever updateActions enabled.
            if( ! selectedReport.isEliminable() ){
               Utilities.showInfo(window,
                       Keys.get2("Reporte") + ": " + selectedReport.getName() + "\n"
                     + Keys.get2("Este reporte no puede ser eliminado"));
               return;
            }
            int option = JOptionPane.showConfirmDialog(window, 
                            Keys.get2("Reporte") + ": " + selectedReport.getName() + "\n"
                            + Keys.get2("Eliminar reporte?"), 
                          Keys.get2("Eliminar_reporte"), 
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if(option == JOptionPane.YES_OPTION){
               context.getReportManager().getReports().remove(selectedReport);
               
               int last = context.getReportManager().getReports().size() - 1;
               // Selection moves to the report that is now at the end of the list.
               context.setSelectedReport(context.getReportManager().getReports().get(last));
               comboReports.setSelectedItem(context.getSelectedReport());
               updateComboReports();
               comboReports.updateUI();
            }
        }
    }

    /**
     * Copies the selected report under a new name and selects the copy.
     */
    private class DuplicateReportAction extends SimpleAction{

        public DuplicateReportAction() {
            super(Keys.get("Duplicar"));
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/duplicate.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            EffectivenessReport selectedReport = context.getSelectedReport();

            String ttl = Keys.get("Duplicar_reporte");
            // The suggested name is the original name, an underscore and the localized word for
            // copy; the user may change it.
            String dname = (String)JOptionPane.showInputDialog(window, "", ttl, JOptionPane.PLAIN_MESSAGE, 
                    null, null, selectedReport.getName() + "_" + Keys.get2("copia"));
            if(dname != null && !dname.isEmpty()){
                // Same 60-character cap as for new reports: 57 characters plus "...".
                if(dname.length() > 60){
                    dname = dname.substring(0, 57) + "...";
                }
                EffectivenessReport dreport = selectedReport.duplicate();
                dreport.setName(dname);
                context.getReportManager().addReport(dreport);
                updateComboReports();
                // Selection is set after updateComboReports, which would otherwise leave the first
                // report selected.
                context.setSelectedReport(dreport);
                comboReports.setSelectedItem(dreport);
                comboReports.updateUI();
            }
        }
    }
    
    /**
     * true returns the calculate button and false the export button, so a host can place or style
     * them.
     */
    public JButton getButtons(boolean calculate){
        if(calculate){
            return buttonCalculate;
        }else{
            return buttonExportPdf;
        }
    }
    
    /**
     * Applies ButtonSuite styling to the button area and the five buttons, and passes 140 by 33 to
     * setDimension for the export button.
     */
    public void setSuite(){
        ButtonSuite style = new ButtonSuite();
        style.setPanelButtonsDimension(panelCenter);
        style.setMargin(panelButtons);        
        style.paintCalculateButton(buttonCalculate);
        style.paintImportButton(buttonImportSer);
        style.paintSaveButton(buttonSave);
        style.paintExportButton(buttonExportPdf);
        style.setDimension(buttonExportPdf, new Dimension(140, 33));
        style.paintExportButton(buttonExportSer);
    }
    
    /**
     * Tree-table model for the subsystem hierarchy: the tree column plus one model column showing
     * each subsystem's productive capacity as an editable double.
     */
    private class OeeSubsystemTTModel extends ATTModel<Subsystem>{

        private final DoubleCellManager dblManager = new DoubleCellManager(false);
        
        public OeeSubsystemTTModel(Subsystem ssRoot) {
            // ATTModel handles the tree column's header and its width of 250.
            super(ssRoot, Keys.get("Subsistema"), 250);
        }

        @Override
        public Object getModelValueAt(Subsystem node, int shiftedColumn) {
            return node.getCapacidadProductiva();
        }

        @Override
        public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
            return dblManager;
        }

        @Override
        public String getModelColumnName(int shiftedColumn) {
            return Keys.get("Capacidad");
        }

        @Override
        public int getModelColumnWidth(int shiftedColumn) {
            return 100;
        }

        @Override
        public int getModelColumnCount() {
            return 1;
        }

        @Override
        public boolean isModelCellEditable(Subsystem node, int shiftedColumn) {
            return true;
        }

        /**
         * Accepts only non-null values of zero or more; negative values are dropped with no
         * message. On success it redraws the table and refreshes the production tab.
         */
        @Override
        public void setModelValueAt(Object value, Subsystem node, int shiftedColumn) {
            if(value != null){
                // The cast assumes the double cell manager delivers a Double.
                Double dblValue = (Double)value;
                if(dblValue >=0){
                    node.setCapacidadProductiva((Double)value);
                    fireTableDataChanged();
                    panelReportProduction.updateForm();
                }
            }   
        }
    }
    
    public EffectivenessContext getContext(){
        return context;
    }

    /**
     * @return the labelNotCalculatedYet
     */
    public RmesLabelNotCalculatedYet getLabelNotCalculatedYet() {
        return labelNotCalculatedYet;
    }

    /**
     * @return the labelNotPlotYet
     */
    public RmesLabelNotPlotYet getLabelNotPlotYet() {
        return labelNotPlotYet;
    }

    public OeePanelReportView getPanelReportMain() {
        return panelReportMain;
    }

    public JButton getButtonExportPdf() {
        return buttonExportPdf;
    }
    /**
     * Builds the widget tree: a split pane with the subsystem tree on the left, a header row over
     * the tabs on the right, and a button row along the bottom. Texts in angle brackets are
     * placeholders, replaced by initI18NResources or by setAction.
     */
    private void initComponents() {
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelRight = new JPanel();
        panelNorth = new JPanel();
        panelNorthLeft = new JPanel();
        panelNorthCenter = new JPanel();
        panelRightArea = new JPanel();
        tabbed = new JTabbedPane();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonImportSer = new JButton();
        buttonExportSer = new JButton();
        buttonSave = new JButton();
        buttonCalculate = new JButton();
        buttonExportPdf = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BorderLayout());

        split.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The divider starts 370 pixels from the left; the one-touch arrows let the user collapse
        // either side.
        split.setDividerLocation(370);
        split.setOneTouchExpandable(true);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.PAGE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        // A grid of three equal cells, of which only the first two are filled: the subsystem menu
        // and the report combo.
        panelNorth.setLayout(new GridLayout(1, 3));

        panelNorthLeft.setMaximumSize(new Dimension(32767, 33));
        panelNorthLeft.setPreferredSize(new Dimension(10, 33));
        panelNorthLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelNorth.add(panelNorthLeft);

        panelNorthCenter.setMaximumSize(new Dimension(32767, 33));
        panelNorthCenter.setPreferredSize(new Dimension(10, 33));
        panelNorthCenter.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelNorth.add(panelNorthCenter);

        panelRight.add(panelNorth, BorderLayout.NORTH);

        panelRightArea.setLayout(new BoxLayout(panelRightArea, BoxLayout.PAGE_AXIS));
        panelRightArea.add(tabbed);

        panelRight.add(panelRightArea, BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        panelCenter.add(split, BorderLayout.CENTER);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        // Placeholder; the toggle's behaviour comes from RmesToggleTreeVisibleAction, installed in
        // initValues.
        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        buttonImportSer.setText("<Importar>");
        buttonImportSer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonImportSerActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonImportSer);

        buttonExportSer.setText("<Exportar>");
        buttonExportSer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportSerActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExportSer);

        buttonSave.setText("<Guardar>");
        buttonSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonSave);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExportPdf.setText("<Exportar PDF>");
        buttonExportPdf.setMaximumSize(new Dimension(140, 23));
        buttonExportPdf.setMinimumSize(new Dimension(140, 23));
        buttonExportPdf.setPreferredSize(new Dimension(140, 23));
        buttonExportPdf.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportPdfActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExportPdf);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Empty: the calculate button's work is done by the Action installed in configure.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty: ExportPdfAction, installed in initValues, handles the click.
     */
    private void buttonExportPdfActionPerformed(ActionEvent evt) {
    }

    private void buttonExportSerActionPerformed(ActionEvent evt) {
        actionExportSer();
    }

    /**
     * Empty: RmesToggleTreeVisibleAction handles the click.
     */
    private void toggleTreeActionPerformed(ActionEvent evt) {
    }

    private void buttonImportSerActionPerformed(ActionEvent evt) {
        actionImportSer();
    }

    private void buttonSaveActionPerformed(ActionEvent evt) {
        actionSave();
    }
                   

    /** 
     * VARIABLES DE SWING
     */
    private JButton buttonCalculate;
    private JButton buttonExportPdf;
    private JButton buttonExportSer;
    private JButton buttonImportSer;
    private JButton buttonSave;
    private JPanel panelButtons;
    /**
     * Holds the status labels at its front, followed by the five action buttons.
     */
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelCenter;
    private JPanel panelLeft;
    private JPanel panelNorth;
    private JPanel panelNorthCenter;
    private JPanel panelNorthLeft;
    private JPanel panelRight;
    private JPanel panelRightArea;
    private JSplitPane split;
    private JTabbedPane tabbed;
    private JToggleButton toggleTree;
    // FIN DE LAS VARIABLES SWING ---------------------------------------------
}
