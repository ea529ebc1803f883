/*
 * Builds a modal, read-only summary of the metric settings held in a ConfigurationMetric and lets
 * the user export it as a PDF. At construction the form is built, translated labels are applied,
 * and two styled documents are filled: one with performance indicators and one with mean-time
 * indicators. Each formula is rendered from LaTeX into an icon that is embedded in a JTextPane.
 * While the panes are filled, the same titles, icons and line breaks are queued in pdfObjects in
 * display order. The export button later replays that queue into an iText document, so the PDF
 * mirrors both tabs in the order they were filled.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.main.settings.metric.TypesWizardBasicTimesConstants;
import cl.cgs.rmes.ide.main.settings.metric.TypesWizardUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class SettingsMetricResumeDialog
        extends javax.swing.JDialog implements ConfigurationConstants, TypesWizardBasicTimesConstants{

    /**
     * These three arrays are parallel and are read together in initValuesKpiPerformance: the short
     * symbol, the translated name and the LaTeX formula of each fixed performance ratio, so all
     * three must keep the same length and order.
     */
    private String[] kpiPerformanceShortNames={"A","U","UE","UNA","UNW"};
    private String[] kpiPerformanceFullNames={Keys.Disponibilidad,Keys.Utilizacion,Keys.Utilizacion_Efectiva,Keys.get("Uso_sin_imprevistos"),
                                              Keys.get("Uso_sin_trabajos")};
    private String[] kpiPerformanceFormulas ={"A = \\frac{T_{A}}{T_{P}}","U = \\frac{T_{U}}{T_{P}}","UE = \\frac{T_{U}}{T_{A}}",
                                              "UNA = \\frac{T_{UNA}}{T_{P}}","UNW = \\frac{T_{UNW}}{T_{P}}"};
    /**
     * Metric settings read while both tabs are built; the code here only reads them and never
     * assigns to them.
     */
    private ConfigurationMetric buffer;
    /**
     * Ordered export queue shared by both fill methods. Strings become PDF paragraphs and Icons
     * become images, so entries must be added in the same order they appear on screen. The queue
     * is only appended to and never cleared, so filling the tabs a second time would duplicate the
     * content.
     */
    private List<Object> pdfObjects =new LinkedList<>();
    /**
     * Result flag of the last exportPdf call, which the export button handler reads right after
     * the call to decide whether to report success.
     */
    private boolean exportOk;

    /**
     * Text attributes for section headings (bold, 14 pt), subsections (bold, 13 pt) and item
     * titles (bold, default size), created in initValues before either tab is filled.
     */
    private SimpleAttributeSet sasSection;
    private SimpleAttributeSet sasSubsection;
    private SimpleAttributeSet sasTitle;

    /**
     * The order of these calls matters: the components must exist before translated texts are set
     * on them, and initValues needs buffer to be assigned first.
     */
    public SettingsMetricResumeDialog(java.awt.Window window, ConfigurationMetric buffer) {
        super(window, Keys.Resumen,
                ModalityType.APPLICATION_MODAL);
        this.buffer=buffer;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Se inicializan los elementos para el soporte de multilenguajes.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
        
        // The tab indexes follow the order in which initComponents adds the tabs; the second tab's
        // generated placeholder title is replaced with the time-indicators label.
        tabbed.setTitleAt(0, Keys.get("Indicadores_de_Performance"));
        tabbed.setTitleAt(1, Keys.get("Indicadores_de_Tiempo"));
    }
    
    private void initValues(){
        sasSection=new SimpleAttributeSet();
        StyleConstants.setBold(sasSection, true);
        StyleConstants.setFontSize(sasSection, 14);

        sasSubsection=new SimpleAttributeSet();
        StyleConstants.setBold(sasSubsection, true);
        StyleConstants.setFontSize(sasSubsection, 13);

        sasTitle=new SimpleAttributeSet();
        StyleConstants.setBold(sasTitle, true);

        // Performance is filled before times, which fixes the order of both sections in pdfObjects
        // and therefore in the exported PDF.
        initValuesKpiPerformance();
        initValuesKpiTimes();
    }
    
    private void initValuesKpiPerformance(){
        StyleContext context = new StyleContext();
        StyledDocument document = new DefaultStyledDocument(context);
        // The default style is reused to carry an embedded component: its component attribute is
        // reset to a new JLabel just before each placeholder insert, so each placeholder shows the
        // icon built immediately before it.
        Style style = context.getStyle(StyleContext.DEFAULT_STYLE);

        try {
            document.insertString(document.getLength(),Keys.get("Indicadores_de_Performance"),sasSection);
            document.insertString(document.getLength(),"\n\n",null);
            pdfObjects.add(Keys.get("Indicadores_de_Performance"));
            pdfObjects.add("\n\n");

            // First block: one entry per basic time from the implemented constants, with its
            // formula built from the metric types that buffer selects for index i. timesShortNames
            // must be at least as long as timesFullNames.
            for(int i=0;i<timesFullNames.length;i++){
                Set<String> typesForFormula=TypesWizardUtils.getTypesForFormula(buffer.getConfigurationMetricTypes(), i);
                String formula=TypesWizardUtils.getPerformanceTimeFormula(timesShortNames[i], typesForFormula);
                Icon icon = LatexIconCreator.create(formula, 16);
                StyleConstants.setComponent(style, new JLabel(icon));
                String title=timesFullNames[i]+ " ("+timesShortNames[i]+")";
                document.insertString(document.getLength(),title,sasTitle);
                document.insertString(document.getLength(),"\n",null);
                // This placeholder text is not displayed; the component attribute makes the pane
                // render the formula label in its place.
                document.insertString(document.getLength(), "Ignored", style);
                document.insertString(document.getLength(),"\n\n",null);
                pdfObjects.add(title);
                pdfObjects.add(icon);
                pdfObjects.add("\n");
            }

            // Second block: fixed ratios whose formulas do not depend on the configuration.
            for(int i=0;i<kpiPerformanceFullNames.length;i++){
                Icon icon = LatexIconCreator.create(kpiPerformanceFormulas[i], 16);
                StyleConstants.setComponent(style, new JLabel(icon));
                String title=kpiPerformanceFullNames[i]+ " ("+kpiPerformanceShortNames[i]+")";
                document.insertString(document.getLength(),title,sasTitle);
                document.insertString(document.getLength(),"\n",null);
                document.insertString(document.getLength(), "Ignored", style);
                document.insertString(document.getLength(),"\n\n",null);
                pdfObjects.add(title);
                pdfObjects.add(icon);
                pdfObjects.add("\n");
            }
            // This extra line break separates the performance section from the time section in the
            // PDF.
            pdfObjects.add("\n");
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
        // The document is set outside the try, so if an insert fails the pane still shows whatever
        // was inserted before the failure.
        textpaneKpisProduction.setDocument(document);
    }
    
    private void initValuesKpiTimes(){
        fillDefault();
    }
    
    /**
     * Fills the time-indicators tab with two formulas for each MeanTimesCategory constant, in enum
     * declaration order: the category's mean time and its mean time between events. Both depend on
     * the optional types selected in buffer, and the second also depends on the operation
     * settings.
     */
    private void fillDefault(){
        MeanTimesCategory [] values=MeanTimesCategory.values();
        // The same set of selected optional types is passed to the formulas of every category.
        Set<String> selectedOptTypes=buffer.getConfigurationMetricTypes().getOptionalMt().getValues();

        StyleContext context = new StyleContext();
        StyledDocument document = new DefaultStyledDocument(context);
        Style style = context.getStyle(StyleContext.DEFAULT_STYLE);

        try {
            document.insertString(document.getLength(),Keys.get("Indicadores_de_Tiempo"),sasSection);
            document.insertString(document.getLength(),"\n",null);
            document.insertString(document.getLength(),Keys.get("Metrica_Defecto"),sasSubsection);
            document.insertString(document.getLength(),"\n\n",null);
            pdfObjects.add(Keys.get("Indicadores_de_Tiempo"));
            pdfObjects.add("\n");
            pdfObjects.add(Keys.get("Metrica_Defecto"));
            pdfObjects.add("\n\n");

            for(int i=0;i<values.length;i++){
                MeanTimesCategory category=values[i];

                //tiempo medio (MTT) de la categoria
                String formula=TypesWizardUtils.getMttFormula(category, selectedOptTypes);
                Icon icon = LatexIconCreator.create(formula, 16);
                StyleConstants.setComponent(style, new JLabel(icon));
                String title=category.getMttName()+" ("+category.getMttSymbol()+")";
                document.insertString(document.getLength(),title,sasTitle);
                document.insertString(document.getLength(),"\n",null);
                document.insertString(document.getLength(), "Ignored", style);
                document.insertString(document.getLength(),"\n\n",null);
                // In the PDF a line break separates the title from the icon, unlike the
                // performance section, where the icon directly follows the title.
                pdfObjects.add(title);
                pdfObjects.add("\n");
                pdfObjects.add(icon);
                pdfObjects.add("\n\n");

                //tiempo medio entre eventos (MTB) de la categoria
                formula=TypesWizardUtils.getMtbFormula(category, selectedOptTypes,buffer.getConfigurationMetricOperation());
                icon = LatexIconCreator.create(formula, 16);
                StyleConstants.setComponent(style, new JLabel(icon));
                title=category.getMtbName()+" ("+category.getMtbSymbol()+")";
                document.insertString(document.getLength(),title,sasTitle);
                document.insertString(document.getLength(),"\n",null);
                document.insertString(document.getLength(), "Ignored", style);
                // Four line breaks separate one category from the next, both on screen and in the
                // PDF.
                document.insertString(document.getLength(),"\n\n\n\n",null);
                pdfObjects.add(title);
                pdfObjects.add("\n");
                pdfObjects.add(icon);
                pdfObjects.add("\n\n\n\n");
            }

            // Unlike in the performance tab, this call is inside the try, so a failed insert
            // leaves the pane with its previous document.
            textpaneKpisOperation.setDocument(document);
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Muestra el Dialog en el centro de la pantalla.
     */
    public void showMe() {
        // The fixed 800x600 size overrides the packed size, and passing null centers the dialog on
        // the screen. Because the dialog is application modal, setVisible blocks until the dialog
        // is closed.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Writes every queued entry into a new PDF; failures are printed and reported to the user,
     * and the caller only reports success when the export completed.
     */
    private void exportPdf(File file) {

        // The flag is reset first, so a failure caught below leaves it false for the caller.
        exportOk=false;
        try {
            Document document = new Document();
            FileOutputStream fos=new FileOutputStream(file);
            PdfWriter.getInstance(document, fos);
            document.open();

            // Replays the queue in order and skips any entry that is neither a String nor an Icon.
            // Each newline string is also written as its own paragraph, which produces the
            // vertical spacing.
            for(Object pdfObject:pdfObjects){
                if(pdfObject instanceof String){
                    document.add(new Paragraph((String)pdfObject));
                }else if(pdfObject instanceof Icon){
                    BufferedImage bi=toBufferedImage((Icon)pdfObject);
                    Image pdfImage=Image.getInstance(bi, null);
                    // Icons are drawn at their on-screen pixel size and shrunk to 70 percent in
                    // the PDF; for example, a 200x40 icon is placed at 140 by 28.
                    pdfImage.scalePercent(70);
                    document.add(pdfImage);
                }
            }

            // The document is closed before the stream so iText can finish writing the file;
            // exportOk becomes true only after every step has succeeded.
            document.close();
            fos.flush();
            fos.close();                        
            exportOk=true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.toString(), Keys.Exportar, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Paints the icon onto a transparent ARGB image with the icon's own width and height, passing
     * no component to paintIcon. A zero width or height makes the BufferedImage constructor throw,
     * and exportPdf catches and reports that exception.
     */
    private BufferedImage toBufferedImage(Icon icon) {
        BufferedImage bi = new BufferedImage(icon.getIconWidth(),icon.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.createGraphics();
        icon.paintIcon(null, g, 0,0);
        g.setColor(Color.WHITE);
        g.dispose();
        return bi;
    }

    /**
     * Chooser filter: directories stay visible for navigation, and a file passes only if its name
     * splits on dots into exactly two parts and the second part is lowercase pdf.
     */
    private class PdfFileFilter extends FileFilter{

        @Override
        public boolean accept(File f) {
            if(f.isDirectory()){
                return true;
            }
            String name=f.getName();
            String [] split=name.split("\\.");
            // Example: report.pdf passes, while report.PDF and my.report.pdf do not.
            if(split.length==2){
                return split[1].equals("pdf");
            }else{
                return false;
            }                          
        }

        @Override
        public String getDescription() {
            return "Documento PDF (.pdf)";
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scrollKpisOperation;
    private javax.swing.JScrollPane scrollKpisPerformance;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextPane textpaneKpisOperation;
    private javax.swing.JTextPane textpaneKpisProduction;
    // End of variables declaration//GEN-END:variables

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        scrollKpisPerformance = new javax.swing.JScrollPane();
        textpaneKpisProduction = new javax.swing.JTextPane();
        scrollKpisOperation = new javax.swing.JScrollPane();
        textpaneKpisOperation = new javax.swing.JTextPane();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        scrollKpisPerformance.setViewportView(textpaneKpisProduction);

        tabbed.addTab("<Indicadores_de_Performance>", scrollKpisPerformance);

        scrollKpisOperation.setViewportView(textpaneKpisOperation);

        tabbed.addTab("<Indicadores_de_Operacion>", scrollKpisOperation);

        panelCenter.add(tabbed);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // The chooser opens in the last folder remembered in the configuration.
        JFileChooser chooser=new JFileChooser(Configuration.getInstance().getLastFolder());
        chooser.setFileFilter(new PdfFileFilter());
        int response=chooser.showSaveDialog(this);
        if(response==JFileChooser.APPROVE_OPTION){
            File file=chooser.getSelectedFile();
            // The chosen file is passed through getExportableFile with the pdf extension before
            // the existence check, so the overwrite question refers to the file that will actually
            // be written.
            file=Utilities.getExportableFile(file, "pdf");
            boolean export=true;
            if(file.exists()){
                // Asks before overwriting; any answer other than yes cancels the export.
                response=Utilities.showYesNoQuestion(this, Keys.El_fichero_ya_existe+"\n¿"+Keys.Desea_reemplazarlo+"?");
                export=response==JOptionPane.YES_OPTION;
            }
            if(export){
                // On failure, exportPdf shows its own error dialog.
                exportPdf(file);
                // The success message is shown only when exportPdf completed without an exception.
                if(exportOk){
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                }
            }
        }
    }//GEN-LAST:event_buttonExportActionPerformed

}
