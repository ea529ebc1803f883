/*
 * Shows a modal dialog that summarizes the metric formulas for the current flavor in two tabs. The
 * first tab is a read-only styled text pane with each KPI's LaTeX equation, grouped under a
 * heading for its KPI type; the second is a read-only table of symbols and their descriptions. The
 * constructor builds the widgets, sets localized captions, then fills both tabs. While filling the
 * text pane it also records a parallel list of titles, spacers and larger equation icons, which
 * the export button later writes to a PDF file. Table descriptions come from a per-language
 * properties file that is loaded into bundleBuffer before the table model is created.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.KpiType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.EditableTableModel;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class SettingsMetricResumeDialog extends JDialog implements ConfigurationConstants
{
    private final static PluginLogger logger = PluginServices.getLogger(SettingsMetricResumeDialog.class);

    private ConfigurationMetric buffer;
    /**
     * Ordered export script filled by initValues and read by exportPdf. A String becomes an
     * 8-point bold paragraph, an Object[] {text, Integer size} becomes a bold paragraph at that
     * size, and an Icon becomes one or more scaled images. Entries of any other type are skipped
     * by exportPdf.
     */
    private List<Object> pdfObjects = new ArrayList<Object>();

    /**
     * Holds the entries of the language's bundle-types file and stays empty when that file is
     * missing or unreadable, in which case table descriptions fall back to titles.
     */
    private Properties bundleBuffer = new Properties();
    private File file;

    public SettingsMetricResumeDialog(Window parent, ConfigurationMetric buffer)
    {
        // The dialog is application-modal, so the setVisible call in showMe blocks the caller
        // until the dialog is disposed.
        super(parent, Keys.Resumen, Dialog.ModalityType.APPLICATION_MODAL);

        this.buffer = buffer;

        // The order matters: initComponents creates the widgets the next two methods touch, and
        // initValues replaces the placeholder table model that initComponents installs.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
    }

    private void initValues()
    {
        // This must run before new TableModel() below, because that constructor scans bundleBuffer
        // keys for ".code" entries and reads descriptions from it.
        initBundleFile();

        table.setModel(new TableModel());

        SimpleAttributeSet sasSection = new SimpleAttributeSet();
        StyleConstants.setBold(sasSection, true);
        StyleConstants.setFontSize(sasSection, 16);

        SimpleAttributeSet sasSubSection = new SimpleAttributeSet();
        StyleConstants.setBold(sasSubSection, true);
        StyleConstants.setFontSize(sasSubSection, 14);

        SimpleAttributeSet sasSubSubSection = new SimpleAttributeSet();
        StyleConstants.setBold(sasSubSubSection, true);
        StyleConstants.setFontSize(sasSubSubSection, 12);

        textpane.setEditable(false);

        // The loaded source is only passed to the equation formatter; each KPI's equation comes
        // from it.
        MetricSource source = new MetricSourceLoader().load();

        StyleContext context = new StyleContext();
        StyledDocument document = new DefaultStyledDocument(context);
        // The default style is reused as the carrier for each equation label; its component
        // attribute is reset on every KPI before the placeholder text is inserted.
        final Style style = context.getStyle(StyleContext.DEFAULT_STYLE);

        try
        {
            String title = Keys.get("Metrica") + " " + MainConfig.getInstance().getActualFlavor()
                    .name();
            document.insertString(document.getLength(), title, sasSection);
            document.insertString(document.getLength(), "\n\n", null);

            // The PDF copy of the title is set at 24 points, while the on-screen copy uses the
            // 16-point section style.
            pdfObjects.add(new Object[] { title, 24 });
            pdfObjects.add("\n");

            // The map holds only KPIs that have an equation whose numerator does not format to
            // "0", so the null check in the loop below skips every other KPI.
            Map<Kpi, StringBuilder> kpiToFormat =
                    new SettingsMetricResumeEquationFormatter().format(source);

            // Preparando las listas correctamente
            Kpi[] values = Kpi.values();
            // KPIs are bucketed by type so that the headings follow KpiType order, while KPIs keep
            // their Kpi declaration order inside each heading.
            final Map<KpiType, List<Kpi>> typeToList = new HashMap<KpiType, List<Kpi>>();
            typeToList.put(KpiType.BASIC, new ArrayList<Kpi>());
            typeToList.put(KpiType.PRODUCTION, new ArrayList<Kpi>());
            typeToList.put(KpiType.OPERATION, new ArrayList<Kpi>());
            for(Kpi kpi : values)
                typeToList.get(kpi.getType()).add(kpi);

            // Preparando títulos para mejor visualizacion
            final Map<KpiType, String> typeToName = new HashMap<KpiType, String>();
            typeToName.put(KpiType.BASIC, Keys.get("Indicadores_Basicos"));
            typeToName.put(KpiType.PRODUCTION, Keys.get("Indicadores_de_Performance"));
            typeToName.put(KpiType.OPERATION, Keys.get("Indicadores_de_Tiempo"));

            // Tipo de KPI: Básicos, Producción, Operación
            for(KpiType type : KpiType.values())
            {
                String kpiTypeTitle = typeToName.get(type);
                document.insertString(document.getLength(), kpiTypeTitle, sasSubSection);
                document.insertString(document.getLength(), "\n\n", null);

                pdfObjects.add(new Object[] { kpiTypeTitle, 16 });
                pdfObjects.add("\n\n");

                // Cada indicador dentro de un tipo
                for(Kpi kpi : typeToList.get(type))
                {
                    // Si existe lo pones
                    if (kpiToFormat.get(kpi) == null) continue;

                    String kpiTitle = SettingsUtils.findTitle(kpi.name());
                    String kpiEquation = kpiToFormat.get(kpi).toString();

                    // The equation is rendered twice: at size 16 for the screen and at size 35 for
                    // the PDF, where exportPdf scales the image down to 35 percent.
                    Icon icon = LatexIconCreator.create(kpiEquation, 16);
                    Icon iconExportable = LatexIconCreator.create(kpiEquation, 35);
                    // Setting the component attribute makes the text pane display this label in
                    // place of the "Ignored" placeholder text inserted with the style below.
                    StyleConstants.setComponent(style, new JLabel(icon));

                    document.insertString(document.getLength(), kpiTitle, sasSubSubSection);
                    document.insertString(document.getLength(), "\n", null);
                    document.insertString(document.getLength(), "Ignored", style);
                    document.insertString(document.getLength(), "\n\n", null);

                    pdfObjects.add(new Object[] { kpiTitle, 12 });
                    pdfObjects.add(iconExportable);
                    pdfObjects.add("\n");
                }
                // This adds extra spacing after each type group, both on screen and in the PDF
                // script.
                document.insertString(document.getLength(), "\n\n", null);
                pdfObjects.add("\n\n");
            }
        }
        catch(BadLocationException ex)
        {
            // A BadLocationException stops filling early; the partly built document is still
            // installed below, and pdfObjects keeps whatever was added up to that point.
            ex.printStackTrace();
        }

        textpane.setDocument(document);

        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                // A zero-size rectangle at the origin scrolls the pane back to its top once the
                // window is first shown.
                textpane.scrollRectToVisible(new Rectangle(new Point(0, 0)));
            }
        });
    }

    private void initBundleFile()
    {
        String localeName = Configuration.getInstance().getLanguage().getSuffix();
        // For example, a language suffix of "es" resolves to conf/bundle-types_es.properties,
        // relative to the working directory.
        file = new File("conf/bundle-types_" + localeName + ".properties");
        if(file.exists()){
            InputStreamReader isr = null;
            try{
                // UTF-8 is given explicitly because Properties.load on a raw InputStream would
                // decode the file as ISO-8859-1.
                isr = new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8"));
                bundleBuffer.load(isr);
            }catch(IOException ex){
                logger.info(Keys.get("Error I/O al leer archivo de traduccion") + ": '" + file + "'", ex);
            }finally{
                // The reader is closed in finally so the file is released even when load fails; a
                // failure to close is only logged.
                if(isr != null){
                    try{
                        isr.close();
                    }catch(IOException ex){
                        logger.info("Error al cerrar archivo de traduccion: '" + file + "'", ex);
                    }
                }
            }
        }else{
            logger.info(Keys.get("Archivo de traduccion no encontrado") + ": '" + file + "'");
        }
    }

    /**
     * Read-only two-column model with one row per symbol. The rows are first every Kpi name, then
     * a "T" name for each ".code" key in the bundle file.
     */
    private class TableModel extends EditableTableModel
    {
        private List<String> listTypes;
        private String[] colNames =
                { Keys.get("Simbolo"), Keys.get("Descripcion")};

        public TableModel()
        {
            listTypes = new ArrayList<String>();

            Kpi[] values = Kpi.values();

            for(Kpi kpi : values)
                listTypes.add(kpi.name());

            // The bundle keys are visited in the Properties key-set iteration order, so the order
            // of the extra rows follows that order.
            for(Object key : bundleBuffer.keySet())
            {
                String name = (String)key;
                if(name.contains(".code"))
                {
                    // split takes a regular expression, so the dot matches any character; for the
                    // key "FOO.code" the part before the match is "FOO" and the row becomes
                    // "TFOO".
                    name = "T" + name.split(".code")[0];
                    // This skips a name that is already listed, for example one that equals a Kpi
                    // name or was produced by an earlier key.
                    if(!listTypes.contains(name))
                        listTypes.add(name);
                }
            }
        }

        @Override
        public int getRowCount()
        {
            return listTypes.size();
        }

        @Override
        public int getColumnCount()
        {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column)
        {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            String desc, kpi = listTypes.get(rowIndex);
            switch(columnIndex)
            {
                case 0:
                    return kpi;

                default:

                    // Caso especial de los tiempos
                    if(kpi.length() > 1 && kpi.substring(0, 1).equals("T"))
                    {
                        String symbolToFind =
                                (kpi.substring(1, kpi.length())).trim();
                        String key = symbolToFind + ".description";
                        desc = bundleBuffer.containsKey(key) ? (String)bundleBuffer.get(key) : "";
                        // For example, "TFOO" looks up "FOO.description"; if that holds "bar", the
                        // cell shows the localized "Tiempo" word followed by " bar". If it is
                        // blank, the title of the full name is used instead, or an empty string if
                        // there is no title.
                        if(!desc.trim().isEmpty())
                            desc = Keys.get("Tiempo") + " " + desc;
                        else if(!SettingsUtils.findTitle(kpi).trim().isEmpty())
                            desc = SettingsUtils.findTitle(kpi);
                    }
                    else
                    {
                        // Other names use their own description key, falling back to the title
                        // when the description is missing or blank.
                        String key = kpi + ".description";
                        desc = bundleBuffer.containsKey(key) ? (String)bundleBuffer.get(key) : "";
                        if(desc.trim().isEmpty() && !SettingsUtils.findTitle(kpi).trim().isEmpty())
                            desc = SettingsUtils.findTitle(kpi);
                    }

                    return desc;
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column)
        {
            // The table never calls this, because isCellEditable returns false for every cell.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Returns the TitleGetter title, or, when that is empty, the MTB or MTT name of the first
     * MeanTimesCategory whose matching symbol equals the name. It returns the empty title when
     * nothing matches.
     */
    public static String findTitle(String name)
    {
        String title = TitleGetter.getTitle(name);
        if(title.isEmpty())
        {
            for(MeanTimesCategory c : MeanTimesCategory.values())
            {
                if(name.equals(c.getMtbSymbol()))
                    return c.getMtbName();
                if(name.equals(c.getMttSymbol()))
                    return c.getMttName();
            }
        }
        return title;
    }

    public void showMe()
    {
        // The fixed size overrides the size set by pack in initComponents, and a null argument
        // centers the dialog on the screen.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Writes pdfObjects in order. Any exception is printed and rethrown unchecked, so the caller
     * reports it instead of success.
     */
    private void exportPdf(File file)
    {
        try
        {
            Document document = new Document();
            FileOutputStream fos = new FileOutputStream(file);
            PdfWriter.getInstance(document, fos);

            // The document must be open before any element is added to it.
            document.open();

            for(Object pdfObject : pdfObjects)
            {
                if(pdfObject instanceof String)
                {
                    Paragraph paragraph = new Paragraph((String)pdfObject,
                                                        FontFactory.getFont(FontFactory.TIMES_ROMAN,
                                                                            8, Font.BOLD,
                                                                            BaseColor.BLACK));
                    document.add(paragraph);
                }
                else if(pdfObject instanceof Object[])
                {
                    Object[] array = (Object[])pdfObject;
                    // The array layout {String, Integer} is the one built in initValues; any other
                    // layout would fail these casts and be reported through the catch block.
                    String msg = (String)array[0];
                    Integer size = (Integer)array[1];
                    Paragraph paragraph = new Paragraph(msg,
                                                        FontFactory.getFont(FontFactory.TIMES_ROMAN,
                                                                            size, Font.BOLD,
                                                                            BaseColor.BLACK));
                    document.add(paragraph);
                }
                else if(pdfObject instanceof Icon)
                {
                    Icon icon = (Icon)pdfObject;
                    BufferedImage bi = toBufferedImage(icon);

                    // Images narrower than 1500 pixels are added whole. Wider ones are cut into
                    // 1500-pixel-wide vertical strips plus a remainder, each scaled to 35 percent,
                    // so a long equation wraps onto successive lines of the page.
                    int cut = 1500;
                    float width = bi.getWidth();
                    if(width < cut){
                        final Image pdfImage = Image.getInstance(bi, null);
                        pdfImage.scalePercent(35);
                        document.add(pdfImage);
                        continue;
                    }

                    // Las partes completas
                    int n = (int)width / cut;
                    // El resto
                    float r = width % cut;
                    for(int i = 0; i < n; i++){
                        BufferedImage dest = bi.getSubimage(i * cut, 0, cut, bi.getHeight());
                        final Image pdfImage = Image.getInstance(dest, null);
                        pdfImage.scalePercent(35);
                        document.add(pdfImage);
                    }
                    // The remainder strip starts where the last full strip ends and takes the
                    // leftover width.
                    BufferedImage dest = bi.getSubimage(n * cut, 0, (int)r, bi.getHeight());
                    final Image pdfImage = Image.getInstance(dest, null);
                    pdfImage.scalePercent(35);
                    document.add(pdfImage);
                }
            }

            // Closing the document writes out the PDF before the stream is flushed and closed.
            document.close();
            fos.flush();
            fos.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private BufferedImage toBufferedImage(Icon icon)
    {
        // An ARGB image is used, so any area the icon does not paint stays transparent.
        BufferedImage bi =
                new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                  BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.setColor(Color.WHITE);
        g.dispose();
        return bi;
    }

    private class PdfFileFilter extends FileFilter
    {
        public PdfFileFilter()
        {
        }

        public boolean accept(File f)
        {
            // Directories are accepted so the user can browse through folders in the chooser.
            if(f.isDirectory())
            {
                return true;
            }

            String name = f.getName();
            // Only names with exactly one dot and the lowercase extension "pdf" are shown:
            // "metric.pdf" passes, but "a.b.pdf" and "metric.PDF" do not.
            String[] split = name.split("\\.");
            if(split.length == 2)
            {
                return split[1].equals("pdf");
            }
            return false;
        }

        public String getDescription()
        {
            return "Documento PDF (.pdf)";
        }
    }

    public static void main(String[] args)
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                // Runs the dialog on the event thread with no parent window and a null metric
                // configuration.
                SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(null, null);
                dialog.showMe();
            }
        });
    }
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JRadioButton radioHorizontal;
    private JRadioButton radioVertical;
    private JTable table;
    private JTextPane textpane;

    /**
     * Builds two tabs. "Metricas" holds the text pane with a right-aligned button row at the
     * bottom, and "Diccionario" holds the table. The captions and placeholder model set here are
     * replaced later by initI18NResources and initValues.
     */
    private void initComponents()
    {
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        panelButtons = new JPanel();
        radioVertical = new JRadioButton();
        radioHorizontal = new JRadioButton();
        buttonExport = new JButton();
        buttonClose = new JButton();
        panelCenter = new JPanel();
        jScrollPane2 = new JScrollPane();
        textpane = new JTextPane();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();

        // Dispose-on-close releases the dialog, which also ends the blocking setVisible call in
        // showMe.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new BorderLayout());

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        radioVertical.setText("Vertical");
        radioVertical.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                radioVerticalActionPerformed(evt);
            }
        });
        // Both orientation radio buttons are added to the panel but kept hidden.
        radioVertical.setVisible(false);
        panelButtons.add(radioVertical);

        radioHorizontal.setText("Horizontal");
        radioHorizontal.setVisible(false);
        panelButtons.add(radioHorizontal);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        jPanel1.add(panelButtons, BorderLayout.SOUTH);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        jScrollPane2.setViewportView(textpane);

        panelCenter.add(jScrollPane2);

        jPanel1.add(panelCenter, BorderLayout.CENTER);

        jTabbedPane1.addTab(Keys.get("Metricas"), jPanel1);

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null},
                                                      {null, null, null, null},
                                                      {null, null, null, null},
                                                      {null, null, null, null}},
                                             new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        jScrollPane1.setViewportView(table);

        jPanel2.add(jScrollPane1);

        jTabbedPane1.addTab(Keys.get("Diccionario"), jPanel2);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt)
    {
        this.dispose();
    }

    private void radioVerticalActionPerformed(ActionEvent evt)
    {
    }

    private void buttonExportActionPerformed(ActionEvent evt)
    {
        // The chooser opens in the last folder recorded in the configuration and suggests
        // "metric.pdf" as the file name.
        JFileChooser chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
        chooser.setFileFilter(new PdfFileFilter());
        chooser.setSelectedFile(new File("metric.pdf"));
        int response = chooser.showSaveDialog(this);
        if(response == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            // Export works on the file returned by Utilities.getExportableFile for the chosen
            // file, and the overwrite check below is made against that same file.
            File expFile = Utilities.getExportableFile(file, "pdf");
            boolean export = true;
            if(expFile.exists())
            {
                response =
                        Utilities.showYesNoQuestion(this, Keys.El_fichero_ya_existe + "\n¿" +
                                                    Keys.Desea_reemplazarlo + "?");
                // An existing file is overwritten only when the user answers yes; any other answer
                // cancels the export.
                export = response == JOptionPane.YES_OPTION;
            }
            if(export)
            {
                try
                {
                    exportPdf(expFile);
                    // The success message is shown only when exportPdf returns normally, because
                    // any failure reaches the catch block below as a RuntimeException.
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                }
                catch(RuntimeException ex)
                {
                    // The message shows the wrapped cause rather than the RuntimeException itself,
                    // so the user sees the underlying PDF or I/O error text.
                    JOptionPane.showMessageDialog(this, String.valueOf(ex.getCause()),
                                                  Keys.Exportar, JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
}
