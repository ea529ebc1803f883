/*
 * Builds a report view whose tabs sit on the left, covering the selected subsystems, and exports
 * it to PDF or Excel. The constructor lays out the fixed Jack Knife tab. updateForm then rebuilds
 * every tab in a background task: one detail panel per selected subsystem, then the Jack Knife
 * chart tab, then an executive summary text tab, each headed by an include checkbox. The getters
 * for includes, panels, the summary text and the chart panel return null until that task has run.
 * The PDF path hands this panel itself to RSEPdfExporter.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

public class RSEReportPanel extends JPanel {

    /**
     * Owner window for the progress task, the detail panels, the chart panel and the PDF footer
     * dialog.
     */
    private final Window window;
    private final RSEContext context;
    /**
     * One checkbox per tab, in tab order: indexes 0 to n-1 are the n selected subsystems, n is the
     * Jack Knife tab and n+1 the summary. For example, with 3 subsystems the array has 5 slots and
     * the summary checkbox is at index 4.
     */
    private JCheckBox[] includes;
    private List<RSEDetailPanel> panels;
    private JTextArea resumenText;
    private JackKnifeChartPanel jkPane;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JPanel panelJackKnife;
    /**
     * Built once in initComponents and re-added on every rebuild; it holds panelJackKnife in the
     * center and the comment box at the bottom.
     */
    private JPanel tabJackKnife;
    private JTabbedPane tabbed;
    /**
     * The comment typed under the Jack Knife chart; it survives rebuilds because its tab is
     * reused, not recreated.
     */
    private JTextArea textJackKnife;

    public RSEReportPanel(Window window, RSEContext context) {
        this.window = window;
        this.context = context;
        initComponents();
    }

    private void initTask() {
        // Runs initValues on a SwingWorker while the indeterminate task is shown over the window.
        Utilities.runIndeterminateTask(window, new SwingWorker() {
            @Override
            protected Object doInBackground() {
                initValues();
                return null;
            }
            @Override
            public void done() {
                // get() rethrows anything thrown by initValues as an ExecutionException, so a
                // failure is logged here rather than lost.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(RSEReportPanel.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * tabbed is emptied first and tabs are then added in order, so tab index i always matches
     * includes[i]; each setTabComponentAt call relies on that.
     */
    private void initValues() {
        //General Panels
        tabbed.removeAll();
        panels = new ArrayList();
        // The two extra slots hold the Jack Knife and summary checkboxes.
        includes = new JCheckBox[context.getSelectedSubsystems().size() + 2];
        for (int i = 0; i < context.getSelectedSubsystems().size(); i++) {
            RSEDetailPanel ssPanel = new RSEDetailPanel(window, context, context.getSelectedSubsystems().get(i));
            tabbed.add(ssPanel);
            panels.add(ssPanel);
            //TabbedPane
            JCheckBox checkInclude = new JCheckBox(context.getSelectedSubsystems().get(i).getName(), true);
            checkInclude.setHorizontalTextPosition(SwingConstants.LEFT);
            checkInclude.setSelected(true);
            includes[i] = checkInclude;
            tabbed.setTabComponentAt(i, makeTabPanel(checkInclude));
        }
        //JackKnife
        String aditionalInfoTD = Keys.get("Metrica") + ": " + context.getSelectionTDName() + " " 
                + DateFormatRmes.getInstance().formatB(context.getSelectedTD().getFromAsDate()) + " - " + 
                DateFormatRmes.getInstance().formatB(context.getSelectedTD().getToAsDate());
        // aditionalInfoTD passes the metric label, the selected TD name and its from and to dates
        // into the chart panel.
        jkPane = new JackKnifeChartPanel(window, context.getJKData(), aditionalInfoTD);
        jkPane.updateForm();
        // The previous chart panel is removed, so repeated updateForm calls leave only the newest
        // one.
        panelJackKnife.removeAll();
        panelJackKnife.add(jkPane);
        // Reusing the prebuilt tab keeps the Jack Knife comment text between rebuilds.
        tabbed.add(tabJackKnife);
        JCheckBox checkJk = new JCheckBox(Keys.Jack_Knife + " " + Keys.Modos_de_falla, true);
        checkJk.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJk.setSelected(true);
        includes[context.getSelectedSubsystems().size()] = checkJk;
        // The Jack Knife tab sits at index n, directly after the n subsystem tabs.
        tabbed.setTabComponentAt(context.getSelectedSubsystems().size(), makeTabPanel(checkJk));
        //Resumen
        JPanel resumenPane = new JPanel();
        resumenPane.setLayout(new BoxLayout(resumenPane, BoxLayout.PAGE_AXIS));
        resumenPane.setBorder(BorderFactory.createTitledBorder(Keys.get("Resumen_Ejecutivo")));
        // A new summary text area is created on each rebuild, so summary text typed before a
        // rebuild is dropped.
        resumenText = new JTextArea();
        JScrollPane scroll = new JScrollPane(resumenText);
        resumenPane.add(scroll);
        tabbed.add(resumenPane);
        JCheckBox checkResume = new JCheckBox(Keys.Resumen, true);
        checkResume.setHorizontalTextPosition(SwingConstants.LEFT);
        checkResume.setSelected(true);
        includes[context.getSelectedSubsystems().size() + 1] = checkResume;
        tabbed.setTabComponentAt(context.getSelectedSubsystems().size() + 1, makeTabPanel(checkResume));
    }

    public void updateForm() {
        initTask();
    }

    /**
     * Moves the checkbox text into a label placed after the box, with a leading space, and clears
     * the checkbox's own text; callers must set the title on the checkbox beforehand. The header
     * is 20 pixels high and 180 wide, allowed to range from 170 to 190.
     */
    private JPanel makeTabPanel(JCheckBox checkBox) {
        String title = " " + checkBox.getText();
        final int wid = 180;
        checkBox.setText("");
        final JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        // Transparent so the tab background shows through the header.
        checkBox.setOpaque(false); //Checkbox
        pane.add(checkBox);
        JLabel lab = new JLabel(title, SwingConstants.LEFT);
        pane.add(lab);
        pane.setMinimumSize(new Dimension(wid - 10, 20));
        pane.setPreferredSize(new Dimension(wid, 20));
        pane.setMaximumSize(new Dimension(wid + 10, 20));
        pane.setOpaque(false);
        return pane;
    }

    public JCheckBox[] getIncludes() {
        return includes;
    }

    public List<RSEDetailPanel> getPanels() {
        return panels;
    }

    public JTextArea getResume() {
        return resumenText;
    }

    public JackKnifeChartPanel getJkPanel() {
        return jkPane;
    }

    public String getJackKnifeText() {
        return textJackKnife.getText();
    }

    public void export() {

        // The answer is kept in the context; choosing No or closing the dialog both store false.
        context.setIncludeTuplesTable((JOptionPane.showOptionDialog(null,
                Keys.get("Incluir_tabla_de_detenciones?"),
                Keys.Exportacion, JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE, null, new String[]{"Si", "No"}, null)) == JOptionPane.YES_OPTION);

        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);

        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        // PDF is preselected and Excel is the only other choice.
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);

        if (opt == JFileChooser.APPROVE_OPTION) {
            // The cast holds because only PDF and Excel filters are added and the "All files"
            // filter is off.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            // The overwrite question is asked only when the target already exists; otherwise the
            // export goes ahead directly.
            boolean go = efile.exists() ? Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar) : true;
            try {
                if (go) {
                    // Any filter other than this PDF instance must be the Excel one, which goes
                    // through the generic exporter factory.
                    if (!filter.equals(pdfFilter)) {
                        ExportableReport eReport = getReport();
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                    } else {
                        // For PDF, the footer dialog must be confirmed; on cancel nothing is
                        // written and no message appears. The footer name and date are then read
                        // from PdfExporterInfoFooter's static fields.
                        final PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                        footerConfig.showMe();
                        if (footerConfig.isOk()) {
                            RSEPdfExporter exporter = new RSEPdfExporter(this, context);
                            exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                        }
                    }
                }
            } catch (ExporterException ex) {
                // Only ExporterException is caught; the user then sees a warning.
                ex.printStackTrace();
                Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
            }
        }
    }

    /**
     * The Excel report carries only a title, taken from the string under the key
     * Costos_de_Mantenimiento.
     */
    private ExportableReport getReport() {
        return new ExportableReport(Utilities.getString("Costos_de_Mantenimiento"));
    }

    /**
     * Builds the fixed parts. The Jack Knife tab gets the chart area in its center and a titled
     * comment box below. The tab pane, with tabs on the left, fills this panel.
     */
    private void initComponents() {
        tabJackKnife = new JPanel();
        panelJackKnife = new JPanel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        textJackKnife = new JTextArea();
        tabbed = new JTabbedPane();

        tabJackKnife.setLayout(new BorderLayout());

        panelJackKnife.setLayout(new BoxLayout(panelJackKnife, BoxLayout.LINE_AXIS));
        tabJackKnife.add(panelJackKnife, BorderLayout.CENTER);

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.LINE_AXIS));

        jScrollPane1.setBorder(BorderFactory.createTitledBorder(Keys.Comentario));

        textJackKnife.setColumns(20);
        textJackKnife.setRows(5);
        jScrollPane1.setViewportView(textJackKnife);

        jPanel3.add(jScrollPane1);

        tabJackKnife.add(jPanel3, BorderLayout.SOUTH);

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(JTabbedPane.LEFT);
        add(tabbed);
    }
}
