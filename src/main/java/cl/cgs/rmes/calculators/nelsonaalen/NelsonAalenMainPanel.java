/*
 * Builds a Swing panel where the user picks a subsystem from a tree on the left, runs a
 * Nelson-Aalen calculation on it, and sees the resulting tuples as a chart above a table on the
 * right, with export to PDF or Excel. The constructor builds the widgets first and then wires the
 * tree, the table model and the listeners. A calculation is started by the Calcular button or by a
 * double-click on the tree. It stores the selection in the shared NelsonAalenContext, asks for
 * settings in a dialog and runs the calculator. The resulting tuples go into both the context and
 * the table model, and the chart is rebuilt from the context. Export stays disabled until a
 * calculation yields at least one tuple.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.JFreeChart;

@SuppressWarnings("serial")
public class NelsonAalenMainPanel extends JPanel {

    /**
     * Owner window for the calculation and export dialogs; the Close button disposes it.
     */
    private final Window window;
    /**
     * Shared state passed to the calculate dialog, the calculator, the chart panel and the PDF
     * exporter; it carries the selected subsystem, the interval and the last tuples.
     */
    private final NelsonAalenContext context;
    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private RmesLabelNotPlotYet labelNotPlotYet;
    /**
     * Table model holding the last calculated tuples; it replaces the placeholder model from
     * initComponents.
     */
    private NelsonAalenModel model;
    /**
     * Stays null until a calculation produces at least one tuple; each such calculation replaces
     * it with a new chart panel.
     */
    private NelsonAalenChartPanel naalenChart;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonUpdateTable;
    private JPanel panelButtons;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelChart;
    private JPanel panelMain;
    private JPanel panelRight;
    private JPanel panelTree;
    private JScrollPane scrollPanel;
    /**
     * Horizontal split with the subsystem tree on the left and panelRight on the right.
     */
    private JSplitPane split;
    /**
     * Vertical split inside panelRight with the chart on top and the result table below.
     */
    private JSplitPane splitPane;
    private JTable table;
    private JToggleButton toggleTree;

    /**
     * Creates new form NelsonAalenMainPanel
     */
    public NelsonAalenMainPanel(Window window, NelsonAalenContext context) {
        this.window = window;
        this.context = context;
        // initComponents must run first because the other init methods dereference the fields it
        // creates. initTree must precede initValues, which attaches a mouse listener to treeTable.
        initComponents();
        initI18NResources();
        initTree();
        initValues();
    }

    private void initI18NResources() {
        this.buttonExport.setText(Keys.get("Exportar"));
    }

    /**
     * Installs the real table model, renderer and popup, and hides the results area until a
     * calculation has run.
     */
    private void initValues() {
        this.buttonUpdateTable.setText(Keys.get("Actualizar"));
        this.buttonClose.setText(Keys.Cerrar);

        model = new NelsonAalenModel();
        table.setModel(model);
        // The model declares columns 0, 3 and 6 as Double, so this renderer is used only for
        // distance, duration and impact cells.
        table.setDefaultRenderer(Double.class, new NelsonAalenTableCellRenderer());
        // The renderer picks its formatter by view column index, so moving columns would send
        // cells to the wrong case.
        table.getTableHeader().setReorderingAllowed(false);
        table.getColumnModel().getColumn(0).setPreferredWidth(100);
        buttonExport.setEnabled(false);
        // The chart and table stay hidden until a calculation succeeds.
        splitPane.setVisible(false);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table));
        table.setComponentPopupMenu(popupTable);

        // The chart gets 78% of the height, and resize weight 0.78 gives it the same share of any
        // extra space.
        splitPane.setDividerLocation(0.78f);
        splitPane.setResizeWeight(0.78f);

        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        // The action shows or hides the tree side of the outer split.
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));

        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        // Inserting at index 0 places the status labels before the buttons. labelNotPlotYet is
        // inserted last and therefore ends up leftmost.
        panelButtonsEast.add(labelNotCalculatedYet, 0);
        labelNotPlotYet = new RmesLabelNotPlotYet();
        panelButtonsEast.add(labelNotPlotYet, 0);

        treeTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double-click on a tree node starts the same calculation as the Calcular
                // button; the handler ignores the event, so null is passed.
                if (e.getClickCount() == 2) {
                    buttonUpdateTableActionPerformed(null);
                }
            }
        });
    }

    /**
     * Builds a tree rooted at the chain's root subsystem with all check boxes disabled and
     * unchecked. The calculation therefore uses the single selected node, not checked nodes.
     */
    private void initTree() {
        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, false);
        treeTable.setAllNotCheckableModel();
        ttPanel = new TTPanel(this, treeTable);
        ttPanel.setListsVisible(false);
        ttPanel.setChecksPanelVisible(false);
        ttPanel.getTreeTable().getTreeTableModel().checkAll(false);
        ttPanel.setSize(ttPanel.getPreferredSize());
        panelTree.add(ttPanel);
    }

    /**
     * Returns false when the model holds null or an empty list; the model starts with an empty
     * list.
     */
    public boolean isPlotable() {
        return ((this.model.getTuples() != null) && (this.model.getTuples().size() > 0));
    }

    /**
     * Lets the user choose a target file and format, confirms overwriting, then writes either a
     * PDF through NelsonAalenPfExporter or an Excel report through ExporterFactory. Success or
     * failure is reported in a dialog.
     */
    private void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        // PDF is preselected; Excel is the only other choice.
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);

        if (opt == JFileChooser.APPROVE_OPTION) {
            // The cast assumes every filter offered is a MesFileFilter, which holds because only
            // PDF and Excel filters are added and the accept-all filter is removed.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // Builds the target file from the chosen path and the selected filter's extension.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());

            //comprobando si existe
            boolean go;
            // An existing file is overwritten only if the user confirms; cancelling ends the
            // export without writing.
            if (efile.exists()) {
                go = Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar);
            } else {
                go = true;
            }

            if (go) {
                //generando el archivo
                try {
                    // The chooser returns the same filter instances that were added, so equality
                    // with pdfFilter identifies PDF; any other filter means Excel.
                    if (filter.equals(pdfFilter)) {
                        //exportacion a pdf
                        //ventana con opciones de exportación a pdf
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                        exportConfigDialog.showMe();
                        // Cancelling the PDF options dialog or the footer dialog below aborts the
                        // export silently, with no file written.
                        if (!exportConfigDialog.isOk()) {
                            return;
                        }

                        //footer con info y firma
                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                        footerConfig.showMe();
                        if (!footerConfig.isOk()) {
                            return;
                        }

                        NelsonAalenPfExporter exporter = new NelsonAalenPfExporter(this, context, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                        // The footer name and date are read from static fields of
                        // PdfExporterInfoFooter.
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    } else {
                        //exportacion a excel
                        ExportableReport eReport = this.getReport();
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                    }

                    //mensaje de que se ha exportado correctamente
                    ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    ex.printStackTrace();
                    ModalSuite.showWarn(this, Keys.Error_al_exportar_archivo);
                }
            }
        }
    }

    /**
     * Assembles a report titled Nelson-Aalen, covering the context interval. It holds the current
     * chart as an 800x600 image, shown centered at 70% width, followed by a centered table built
     * from the model through NelsonAalenExportLayer. It relies on naalenChart existing, which
     * holds once export is enabled.
     */
    private ExportableReport getReport() {
        String title = Keys.get("Nelson-Aalen");
        ExportableReport eReport = new ExportableReport(Keys.get("Nelson-Aalen"));
        eReport.setHeader(title);
        eReport.setTitle(title);
        eReport.setFrom(context.getInterval().getFromAsDate());
        eReport.setTo(context.getInterval().getToAsDate());
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        ExportableImage imagenExportable = ExportableImageCreator.create(naalenChart.getchartPanel().getChart().createBufferedImage(800, 600));
        imagenExportable.setWidth("70%");
        imagenExportable.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        eReport.addExportableObject(imagenExportable);
        ExportableTable tableExportable = creator.create(title, model, new NelsonAalenExportLayer());
        tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(tableExportable);

        return eReport;
    }

    /**
     * Used by exporters that receive this panel; valid only after a calculation has created the
     * chart.
     */
    public JFreeChart getChart() {
        return naalenChart.getchartPanel().getChart();
    }

    public JTable getTable() {
        return table;
    }

    public JButton getCalculateButton() {
        return buttonUpdateTable;
    }

    /**
     * Hides the Close button and applies ButtonSuite styling to the Calcular and Export buttons,
     * the button bar size and the main panel margin.
     */
    public void setSuite() {
        buttonClose.setVisible(false);

        ButtonSuite style = new ButtonSuite();
        {
            style.paintCalculateButton(buttonUpdateTable);
            style.paintExportButton(buttonExport);
            style.setPanelButtonsDimension(panelButtons);
            style.setMargin(panelMain);
        }
    }

    /**
     * Standalone launcher: it opens a stored project by name and shows this panel in an 1800x900
     * frame that exits the JVM on close. If the project cannot be opened, the stack trace is
     * printed and no frame appears.
     */
    public static void main(String args[]) {
        Utilities.loadLookAndFeel();

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {

                    //Cargando el proyecto
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();
                    Chain chain = ws.getChain();

                    JFrame dialog = new JFrame();
                    dialog.getContentPane().setLayout(new BorderLayout());
                    dialog.getContentPane().add(new NelsonAalenMainPanel(dialog, new NelsonAalenContext(chain)));
                    dialog.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                    dialog.setSize(1800, 900);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);

                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        }
        );
    }

    /**
     * Lays out the main panel with the tree and right panel in the horizontal split. The right
     * panel holds the vertical chart and table split. A button bar along the south edge has the
     * tree toggle at west and the status labels and action buttons at east.
     */
    private void initComponents() {
        panelMain = new JPanel();
        split = new JSplitPane();
        panelTree = new JPanel();
        panelRight = new JPanel();
        splitPane = new JSplitPane();
        panelChart = new JPanel();
        scrollPanel = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonUpdateTable = new JButton();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

        // The tree side starts 350 pixels wide.
        split.setDividerLocation(350);
        split.setOneTouchExpandable(true);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelTree);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.LINE_AXIS));

        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOneTouchExpandable(true);

        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelChart);

        // Placeholder content; initValues replaces this model before the panel is shown.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4", "Title 5"
            }
        ));
        scrollPanel.setViewportView(table);

        splitPane.setRightComponent(scrollPanel);

        panelRight.add(splitPane);

        split.setRightComponent(panelRight);

        panelMain.add(split);

        add(panelMain, BorderLayout.CENTER);

        // Fixes the button bar at 50 pixels high while letting it stretch horizontally.
        panelButtons.setMaximumSize(new Dimension(32767, 50));
        panelButtons.setMinimumSize(new Dimension(349, 50));
        panelButtons.setPreferredSize(new Dimension(349, 50));
        panelButtons.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        buttonUpdateTable.setText("<Calcular>");
        buttonUpdateTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateTableActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonUpdateTable);

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Requires a selected tree node and shows an info message otherwise. The event is never read,
     * so the double-click listener passes null.
     */
    private void buttonUpdateTableActionPerformed(ActionEvent evt) {
        //Validar si el ss esta seleccionado
        Subsystem ss = (Subsystem) treeTable.getSelectedNode();
        if (ss == null) {
            ModalSuite.showInfo(this, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }

        //Inicializando el contexto
        context.setSelectedSs(ss);
        NelsonAalenCalculateDialog dialog = new NelsonAalenCalculateDialog(window, context);
        dialog.showMe();

        //Calculando si no se cancela el cuadro de dialogo
        if (dialog.isOk()) {
            // The wait cursor is reset in finally, so it returns to normal even if the calculation
            // throws.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                //Comenzando el calculo
                List<Tuple> tuples = NelsonAalenCalculator.getNelsonAalenTuples(context);
                context.setTuples(tuples);

                //Cargando la informacion en la tabla
                this.model.setTuples(tuples);
                // setTuples only swaps the list, so this notification is what makes the table
                // redraw its rows.
                this.model.fireTableDataChanged();
                table.getColumnModel().getColumn(0).setPreferredWidth(100);
                buttonExport.setEnabled(true);
                splitPane.setVisible(true);
                panelRight.updateUI();

                //Actualizar el grafico
                context.setSelectedSs(ss);
                labelNotCalculatedYet.setVisible(false);
                labelNotPlotYet.setVisible(false);
                // The old chart is removed first, so an empty result leaves the chart area blank
                // instead of showing stale data.
                panelChart.removeAll();
                if (isPlotable()) { //si hay al menos una tupla se actualiza el grafico
                    naalenChart = new NelsonAalenChartPanel(window, context);
                    panelChart.add(naalenChart);
                    naalenChart.getchartPanel().updateUI();
                } else { //no hay tuplas, no se puede hacer grafico
                    // With no tuples, the table shows zero rows, export is disabled again and the
                    // user is told no data lies in the date range.
                    buttonExport.setEnabled(false);
                    ModalSuite.showInfo(this, Keys.get("El_equipo_no_tiene_datos_en_el_rango_de_fechas_seleccionado"));
                }
            } catch (PropagationException ex) {
                // Calculation failures are shown to the user; the cursor is still restored by
                // finally.
                Utilities.showException(window, ex);
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        this.export();
    }

    /**
     * Closes the whole owning window, not just this panel.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        window.dispose();
    }

    private void toggleTreeActionPerformed(ActionEvent evt) {
    }
}
